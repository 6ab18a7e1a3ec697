package com.android.jalvirex.framework.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加密（DES/ECB/PKCS5Padding）
 */
public class DESUtil {

    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, factory.generateSecret(new DESKeySpec(key)));
        return cipher.doFinal(data);
    }
}
