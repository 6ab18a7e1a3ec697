/*
 * Encrypts byte arrays with Triple DES in ECB mode through the javax.crypto Cipher API. Each
 * encrypt call derives the 24-byte key from the class's fixed key string through toKeyBytes.
 */
package com.drateto.core.util;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/*
 *  加密类
 */
public class DesEncryptUtil {
    private final String key = "YOUR_DESEDE_KEY";

    /**
     * Fits the UTF-8 bytes of the string into exactly 24 bytes. A 10-byte string fills the first
     * 10 and leaves 14 zero bytes, while a 30-byte string is cut to its first 24.
     */
    public byte[] toKeyBytes(String bufferStr) throws UnsupportedEncodingException {

        byte[] keyBuffer = new byte[24];
        byte[] temp = bufferStr.getBytes("UTF-8");
        if (keyBuffer.length > temp.length) {
            //如果temp不够24位，则拷贝temp数组整个长度的内容到keyBuffer数组中
            System.arraycopy(temp, 0, keyBuffer, 0, temp.length);
        } else {
            //如果temp大于24位，则拷贝temp数组24个长度的内容到keyBuffer数组中
            System.arraycopy(temp, 0, keyBuffer, 0, keyBuffer.length);
        }
        return keyBuffer;
    }

    /**
     * Returns the ciphertext, or null when the cipher cannot be created, initialized or run.
     * Failures are only printed, so callers must check for null.
     */
    public byte[] encrypt(byte[] enBytes) {
        try {
            byte[] desKeyBytes = toKeyBytes(key);
            SecretKeySpec desKeySpec = new SecretKeySpec(desKeyBytes, "DESede/ECB/PKCS7Padding");
            Cipher cipher = null;

            try {
                cipher = Cipher.getInstance("DESede/ECB/PKCS7Padding");
                cipher.init(Cipher.ENCRYPT_MODE, desKeySpec);
                byte[] desBytes = cipher.doFinal(enBytes);
                return desBytes;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
