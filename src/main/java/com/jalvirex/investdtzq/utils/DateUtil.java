/*
 * Date-string helpers built on SimpleDateFormat in the default time zone and locale: a same-day
 * check, an is-today check, parsing a fixed timestamp pattern to epoch milliseconds, and
 * reformatting that pattern. string2Date relies on string2Long, so both take the same input
 * pattern. Each call creates its own formatter, so no formatter is shared between threads.
 */
package com.jalvirex.investdtzq.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Ready-made patterns to pass as simpleType or formatStr.
     */
    public static String SIMPLE_TYPE1 = "yyyy/MM/dd HH:mm:ss";
    public static String SIMPLE_TYPE2 = "yyyy-MM-dd";

    /**
     * 判断两个日期是否为同一天
     *
     * @param date1      日期
     * @param date2      日期
     * @param simpleType 日期格式
     * @return 是同一天时返回为 true, 否则返回 false
     */
    public static boolean isSameDate(String date1, String date2, String simpleType) {
        boolean sameDate = false;
        // 定义日期格式
        SimpleDateFormat formatter = new SimpleDateFormat(simpleType);

        // Both strings must parse with the same pattern. A parse failure or a null input is
        // printed and returns false.
        try {
            // 格式化日期
            Date dt1 = formatter.parse(date1);
            Date dt2 = formatter.parse(date2);

            // 设置日历
            Calendar cal1 = Calendar.getInstance();
            // Calendar fields are compared from year down to day, so the same day number in a
            // different month or year does not match.
            cal1.setTime(dt1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(dt2);

            // 判断是否在同一年内
            boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
            // 判断是否在同一个月内
            boolean isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
            // 判断是否在同一天内
            sameDate = isSameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
            return sameDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isToday(String date, String formatStr) {
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        boolean b = false;
        Date time;
        try {
            // Only ParseException is caught, so a null date throws to the caller. Text that does
            // not parse returns false.
            time = format.parse(date);
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(time);

            int year1 = cal1.get(Calendar.YEAR);
            int month1 = cal1.get(Calendar.MONTH) + 1;
            int day1 = cal1.get(Calendar.DATE);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(new Date());
            int year2 = cal2.get(Calendar.YEAR);
            int month2 = cal2.get(Calendar.MONTH) + 1;
            int day2 = cal2.get(Calendar.DATE);
            // The comparison uses the device's current date in the default time zone.
            if (year1 == year2 && month1 == month2 && day1 == day2) {
                b = true;
            } else {
                b = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return b;
    }

    public static long string2Long(String date) {//字符串转long
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date result = null;
        try {
            // The input must follow "yyyy-MM-dd HH:mm:ss". Text that does not parse gives 0
            // instead of throwing.
            result = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result == null ? 0 : result.getTime();
    }

    public static String string2Date(String date, String regular) {//字符串按指定格式重新格式化
        SimpleDateFormat sdf = new SimpleDateFormat(regular);
        // Unparsable input is therefore formatted as epoch 0 in the default time zone instead of
        // failing. The caller chooses the output pattern.
        return sdf.format(new Date(string2Long(date)));

    }

}
