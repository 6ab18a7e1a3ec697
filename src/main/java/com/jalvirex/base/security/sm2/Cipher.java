/*
 * Holds the state of one SM2 encryption or decryption, fed in chunks. Init_enc or Init_dec must
 * come first: each derives the shared point, builds the KDF input and starts the C3 digest with
 * x2. Encrypt or Decrypt may then be called any number of times, and the keystream position
 * carries over between calls. Dofinal adds y2 and writes C3. Encrypt hashes before XOR and Decrypt
 * after, so C3 always covers the plaintext.
 */
package com.jalvirex.base.security.sm2;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;

import java.math.BigInteger;

/**
 * SM2 公钥加密（GB/T 32918.4）的分步实现：Init_enc 或 Init_dec 求出共享点 (x2, y2)，
 * Encrypt / Decrypt 以 KDF(x2||y2) 的密钥流原地异或数据（C2），Dofinal 输出 C3 = SM3(x2||M||y2)。
 */
public class Cipher {

    private static final int COORD_LEN = 32;

    private SM3Digest c3Digest;
    private byte[] z;
    /**
     * Holds one SM3 output of 32 bytes. keyOff is the next unused byte in it, and ct is the
     * counter for the next block.
     */
    private byte[] keyStream = new byte[32];
    private int keyOff;
    private int ct;
    private byte[] y2;

    private void reset(ECPoint p2) {
        // BouncyCastle's getAffineXCoord needs a normalized point. The fixed 32-byte encoding
        // left-pads with zeros, so z is always 64 bytes.
        ECPoint p = p2.normalize();
        byte[] x2 = BigIntegers.asUnsignedByteArray(COORD_LEN, p.getAffineXCoord().toBigInteger());
        y2 = BigIntegers.asUnsignedByteArray(COORD_LEN, p.getAffineYCoord().toBigInteger());
        z = new byte[COORD_LEN * 2];
        System.arraycopy(x2, 0, z, 0, COORD_LEN);
        System.arraycopy(y2, 0, z, COORD_LEN, COORD_LEN);
        c3Digest = new SM3Digest();
        c3Digest.update(x2, 0, x2.length);
        ct = 1;
        nextKey();
    }

    /** KDF 的下一段密钥流：SM3(x2||y2||ct) */
    private void nextKey() {
        SM3Digest kdf = new SM3Digest();
        kdf.update(z, 0, z.length);
        // ct is appended as a 4-byte big-endian integer, so ct 1 gives 00 00 00 01.
        kdf.update((byte) (ct >>> 24));
        kdf.update((byte) (ct >>> 16));
        kdf.update((byte) (ct >>> 8));
        kdf.update((byte) ct);
        kdf.doFinal(keyStream, 0);
        keyOff = 0;
        ct++;
    }

    private void xor(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            // Refills when the block is used up: 70 bytes take blocks ct 1, 2 and 3 (32 + 32 + 6).
            if (keyOff == keyStream.length) {
                nextKey();
            }
            data[i] ^= keyStream[keyOff++];
        }
    }

    /** 以随机数 k 开始加密，返回 C1 = kG */
    public ECPoint Init_enc(SM2 sm2, ECPoint userKey) {
        AsymmetricCipherKeyPair key = sm2.ecc_key_pair_generator.generateKeyPair();
        BigInteger k = ((ECPrivateKeyParameters) key.getPrivate()).getD();
        ECPoint c1 = ((ECPublicKeyParameters) key.getPublic()).getQ();
        // The shared point is k times the receiver's public key.
        reset(userKey.multiply(k));
        return c1;
    }

    /** 加密：data 原地变为密文 */
    public void Encrypt(byte[] data) {
        c3Digest.update(data, 0, data.length);
        xor(data);
    }

    /** 以私钥 d 和密文中的 C1 开始解密 */
    public void Init_dec(BigInteger userD, ECPoint c1) {
        // d·C1 = d·k·G = k·PB, the same point the sender got, so the keystream and C3 match.
        reset(c1.multiply(userD));
    }

    /** 解密：data 原地变为明文 */
    public void Decrypt(byte[] data) {
        xor(data);
        c3Digest.update(data, 0, data.length);
    }

    /** 写出 C3（32 字节），本次运算结束 */
    public void Dofinal(byte[] c3) {
        c3Digest.update(y2, 0, y2.length);
        c3Digest.doFinal(c3, 0);
    }
}
