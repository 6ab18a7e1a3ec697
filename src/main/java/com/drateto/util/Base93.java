/*
 * Decodes the protocol's base-93 integers into decimal strings. Short values use long arithmetic
 * and longer ones use BigInteger, so any length decodes without overflow.
 */
package com.drateto.util;

import java.math.BigInteger;

/**
 * 行情协议里的数字编码：整数写成 93 进制，高位在前，每位一个可见 ASCII 字符。
 * 字符表是 '!'(0x21) 到 '~'(0x7E) 去掉 '-'，'-' 只作负号前缀，例如 "!" 是 0，"\"" 是 1，"-\"" 是 -1。
 * 解出的是未移小数点的整数，由 FormatUtility 按市场的 driftLen 转成价格。
 */
public class Base93 {
    private static final BigInteger RADIX = BigInteger.valueOf(93);

    private static int digit(char c) {
        if (c < '!' || c > '~' || c == '-') {
            return -1;
        }
        // Skipping '-' shifts every later character down one: ',' (0x2C) is 11, '.' (0x2E) is 12,
        // '~' is 92.
        return c < '-' ? c - '!' : c - '!' - 1;
    }

    /**
     * 解码为十进制整数字符串；null、空串或含表外字符时返回 ""。
     */
    public static String getDecodeNumber(String value) {
        if (value == null || value.length() == 0) {
            return "";
        }
        boolean negative = value.charAt(0) == '-';
        int start = negative ? 1 : 0;
        // A lone "-" has no digits and gives "".
        if (start >= value.length()) {
            return "";
        }
        // Nine digits fit a long, since 93^9 is about 5.2e17 and Long.MAX_VALUE is about 9.2e18.
        // Ten digits could reach 4.8e19.
        if (value.length() - start <= 9) {
            long result = 0;
            for (int i = start; i < value.length(); i++) {
                int d = digit(value.charAt(i));
                if (d < 0) {
                    return "";
                }
                // Most significant digit first: "\"!" is 1*93+0 = 93.
                result = result * 93 + d;
            }
            return String.valueOf(negative ? -result : result);
        }
        BigInteger result = BigInteger.ZERO;
        for (int i = start; i < value.length(); i++) {
            int d = digit(value.charAt(i));
            if (d < 0) {
                return "";
            }
            result = result.multiply(RADIX).add(BigInteger.valueOf(d));
        }
        return (negative ? result.negate() : result).toString();
    }
}
