/*
 * Static string helpers; both return null for null input instead of throwing.
 */
package com.drateto.core.util;

/**
 * 字符串处理。
 */
public class StringUtil {

    /**
     * 全角转半角：全角空格转为半角空格，其余全角字符(！到～)减去 0xFEE0。
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return null;
        }
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '\u3000') {
                chars[i] = ' ';
            } else if (chars[i] > '\uFF00' && chars[i] < '\uFF5F') {
                chars[i] = (char) (chars[i] - 0xFEE0);
            }
        }
        return new String(chars);
    }

    /**
     * 复权日期转为 yyyyMMdd：只留数字，取前 8 位，例如 "2019-06-18" 得 "20190618"。
     */
    public static String handleFqDateTime(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        String digits = dateTime.replaceAll("[^0-9]", "");
        // Keeps only the first 8 digits, so "2019-06-18 09:30" gives "20190618". Fewer digits come
        // back short.
        return digits.length() > 8 ? digits.substring(0, 8) : digits;
    }
}
