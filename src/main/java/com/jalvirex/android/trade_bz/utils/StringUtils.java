/*
 * Both methods split at the first '.' only and return null for null input.
 */
package com.jalvirex.android.trade_bz.utils;

/**
 * 金额拆成整数和小数两段显示："1234.56" 的前段为 "1234"，后段为 ".56"
 */
public class StringUtils {

    public static String subStringBefor(String value) {
        if (value == null) {
            return null;
        }
        int index = value.indexOf('.');
        // Without a dot the whole string is the integer part.
        return index < 0 ? value : value.substring(0, index);
    }

    public static String subStringAfter(String value) {
        if (value == null) {
            return null;
        }
        int index = value.indexOf('.');
        // Without a dot the fraction part is "", and ".5" splits into "" and ".5".
        return index < 0 ? "" : value.substring(index);
    }
}
