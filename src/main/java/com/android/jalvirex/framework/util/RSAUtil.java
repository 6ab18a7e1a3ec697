package com.android.jalvirex.framework.util;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.RSAPrivateKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加解密，数据超过一个分组时按分组依次处理
 */
public class RSAUtil {

    public static final String PKCS1Padding = "RSA/ECB/PKCS1Padding";

    public static RSAPrivateKey generateRSAPrivateKey(byte[] modulus, byte[] privateExponent) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        RSAPrivateKeySpec spec = new RSAPrivateKeySpec(new BigInteger(1, modulus), new BigInteger(1, privateExponent));
        return (RSAPrivateKey) keyFactory.generatePrivate(spec);
    }

    public static byte[] encrypt(Key key, byte[] data, String transformation) throws Exception {
        int blockSize = keyBytes(key);
        if (transformation.contains("PKCS1")) {
            blockSize -= 11;
        }
        return doFinal(Cipher.ENCRYPT_MODE, key, data, transformation, blockSize);
    }

    public static byte[] decrypt(Key key, byte[] data, String transformation) throws Exception {
        return doFinal(Cipher.DECRYPT_MODE, key, data, transformation, keyBytes(key));
    }

    private static int keyBytes(Key key) {
        return (((RSAKey) key).getModulus().bitLength() + 7) / 8;
    }

    private static byte[] doFinal(int mode, Key key, byte[] data, String transformation, int blockSize) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += blockSize) {
            out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
        }
        return out.toByteArray();
    }
}
