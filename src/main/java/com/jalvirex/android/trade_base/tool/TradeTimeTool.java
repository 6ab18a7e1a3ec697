/*
 * Builds and parses yyyy-MM-dd date strings for trade queries. Each named getter calls
 * getDateBySub with a day offset back from the device's current date, and getTimeRubs turns such a
 * string back into epoch milliseconds.
 */
package com.jalvirex.android.trade_base.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 交易查询用的日期工具，日期格式与 DatePickerSelect 一致：yyyy-MM-dd
 */
public class TradeTimeTool {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * 今天
     */
    public static String getCurrentDate() {
        return getDateBySub(0);
    }

    /**
     * 昨天
     */
    public static String getYesterday() {
        return getDateBySub(1);
    }

    /**
     * 七天前
     */
    public static String getAWeekAgo() {
        return getDateBySub(7);
    }

    /**
     * 含今天在内的一周的第一天，即六天前
     */
    public static String getAWeekAgoWithToday() {
        return getDateBySub(6);
    }

    /**
     * 今天往前推 days 天的日期
     */
    public static String getDateBySub(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so 3 days before the 2nd of a month
        // lands near the end of the previous month; a negative days moves into the future.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        // SimpleDateFormat is not thread-safe, so a new one is made on each call instead of
        // sharing a static instance.
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * yyyy-MM-dd 转毫秒时间戳，无法解析时返回 0
     */
    public static long getTimeRubs(String date) {
        try {
            // The result is local midnight of that day; a null date throws NullPointerException,
            // which is caught together with parse errors and also yields 0.
            return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
