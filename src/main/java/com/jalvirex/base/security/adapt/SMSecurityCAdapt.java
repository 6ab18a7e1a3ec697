/*
 * Wraps SM2 and SM4 so callers pass and receive plain strings. Keys are hex and SM2 messages are
 * UTF-8 text. Ciphertext from both algorithms uses the same string form, made by
 * ConvertUtil.byteToAsccIIString and read back by ascIIStringToByte.
 */
package com.jalvirex.base.security.adapt;

import com.jalvirex.base.security.ConvertUtil;
import com.jalvirex.base.security.sm2.SM2Utils;
import com.jalvirex.base.security.sm4.SM4Utils;

import java.io.IOException;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class SMSecurityCAdapt {
    public static String sm2Encrypt(String publicKey, String msg) throws Exception {
        byte[] bMsg = msg.getBytes("UTF-8");
        byte[] pKey = ConvertUtil.hexStringToBytes(publicKey);
        String enMsg = SM2Utils.encrypt(pKey, bMsg);
        return enMsg;
    }

    public static String sm2Decrypt(String privateKey, String asciiMsg) throws IOException{
        byte[] encryptedData = ConvertUtil.ascIIStringToByte(asciiMsg);
        byte[] pKey = ConvertUtil.hexStringToBytes(privateKey);
        byte[] msgObj = SM2Utils.decrypt(pKey, encryptedData);
        // When decrypt returns null (empty key or data, or a C3 mismatch), building the String
        // from it throws NullPointerException.
        return new String(msgObj,"UTF-8");
    }

    public static String sm4Encrypt(String secretKey, String msg) throws IOException {
        SM4Utils sm4 = new SM4Utils();
        sm4.setSecretKey(secretKey);
        sm4.setHexString(false);
        String base64Msg = sm4.encryptData_ECB(msg);
        // The code treats encryptData_ECB's result as Base64 and decodes it to raw bytes, so SM4
        // output gets the same string form as SM2 output; sm4Dncrypt undoes these steps in reverse
        // order.
        byte[] plainByte = new BASE64Decoder().decodeBuffer(base64Msg);
        return ConvertUtil.byteToAsccIIString(plainByte);
    }


    public static String sm4Dncrypt(String secretKey, String asciiMsg) throws IOException {
        SM4Utils sm4 = new SM4Utils();
        sm4.setSecretKey(secretKey);
        sm4.setHexString(false);
        byte[] plainByte = ConvertUtil.ascIIStringToByte(asciiMsg);
        String base64Msg = new BASE64Encoder().encode(plainByte);
        String msg = sm4.decryptData_ECB(base64Msg);
        return msg;
    }
}
