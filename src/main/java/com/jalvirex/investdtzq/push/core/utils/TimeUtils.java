/*
 * Formats message times relative to today and decides when two messages are close enough in time
 * to share one time label. Each format is built per call from the current clock, so results change
 * as the day passes.
 */
package com.jalvirex.investdtzq.push.core.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 消息时间工具
 */
public class TimeUtils {

    /** 两条消息相隔不超过该时长时，后一条不再显示时间 */
    private static final long INTERVAL_IN_MILLISECONDS = 30 * 1000;

    public static boolean isCloseEnough(long time1, long time2) {
        // Strictly less than the interval: 29,999 ms apart counts as close, while 30,000 ms does
        // not. Order does not matter because of abs.
        return Math.abs(time1 - time2) < INTERVAL_IN_MILLISECONDS;
    }

    /**
     * 今天显示 HH:mm，昨天显示 "昨天 HH:mm"，今年显示 MM-dd HH:mm，更早显示 yyyy-MM-dd HH:mm
     */
    public static String getTimestampString(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        // Dates are compared in the default time zone through Calendar.
        then.setTime(date);
        String pattern;
        if (isSameDay(now, then)) {
            pattern = "HH:mm";
        } else {
            Calendar yesterday = Calendar.getInstance();
            // Calendar.add rolls the year over, so on January 1 "yesterday" becomes December 31 of
            // the previous year.
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            if (isSameDay(yesterday, then)) {
                // Yesterday returns early because its result has a prefix that a pattern alone
                // cannot express.
                return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            }
            // For example, a date from an earlier year prints as "2019-03-05 08:10", while one
            // from this year prints as "03-05 08:10".
            pattern = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm";
        }
        // A new formatter is made on each call, so no SimpleDateFormat is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 时间戳是否在今天
     */
    public static boolean isSameDay(long timeMillis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        return isSameDay(Calendar.getInstance(), then);
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        // The same day needs both the year and the day of year to match. Day of year alone would
        // treat the same date in different years as one day.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
