/*
 * Hashes a string's default-charset bytes to 32 lowercase hex characters.
 */
package com.android.thinkive.framework.push.utils;

import java.security.MessageDigest;

/**
 * MD5摘要，结果为32位小写十六进制字符串
 */
public class MD5 {

    public String getMD5ofStr(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps a negative byte from printing as a sign-extended value,
                // and %02x pads, so 0x0a prints as "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a null value, gives "".
            return "";
        }
    }
}
