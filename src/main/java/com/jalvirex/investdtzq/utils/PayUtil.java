/*
 * Payment helpers: UTF-8 URL encoding and a generated out-trade number.
 */
package com.jalvirex.investdtzq.utils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PayUtil {

    public static String urlEncode(String str) {
        try {
            // If encoding throws, the input is returned unencoded.
            str = URLEncoder.encode(str, "UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String genOutTradNo() {
        // 97 plus a value below 26 gives a lowercase letter from a to z, so the result is a
        // 17-digit millisecond timestamp followed by two random letters, 19 characters in all.
        char char1 = (char) (97 + Math.random() * 26);
        char char2 = (char) (97 + Math.random() * 26);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String date = format.format(new Date());
        return date + String.valueOf(char1) + String.valueOf(char2);
    }
}
