/*
 * Classifies quote codes by prefix or suffix and reformats option codes; each check returns false
 * for null or empty input.
 */
package com.drateto.core.util;

import android.text.TextUtils;

public class ExchangeUtil implements SseSerializable {
    /**
     * @return 是否以 gi、fe、dce、zce 开头或结尾的代码， 是true 否false
     */
    public static boolean exchangeCode(String quoteCode) {
        // Only this check lower-cases its input, and it also accepts the markers as prefixes; the
        // suffix checks below are case-sensitive.
        if (!TextUtils.isEmpty(quoteCode)) {
            quoteCode = quoteCode.toLowerCase();
            if (quoteCode.endsWith("gi") || quoteCode.endsWith("fe") || quoteCode.endsWith("dce") || quoteCode.endsWith("zce")
                    || quoteCode.startsWith("gi") || quoteCode.startsWith("fe") || quoteCode.startsWith("zce") || quoteCode.startsWith("dce")) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return 是否期权代码， 是true 否false
     */
    public static boolean optionCode(String quoteCode) {
        // Needs exactly 11 characters that begin with 1000 and end in lowercase sh.
        if (!TextUtils.isEmpty(quoteCode) && quoteCode.startsWith("1000") && quoteCode.endsWith("sh") && quoteCode.length() == 11) {
            return true;
        }
        return false;
    }

    /**
     * @return 是否港股代码， 是true 否false
     */
    public static boolean hkCode(String quoteCode) {
        // Matches only the dotted lowercase suffix .hk, whereas StockCatagoryUtil.isHasFuQuan
        // checks hk without the dot.
        if (!TextUtils.isEmpty(quoteCode) && quoteCode.endsWith(".hk")) {
            return true;
        }
        return false;
    }

    /**
     * @return 是否北交所代码， 是true 否false
     */
    public static boolean bjCode(String quoteCode) {
        if (!TextUtils.isEmpty(quoteCode) && quoteCode.endsWith(".bj")) {
            return true;
        }
        return false;
    }

    /**
     * @return 是否中金代码， 是true 否false
     */
    public static boolean cffCode(String quoteCode) {
        if (!TextUtils.isEmpty(quoteCode) && quoteCode.endsWith(".cff")) {
            return true;
        }
        return false;
    }

    /**
     * 在代码的前两个字符后插入冒号，如1000324ABCsh变为10:00324ABCsh
     */
    public static String stringInsert(String code) {
        // The code must have at least two characters; a null or shorter code makes substring
        // throw.
        String c = code.substring(0, 2);
        c += ":";
        c += code.substring(2, code.length());
        return c;
    }
}
