/*
 * Formatting helpers: mask phone digits, turn epoch milliseconds into full date-time text, and
 * shorten server date-time strings by dropping the year.
 */
package com.jalvirex.investdtzq.push.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatUtils {

    private static SimpleDateFormat sdkDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat appDF = new SimpleDateFormat("MM-dd HH:mm:ss");

    public static String formatPhone(String phoneNumber) {
        if (phoneNumber != null) {
            try {
                // Masks the four digits after the first three in each eleven-digit run, e.g.
                // 13812345678 becomes 138****5678; null is returned as is.
                phoneNumber = phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return phoneNumber;
    }

    /**
     * 格式：yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDate(Long timer) {
        // A fresh formatter per call keeps this method off the shared instances; timer must be
        // non-null since it is unboxed.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(timer);
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 会话时间：服务端的 yyyy-MM-dd HH:mm:ss 转为 MM-dd HH:mm:ss，无法解析时原样返回
     */
    public static String formatConversationTime(String sdkTime) {
        if (sdkTime == null || sdkTime.length() == 0) {
            return sdkTime;
        }
        try {
            // SimpleDateFormat is not thread-safe, so both shared instances are used only under
            // one class lock.
            synchronized (FormatUtils.class) {
                return appDF.format(sdkDF.parse(sdkTime));
            }
        } catch (java.text.ParseException e) {
            return sdkTime;
        }
    }
}
