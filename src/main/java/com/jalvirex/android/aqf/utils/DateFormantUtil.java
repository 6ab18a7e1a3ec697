/*
 * Converts between date texts, Date objects and display formats. Most public methods first call
 * readTime, which accepts a millisecond or second timestamp or any text whose digits spell a date
 * with an optional time. They then go through format or parse, which build a new SimpleDateFormat
 * with the China locale on every call. When the input cannot be read, each method returns null, 0,
 * an empty string or the input itself, as its own comment states.
 */
package com.jalvirex.android.aqf.utils;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期文本的转换。短日期为 "yyyy-MM-dd"，长日期为 "yyyy-MM-dd HH:mm:ss"。
 * 输入的时间文本只看其中的数字：8 位为日期，12 或 14 位带时分(秒)，10 位或 13 位的纯数字视为秒或毫秒时间戳。
 */
public class DateFormantUtil {
    private static final String SHORT = "yyyy-MM-dd";
    private static final String LONG = "yyyy-MM-dd HH:mm:ss";

    private static String format(Date date, String pattern) {
        // A fresh formatter per call keeps these static methods free of shared SimpleDateFormat
        // state.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        // Parsing with a ParsePosition returns null instead of throwing when the text does not
        // match.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text, new ParsePosition(0));
    }

    /**
     * 按上面的规则读出时间；读不出时为 null。
     */
    private static Date readTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String trimmed = time.trim();
        // Timestamps are tested first on the trimmed text. Exactly 13 digits is read as
        // milliseconds and exactly 10 as seconds, before any digit-based date reading.
        if (trimmed.matches("[0-9]{13}")) {
            return new Date(Long.parseLong(trimmed));
        }
        if (trimmed.matches("[0-9]{10}")) {
            return new Date(Long.parseLong(trimmed) * 1000L);
        }
        // Every non-digit is dropped, so text in the form yyyy-MM-dd HH:mm becomes 12 digits and
        // is read as yyyyMMddHHmm; digits past the fourteenth are ignored.
        String digits = trimmed.replaceAll("[^0-9]", "");
        if (digits.length() >= 14) {
            return parse(digits.substring(0, 14), "yyyyMMddHHmmss");
        } else if (digits.length() >= 12) {
            return parse(digits.substring(0, 12), "yyyyMMddHHmm");
        } else if (digits.length() >= 8) {
            return parse(digits.substring(0, 8), "yyyyMMdd");
        }
        return null;
    }

    /** 当前时间，"yyyy-MM-dd HH:mm:ss" */
    public static String getStringDate() {
        return format(new Date(), LONG);
    }

    /** 今天，"yyyy-MM-dd" */
    public static String getStringDateShort() {
        return format(new Date(), SHORT);
    }

    /** 当前小时，"HH" */
    public static String getHour() {
        return format(new Date(), "HH");
    }

    /**
     * Reads the text with the yyyy-MM-dd pattern directly instead of going through readTime; null
     * input gives null.
     */
    public static Date strToDate(String date) {
        return parse(date, SHORT);
    }

    public static Date strToDateLong(String date) {
        return parse(date, LONG);
    }

    public static String dateToStr(Date date) {
        return date == null ? null : format(date, SHORT);
    }

    /**
     * date 加 delay 天，结果为 "yyyy-MM-dd"；date 读不出时为 null。
     */
    public static String getNextDay(String date, String delay) {
        Date next = getNextDayL(date, delay);
        return next == null ? null : format(next, SHORT);
    }

    /**
     * date 加 delay 天(可为负)。
     */
    public static Date getNextDayL(String date, String delay) {
        // Any form readTime accepts works as the base. delay is trimmed and parsed as an int, so
        // "-1" gives the day before and "+3" three days later.
        Date base = readTime(date);
        if (base == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(base);
        // Calendar.add rolls over month and year ends, so adding 1 to the last day of a month
        // gives the first day of the next.
        calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(delay.trim()));
        return calendar.getTime();
    }

    /**
     * 两个日期相差的天数 date1 - date2；任一读不出时为 0。
     */
    public static long getDays(String date1, String date2) {
        Date first = readTime(date1);
        Date second = readTime(date2);
        if (first == null || second == null) {
            return 0;
        }
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, so an evening on one
        // day and a morning on the next count as 1 day apart.
        Date day1 = parse(format(first, SHORT), SHORT);
        Date day2 = parse(format(second, SHORT), SHORT);
        // Rounding instead of truncating absorbs 23- or 25-hour days when daylight saving changes
        // in the default time zone; a 23-hour gap gives about 0.958, which rounds to 1.
        return Math.round((day1.getTime() - day2.getTime()) / (24 * 60 * 60 * 1000.0));
    }

    /**
     * date(null 为今天)所在月份加 interval 个月后，该月最后一天，"yyyy-MM-dd"。
     */
    public static String getRecentMonthLastDate(Date date, int interval) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Starting from day 1 keeps the month step on a day that every month has. The next line
        // then takes the target month's own length, so a date in January with interval 1 gives the
        // 28th or 29th of February.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, interval);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar.getTime(), SHORT);
    }

    /**
     * 按 pattern 输出；读不出时为 ""。
     */
    public static String customFormat(String time, String pattern) {
        Date date = readTime(time);
        return date == null ? "" : format(date, pattern);
    }

    /**
     * 按 pattern 输出；读不出时原样返回。
     */
    public static String formantDate(String time, String pattern) {
        Date date = readTime(time);
        return date == null ? time : format(date, pattern);
    }

    /** 资讯时间，"yyyy-MM-dd HH:mm"；读不出时原样返回 */
    public static String dateFormat(String time) {
        return formantDate(time, "yyyy-MM-dd HH:mm");
    }

    /** 资讯时间只取日期，"yyyy-MM-dd"；读不出时原样返回 */
    public static String dateFormatNorHHmm(String time) {
        return formantDate(time, SHORT);
    }

    /** "20190618" 之类的日期转为 "2019-06-18"；读不出时原样返回 */
    public static String formatToYY_MM_DD(String date) {
        return formantDate(date, SHORT);
    }

    /**
     * 成交时间 "HHmmss" 或 "HHmmssSS"(不足位时左补 0)转为 "HH:mm"。
     */
    public static String formatStrToHHmm(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String digits = time.replaceAll("[^0-9]", "");
        // An odd digit count means the hour's leading zero is absent, so one is added back:
        // "93015" becomes "093015" and gives "09:30", and "930" also gives "09:30".
        if (digits.length() % 2 == 1) {
            digits = "0" + digits;
        }
        // Fewer than 4 digits cannot hold hours and minutes, so the original text comes back
        // unchanged, for example "12".
        if (digits.length() < 4) {
            return time;
        }
        return digits.substring(0, 2) + ":" + digits.substring(2, 4);
    }
}
