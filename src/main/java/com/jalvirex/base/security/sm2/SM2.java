/*
 * Eagerly builds one shared instance that holds the sm2p256v1 curve, base point G, order n, the
 * BouncyCastle domain parameters and a key pair generator. Callers reach it through Instance(),
 * and its fields are public and final. Cipher.Init_enc draws its random k from the generator.
 */
package com.jalvirex.base.security.sm2;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * SM2 推荐曲线（sm2p256v1）的参数与密钥对生成器。
 */
public class SM2 {

    private static final SM2 INSTANCE = new SM2();

    public final ECCurve ecc_curve;
    public final ECPoint ecc_point_g;
    public final BigInteger ecc_n;
    public final ECDomainParameters ecc_bc_spec;
    public final ECKeyPairGenerator ecc_key_pair_generator;

    private SM2() {
        X9ECParameters params = GMNamedCurves.getByName("sm2p256v1");
        ecc_curve = params.getCurve();
        ecc_point_g = params.getG();
        ecc_n = params.getN();
        ecc_bc_spec = new ECDomainParameters(ecc_curve, ecc_point_g, ecc_n, params.getH());
        ecc_key_pair_generator = new ECKeyPairGenerator();
        // Each generateKeyPair call draws a fresh private scalar from this SecureRandom.
        ecc_key_pair_generator.init(new ECKeyGenerationParameters(ecc_bc_spec, new SecureRandom()));
    }

    public static SM2 Instance() {
        return INSTANCE;
    }
}
