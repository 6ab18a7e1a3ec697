/*
 * Holds the trade socket's AES session key together with its RSA-encrypted form. buildAESKey draws
 * a new 16-character key, encrypts it with the server's public key and stores both; the getters
 * return the last pair built, or null before the first build.
 */
package com.android.jalvirex.framework.network.socket;

import com.android.jalvirex.framework.util.RSAUtil;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;

/**
 * 交易socket的AES会话密钥：认证应答带回服务器RSA公钥(模数、指数，十六进制文本)，
 * 客户端生成16位AES密钥，用该公钥加密后发给服务器(BuildAESState)，此后包体用该密钥加解密
 */
public class TradeSocketHelper {

    /**
     * A 62-character alphabet of digits, lower-case and upper-case letters; each key character is
     * drawn uniformly from it with SecureRandom.
     */
    private static final String KEY_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static TradeSocketHelper sInstance;

    private String mAESKey;
    private byte[] mEncryptedAESKey;

    /**
     * Protected so a subclass can keep its own instance; BuildAESState uses COrderSocketHelper
     * this way for C_ORDER connections.
     */
    protected TradeSocketHelper() {
    }

    public static synchronized TradeSocketHelper getInstance() {
        if (sInstance == null) {
            sInstance = new TradeSocketHelper();
        }
        return sInstance;
    }

    /**
     * 生成新的AES密钥并用服务器公钥加密
     *
     * @param modules  RSA模数(十六进制)
     * @param exponent RSA公钥指数(十六进制)
     */
    public synchronized void buildAESKey(String modules, String exponent) throws Exception {
        StringBuilder key = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        // Modulus and exponent are trimmed and parsed as base 16; a non-hex string throws
        // NumberFormatException before either field changes.
        RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(modules.trim(), 16),
                new BigInteger(exponent.trim(), 16));
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(spec);
        // Encryption happens before both assignments, so a failed call never pairs a new plain key
        // with an old encrypted one.
        mEncryptedAESKey = RSAUtil.encrypt(publicKey, key.toString().getBytes(), RSAUtil.PKCS1Padding);
        mAESKey = key.toString();
    }

    public String getAESKey() {
        return mAESKey;
    }

    /**
     * @return 用服务器公钥加密后的AES密钥
     */
    public byte[] getEncryptedAESKey() {
        return mEncryptedAESKey;
    }
}
