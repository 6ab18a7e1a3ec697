/*
 * Converts quote times into display patterns. Each call builds fresh SimpleDateFormat instances
 * fixed to GMT+08 with a US locale, so the device's zone and language never change the output.
 */
package com.drateto.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 行情时间的格式转换，时区为 GMT+08。
 */
public class DateFormatUtility {
    private static final String SOURCE_PATTERN = "yyyyMMddHHmmss";

    /**
     * A new instance per call because SimpleDateFormat is not thread-safe.
     */
    private static SimpleDateFormat formatter(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return format;
    }

    /**
     * 把 yyyyMMddHHmmss(不足14位时右补0)的时间转为 pattern，例如
     * format("20190618093000", "yyyyMMdd-HHmmss") 得 "20190618-093000"。不是这种时间时抛 ParseException。
     */
    public static String format(String time, String pattern) throws ParseException {
        String digits = time == null ? "" : time.trim();
        // Accepts 8 to 14 digits, so a bare date such as 20190618 pads to midnight,
        // 20190618000000.
        if (!digits.matches("[0-9]{8,14}")) {
            throw new ParseException("bad time: " + time, 0);
        }
        StringBuilder padded = new StringBuilder(digits);
        while (padded.length() < SOURCE_PATTERN.length()) {
            padded.append('0');
        }
        SimpleDateFormat source = formatter(SOURCE_PATTERN);
        // Strict parsing rejects impossible fields such as month 13 instead of rolling them over.
        source.setLenient(false);
        return formatter(pattern).format(source.parse(padded.toString()));
    }

    /**
     * 把时间戳(10位以内为秒，否则为毫秒)转为 pattern；不是数字时原样返回。
     */
    public static String formatDateTime(String timestamp, String pattern) {
        try {
            long value = Long.parseLong(timestamp.trim());
            // Length picks the unit: 1560821400 has 10 digits and becomes 1560821400000 ms, while
            // a 13-digit value is used as is.
            if (timestamp.trim().length() <= 10) {
                value *= 1000L;
            }
            return formatter(pattern).format(new Date(value));
        } catch (Exception e) {
            return timestamp;
        }
    }
}
