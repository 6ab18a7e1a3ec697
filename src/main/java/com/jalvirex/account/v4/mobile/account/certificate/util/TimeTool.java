/*
 * Static helpers that parse, shift, format and compare date-time strings of the form yyyy-MM-dd or
 * yyyy-MM-dd HH:mm:ss. They use GregorianCalendar for the arithmetic and build a new
 * SimpleDateFormat in each call, so no formatter state is shared between calls. The string-parsing
 * methods split on "-", " " and ":" by hand, so input must follow that layout exactly or they
 * throw. dateFormatTool turns a timestamp into a relative "ago" label against the current clock.
 * dateCompare and compareDate order two timestamps, logging any parse failure instead of throwing.
 */
package com.jalvirex.account.v4.mobile.account.certificate.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 文件名：TimeTool <br>
 * 文件功能描述：TimeTool<br>
 */
public class TimeTool {
    /**
     * Reads year, month and day from the leading yyyy-MM-dd part and ignores anything after the
     * first space. Returns Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday; e.g.
     * "2020-01-01 08:00:00" gives 4 (Wednesday).
     */
    public static int getDayOfWeek(String strDate) {

        // Fewer than three "-" parts throws ArrayIndexOutOfBoundsException, and a non-numeric part
        // throws NumberFormatException.
        Integer nYear = Integer.valueOf(strDate.split("-")[0]);
        Integer nMonth = Integer.valueOf(strDate.split("-")[1]);
        Integer nDay = Integer.valueOf(strDate.split("-")[2].split(" ")[0]);
        // The month in the string is 1-based but GregorianCalendar months are 0-based, hence the
        // -1.
        GregorianCalendar gc = new GregorianCalendar(nYear.intValue(),
                nMonth.intValue() - 1, nDay.intValue());
        return gc.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 以某个时间和某个时间单位进行日期的计算，如 <br>
     * dateAdd(Date = 07/20/99, Calendar.DATE, 3, hasTime = false) = 07/23/99 <br>
     * dateAdd(Date = 07/20/99, Calendar.MONTH, -4, hasTime = false) = 03/20/99
     * 将日期减少4个月 <br>
     * dateAdd(Date = 07/20/99, Calendar.SECOND, 10, hasTime = true) =
     * 07/20/99:HH/MM/SS+10second<br>
     *
     * @param date    the date 日期
     * @param unit    时间单位
     *                如：Calendar.YEAR，Calendar.MONTH，Calendar.DATE，Calendar.HOUR，
     *                Calendar.MINUTE，Calendar.SECOND 等等
     * @param amount  要增加的数量
     * @param hasTime 是否处理时间，true：处理时间，false：不处理时间
     */
    @SuppressWarnings("deprecation")
    public static String dateAdd(Date date, int unit, int amount, boolean hasTime) {
        // With hasTime false only the date is printed, but the arithmetic still carries the time
        // of day, so adding hours can still move the printed day.
        String formatStr = null;
        if (hasTime)
            formatStr = "yyyy-MM-dd HH:mm:ss";
        else
            formatStr = "yyyy-MM-dd";
        // Date.getYear() 返回的是年份减去1900，getDate() 为月中的日
        Calendar now = new GregorianCalendar(date.getYear() + 1900, date.getMonth(),
                date.getDate(), date.getHours(), date.getMinutes(),
                date.getSeconds());
        // Calendar.add rolls over into larger fields and clamps the day of month. For example,
        // 2021-06-30 with MONTH -4 lands on the nonexistent 30 February and becomes 2021-02-28.
        now.add(unit, amount);
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);

        return sdf.format(now.getTime());
    }

    /**
     * 以某个时间和某个时间单位进行日期的计算，如 <br>
     * dateAdd(Date = 07/20/99, Calendar.DATE, 3, hasTime = false) = 07/23/99 <br>
     * dateAdd(Date = 07/20/99, Calendar.MONTH, -4, hasTime = false) = 03/20/99
     * 将日期减少4个月 <br>
     * dateAdd(Date = 07/20/99, Calendar.SECOND, 10, hasTime = true) =
     * 07/20/99:HH/MM/SS+10second<br>
     *
     * @param date    the date 日期
     * @param unit    时间单位
     *                如：Calendar.YEAR，Calendar.MONTH，Calendar.DATE，Calendar.HOUR，
     *                Calendar.MINUTE，Calendar.SECOND 等等
     * @param amount  要增加的数量
     * @param hasTime 是否处理时间，true：处理时间，false：不处理时间
     */
    @SuppressWarnings("deprecation")
    public static String dateAdd(String date, int unit, int amount,
                                 boolean hasTime) {
        String formatStr = null;
        if (hasTime)
            formatStr = "yyyy-MM-dd HH:mm:ss";
        else
            formatStr = "yyyy-MM-dd";

        // date = yyyy-MM-dd HH:mm:ss
        Integer nYear = Integer.valueOf(date.split("-")[0]);
        // Month is kept 1-based here and converted when the calendar is built.
        Integer nMonth = Integer.valueOf(date.split("-")[1]);
        // The day is cut at the first space so a trailing time does not break the number parse.
        Integer nDay = Integer.valueOf(date.split("-")[2].split(" ")[0]);
        Integer nHour = 0;
        Integer nMinute = 0;
        Integer nSecond = 0;
        if (hasTime) {
            // The hour is read after the first space, while minute and second come from splitting
            // the whole string on ":". "2021-03-05 08:09:10" therefore gives 8, 9 and 10. With
            // hasTime true, a string without a time part throws.
            nHour = Integer.valueOf(date.split(" ")[1].split(":")[0]);
            nMinute = Integer.valueOf(date.split(":")[1]);
            nSecond = Integer.valueOf(date.split(":")[2]);
        }
        Calendar now;
        // When hasTime is false the calendar starts at 00:00:00, so HOUR or MINUTE units are
        // counted from midnight.
        if (hasTime)
            now = new GregorianCalendar(nYear.intValue(), nMonth.intValue() - 1,
                    nDay.intValue(), nHour.intValue(), nMinute.intValue(),
                    nSecond.intValue());
        else
            now = new GregorianCalendar(nYear.intValue(), nMonth.intValue() - 1,
                    nDay.intValue());
        now.add(unit, amount);
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);

        return sdf.format(now.getTime());
    }

    /**
     * 日期格式化输出
     *
     * @param date
     * @return
     */
    public static String dateFormatTool(String date) {
        String time = null;

        // 日期格式化
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // 当前时间日期格式化
        Date curDate = new Date(System.currentTimeMillis());
        // The current time is formatted and then reparsed, so it is truncated to whole seconds
        // like the parsed input.
        String curDateStr = df.format(curDate).toString();

        // 定义允许误差时间范围
        long diffRange = 0, diffHour = 0, diffDay = 0, diffWeek = 0;
        // Thresholds are in seconds: 60 per minute, 3600 per hour, 86400 per day and 604800 per
        // week.
        diffRange = 60;
        diffHour = 60 * diffRange;
        diffDay = 24 * diffHour;
        diffWeek = 7 * diffDay;

        try {
            Date d1 = df.parse(date);
            Date d2 = df.parse(curDateStr);
            // Absolute difference in whole seconds, so a future timestamp also gets an "ago"
            // label.
            long diff = Math.abs(d2.getTime() - d1.getTime()) / 1000;

            // For example, a difference of 7200 falls in the range [3600, 86400) and yields "2"
            // followed by the hours-ago suffix. Exactly 604800 still gives the 7-days label
            // because that branch uses <=. 604801 returns the input string unchanged.
            if (diff == 0) {
                time = "刚刚";
            } else if (diff > 0 && diff < diffRange) {
                time = new StringBuffer().append(Long.toString(diff)).append("秒前").toString();
            } else if (diff >= diffRange && diff < diffHour) {
                time = new StringBuffer().append(Long.toString(diff / diffRange)).append("分钟前").toString();
            } else if (diff >= diffHour && diff < diffDay) {
                time = new StringBuffer().append(Long.toString(diff / diffHour)).append("小时前").toString();
            } else if (diff >= diffDay && diff <= diffWeek) {
                time = new StringBuffer().append(Long.toString(diff / diffDay)).append("天前").toString();
            } else if (diff > diffWeek) {
                time = date;
            }
        } catch (Exception e) {
             // A parse failure leaves time null, so callers must handle a null result.
             Log.e("TimeTool.dateFormatTool", e.getMessage());
        }

        return time;
    }

    /**
     * 计算从若干天前到当前时间的时间，并且以【yyyy-MM-dd HH:mm:ss】格式输出
     *
     * @param nday 天数
     * @return
     */
    public static String getStatetime(int nday) {
        // Subtracts nday days from the current moment and keeps the time of day; a negative nday
        // moves into the future.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = null;
        try {
            //获取当前时间
            Calendar calendar = Calendar.getInstance();

            // 当前减去若干天，得到另一个时间的Calendar对象
            calendar.add(Calendar.DATE, -nday);
            //获取若干天前的日期
            Date monday = calendar.getTime();

            // 把Date格式化成字符串
            result = sdf.format(monday).toString().trim();
        } catch (Exception e) {
             Log.e("TimeTool.getStatetime", e.getMessage());
        }
        return result;
    }

    /**
     * 计算当前时间若干天前的时间，并且以【yyyy-MM-dd HH:mm:ss】格式输出
     *
     * @param date 未使用
     * @param nDay 天数
     * @return
     */
    public static String getDatetime(String date, int nDay) {
        // The date argument is never read; the result is the same as getStatetime(nDay).
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = null;
        try {
            //获取当前时间
            Calendar calendar = Calendar.getInstance();

            // 当前减去若干天，得到另一个时间的Calendar对象
            calendar.add(Calendar.DATE, -nDay);
            //获取若干天前的日期
            Date monday = calendar.getTime();

            // 把Date格式化成字符串
            result = sdf.format(monday).toString().trim();
        } catch (Exception e) {
             Log.e("TimeTool.getStatetime", e.getMessage());
        }
        return result;
    }

    /**
     * 在给定时间前拼接当天日期
     *
     * @param date 时间，如 12:09:30
     * @return 当天日期 + " " + date
     */
    public static String getDate(String date) {
        // 日期格式化
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        // 当前时间日期格式化
        Date curDate = new Date(System.currentTimeMillis());
        String curDateStr = df.format(curDate).toString();
        // Prefixes today's date without checking date, so any text is appended as given.
        String result = curDateStr + " " + date;
        return result;
    }

    /**
     * 比较日期大小
     **/
    public static boolean dateCompare(String beginDate, String endDate) {
        // Returns true only when beginDate is strictly earlier than endDate; equal or later gives
        // false.
        boolean b = false;
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            // Both parses share one try block. If beginDate fails, endDate is not parsed either,
            // and the calendars keep the times getInstance gave them.
            c1.setTime(sdf.parse(beginDate));
            c2.setTime(sdf.parse(endDate));
        } catch (ParseException e) {
             Log.e("比较日期出错", e.getMessage());
        }
        int result = c1.compareTo(c2);
        if (result == 0) {
            b = false;
             Log.e("c1相等c2", "-------");
        } else if (result < 0) {
             Log.e("c1小于c2", "-------");
            b = true;
        } else {
            b = false;
             Log.e("c1大于c2", "-------");
        }
        return b;
    }

    /**
     * 比较日期大小
     **/
    public static int compareDate(String beginDate, String endDate) {
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(sdf.parse(beginDate));
            c2.setTime(sdf.parse(endDate));
        } catch (ParseException e) {
             Log.e("比较日期出错", e.getMessage());
        }
        // Calendar.compareTo result: negative when beginDate is earlier, zero when equal, positive
        // when later.
        int result = c1.compareTo(c2);
        return result;
    }
}
