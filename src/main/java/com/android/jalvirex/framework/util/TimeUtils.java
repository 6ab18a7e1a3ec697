/*
 * Formats the current time and parses "yyyy-MM-dd HH:mm:ss" strings into Dates, which can then be
 * offset by a span of milliseconds. Parse failures come back as null rather than as exceptions.
 */
package com.android.jalvirex.framework.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具，默认格式 yyyy-MM-dd HH:mm:ss
 */
public class TimeUtils {

    private static DateFormat defaultFormat() {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static String getNowString() {
        return getNowString(defaultFormat());
    }

    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }

    public static Date getNowDate() {
        return new Date();
    }

    /** 按默认格式解析，失败返回 null */
    public static Date string2Date(String time) {
        try {
            return defaultFormat().parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 返回 time 之后 timeSpan 个 unit 毫秒的时间 */
    public static Date getDate(String time, long timeSpan, int unit) {
        Date date = string2Date(time);
        if (date == null) {
            return null;
        }
        // timeSpan * unit is computed in long arithmetic; e.g. timeSpan 2 with unit 3600000 adds
        // two hours.
        return new Date(date.getTime() + timeSpan * unit);
    }
}
