/*
 * Converts between byte arrays and text: uppercase hex in and out, joining byte arrays, and a
 * one-char-per-byte string form through ISO-8859-1. Every method is static and keeps no state, and
 * SM4Utils uses hexStringToBytes to read hex keys. The two Latin-1 methods undo each other for
 * strings made by byteToAsccIIString.
 */
package com.jalvirex.base.security;

import java.nio.charset.Charset;

/**
 * 国密算法用的字节转换：十六进制字符串，字节数组拼接，以及每个字符对应一个字节（0-255）的字符串。
 */
public class ConvertUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();
    /**
     * ISO-8859-1 maps each byte 0-255 to the char with the same code, so bytes survive a trip to
     * String and back. Chars above 255 cannot be encoded and are replaced on the way back.
     */
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

    /** 字节数组转大写十六进制字符串 */
    public static String byteToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The byte is sign-extended before the shift, so the mask keeps only the high nibble:
            // (byte)0xAB is -85, -85 >> 4 is -6, and -6 & 0x0F is 10, giving 'A'.
            out[2 * i] = HEX[(bytes[i] >> 4) & 0x0F];
            out[2 * i + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(out);
    }

    /** 十六进制字符串（大小写均可）转字节数组；奇数长度时前面补 0 */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.length() == 0) {
            return new byte[0];
        }
        if (hex.length() % 2 != 0) {
            // The leading zero keeps the value, so "ABC" becomes "0ABC" and gives {0x0A, 0xBC}.
            hex = "0" + hex;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            // Character.digit returns -1 for a non-hex char, and this check turns that into an
            // exception.
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not a hex string: " + hex);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /** 按顺序拼接多个字节数组 */
    public static byte[] concatAll(byte[] first, byte[]... rest) {
        // first and every array in rest must be non-null. With no rest arrays, the result is a
        // copy of first.
        int length = first.length;
        for (byte[] array : rest) {
            length += array.length;
        }
        byte[] result = new byte[length];
        System.arraycopy(first, 0, result, 0, first.length);
        int offset = first.length;
        for (byte[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /** 每个字节转成编码值相同（0-255）的字符 */
    public static String byteToAsccIIString(byte[] bytes) {
        return new String(bytes, LATIN1);
    }

    /** byteToAsccIIString 的逆转换 */
    public static byte[] ascIIStringToByte(String str) {
        return str.getBytes(LATIN1);
    }
}
