/*
 * Static string helpers: emptiness checks that treat the text "null" as empty, colon and pipe
 * splitting, a check for letters, digits and CJK only, and hand-built UTF-8 encoding decoded back
 * to a String. Also converts half-width characters to full-width. No state is shared between
 * calls.
 */
package com.jalvirex.android.aqf.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

public class StringUtils {

    /**
     * One or more ASCII letters, digits or CJK characters from U+4E00 to U+9FA5. The whole string
     * must match, so the empty string fails.
     */
    private static final String CH_UN_NUMBER = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";

    /**
     * 字符串为空或为"null"字符串时返回true
     */
    public static boolean isEmptyAsString(String value) {
        return !isNotEmptyAsString(value);
    }

    public static boolean isNotEmptyAsString(String value) {
        // Treats null, "" and the exact lowercase literal "null" as empty. "NULL" and " " count as
        // non-empty.
        return !TextUtils.isEmpty(value) && !"null".equals(value);
    }

    /**
     * 根据冒号分割成：份额数、可用数和显示名称
     *
     * @param s
     * @return
     */
    public static String[] getStingsBySemicolon(String s) {
        if (isEmptyAsString(s)) {
            // Empty input yields three null slots. Otherwise the length follows the split, and
            // String.split drops trailing empty parts, so "100:80:" gives two elements while
            // "100:80:name" gives three.
            return new String[3];
        }
        return s.split(":");
    }

    public static boolean isEmpty(final String value) {
        return TextUtils.isEmpty(value);
    }

    /**
     * 判断是否只含数字字母中文
     *
     * @param inputStr 输入字符串
     * @return 是否符合正则表达式的标准
     */
    public static boolean isCustomizeLegalInput(String inputStr) {
        return inputStr.matches(CH_UN_NUMBER);
    }



    /**
     * 将GBK编码的字符串转换为UTF-8编码的；
     * @param gbkStr 编码为GBK的字符串
     * @return UTF-8编码的字符串
     */
    public static String gbkToUtf8(String gbkStr) {
        try {
            // Encodes the string's UTF-16 chars into UTF-8 bytes by hand, then decodes them with
            // the UTF-8 charset. The InternalError branch covers a missing UTF-8 charset, which
            // the Java platform is required to provide.
            return new String(StringUtils.getUTF8BytesFromGBKString(gbkStr), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new InternalError();
        }
    }

    /**
     * 将一个GBK编码的字符串转换为UTF-8的编码的字节数组；
     *
     * @param gbkStr
     * @return 转换后的字节数组；
     * */
    private static byte[] getUTF8BytesFromGBKString(String gbkStr) {
        int n = gbkStr.length();
        // Three bytes per char is the worst case: a surrogate pair is two chars written as four
        // bytes, so the buffer always fits. It is trimmed to k bytes at the end.
        byte[] utfBytes = new byte[3 * n];
        int k = 0;
        for (int i = 0; i < n; i++) {
            int m = gbkStr.charAt(i);
            if (m < 128 && m >= 0) {
                utfBytes[k++] = (byte) m;
                continue;
            }
            // Chars below 0x800 take two bytes. For example, 'é' (0xE9) gives 0xC3 0xA9.
            if (m < 0x800) {
                utfBytes[k++] = (byte) (0xc0 | (m >> 6));
                utfBytes[k++] = (byte) (0x80 | (m & 0x3f));
                continue;
            }
            // A valid high/low pair is combined into one code point and written as four bytes,
            // consuming both chars. A lone surrogate falls through to the three-byte form.
            if (Character.isHighSurrogate((char) m) && i + 1 < n && Character.isLowSurrogate(gbkStr.charAt(i + 1))) {
                int cp = Character.toCodePoint((char) m, gbkStr.charAt(++i));
                utfBytes[k++] = (byte) (0xf0 | (cp >> 18));
                utfBytes[k++] = (byte) (0x80 | ((cp >> 12) & 0x3f));
                utfBytes[k++] = (byte) (0x80 | ((cp >> 6) & 0x3f));
                utfBytes[k++] = (byte) (0x80 | (cp & 0x3f));
                continue;
            }
            // The remaining chars take three bytes. For example, '中' (0x4E2D) gives 0xE4 0xB8
            // 0xAD.
            utfBytes[k++] = (byte) (0xe0 | (m >> 12));
            utfBytes[k++] = (byte) (0x80 | ((m >> 6) & 0x3f));
            utfBytes[k++] = (byte) (0x80 | (m & 0x3f));
        }
        if (k < utfBytes.length) {
            byte[] tmp = new byte[k];
            System.arraycopy(utfBytes, 0, tmp, 0, k);
            return tmp;
        }
        return utfBytes;
    }

    /**
     * 半角转全角
     *
     * @param input String.
     * @return 全角字符串
     */
    public static String BtoQ(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Space maps to the ideographic space U+3000. Printable ASCII 0x21 to 0x7E shifts by
            // 65248 (0xFEE0) into the full-width block, so 'A' (0x41) becomes 0xFF21. All other
            // chars stay unchanged.
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] > ' ' && c[i] < '\177') {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    public static String getNameStr(String nameStr) {

        if (!TextUtils.isEmpty(nameStr)) {
             // Splits on a literal pipe and keeps the first part only when there are at least two
             // parts. "abc|def" gives "abc" and "|abc" gives "". "abc|" stays as is because its
             // trailing empty part is dropped.
             String[] names = nameStr.split("\\|");
            if(names.length>1){
                nameStr=names[0];
            }

        } else {
            // Null or empty input comes back as a single space rather than an empty string.
            nameStr = " ";
        }
        return nameStr;
    }

}
