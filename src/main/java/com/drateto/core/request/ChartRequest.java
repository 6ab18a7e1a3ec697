/*
 * Loads one-day and five-day minute charts, merges server points with cached ones, and pads them
 * onto a per-minute grid built from the market's two trading sessions. The public send overloads
 * route by mode. Mode 0 goes by code through requestChart and then handleChartResponseByCode, with
 * no padding. Modes 1 and 2 need a QuoteItem, fetched through QuoteDetailRequest when only a code
 * is given, and go through requestChart, handleChartResponse, updateDayList and fillOneDayItems or
 * fillFiveDayItems; the mode doubles as the session-layout flag. Codes ending in cff use
 * ChartParser2 against "/line" v1, and exchange codes are handed to ChartExchangeRequest. Work on
 * one instrument is serialized by locking its interned code, and every result or error reaches the
 * caller through the IResponseCallback.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.CacheChartOneDay;
import com.drateto.core.MarketInfo;
import com.drateto.core.MarketInfoItem;
import com.drateto.core.OHLCItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.model.ChartCacheRouter;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestCallback;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.ChartParser;
import com.drateto.core.parser.ChartParser2;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.ChartResponse;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.IResponseInfoCallback;
import com.drateto.core.response.QuoteResponse;
import com.drateto.core.response.Response;
import com.drateto.core.util.ExchangeUtil;
import com.drateto.core.util.FormatUtility;
import com.drateto.core.util.OhlcListUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 走势线
 */
public class ChartRequest extends Request {

    /**
     * 插入字符串
     */
    private String insertAt(String hourMinute, String insertStr, int pos) {
        // A null input becomes a run of spaces so the substring calls below get a string; the
        // input must be at least pos characters long. Example: insertAt("0930", ":", 2) gives
        // "09:30", the form the "HH:mm" parsers in this class expect.
        if (hourMinute == null) {
            hourMinute = "       ";
        }

        String head = hourMinute.substring(0, pos);
        String tail = hourMinute.substring(pos, hourMinute.length());
        return head + insertStr + tail;
    }

    /**
     * 格式化时间
     */
    private String formatHourMinute(Date date) {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state. The
        // four digits it returns carry no colon, matching the hour-minute tail of the yyyyMMddHHmm
        // datetimes they are appended to.
        SimpleDateFormat sdf = new SimpleDateFormat("HHmm");
        return sdf.format(date);
    }

    /**
     * 字符串转时间
     */
    private Date parseHourMinute(String hourMinute) {
        // Parses "HH:mm" into a Date on the formatter's base day, the same base as the session
        // bounds parsed in the fill methods, so their getTime() values can be subtracted directly.
        // On a bad string the error is logged and null is returned.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date date = null;
        try {
            date = sdf.parse(hourMinute);
        } catch (ParseException e) {
            L.printStackTrace(e);
        }
        return date;
    }

    /**
     * 只保留最近5日的数据
     */
    private CopyOnWriteArrayList<OHLCItem> trimToFiveDays(CopyOnWriteArrayList<OHLCItem> cacheItems) {
        // Walks from the newest item backward and counts a new day each time the first eight
        // characters (the yyyyMMdd part) change; every item met after the fifth day is marked.
        // Example: with six days of items, oldest first, the walk counts days 1 to 5 from the end,
        // and each item of the oldest day sees days == 6 and is marked. The same list is changed
        // and returned; null yields null.
        if (cacheItems == null)
            return null;
        ArrayList<Integer> indexList = new ArrayList<Integer>();
        String tempDay = "";
        int days = 0;

        for (int i = cacheItems.size() - 1; i >= 0; i--) {
            // Each datetime must have at least eight characters, or substring throws.
            if (tempDay.equals("") || !tempDay.equals(cacheItems.get(i).datetime.substring(0, 8))) {
                tempDay = cacheItems.get(i).datetime.substring(0, 8);
                days++;
            }
            if (days > 5) {
                indexList.add(i);
            }
        }

        // Indices were collected from high to low, so removing in that order never shifts an index
        // still waiting to be removed.
        for (int i = 0; i < indexList.size(); i++) {
            // intValue() selects remove(int), which removes by position; passing the Integer would
            // call remove(Object) and look for an equal element instead.
            cacheItems.remove(indexList.get(i).intValue());
        }
        return cacheItems;
    }

    /**
     * 为一日的走势线填充非交易时间
     */
    private void fillOneDayItems(QuoteItem item, int timezone, ChartResponse httpData) {
        // iopv 为了调用,需要预处理
        int ival = FormatUtility.getSuffixRetainLen2(item.market, item.subtype);
        // Pads the one-day list so it holds one point per minute from the first session's open up
        // to the current slot, carrying the previous price forward with zero volume. It sets the
        // chart ranges, reads the two session bounds from MarketInfo, works out the slot count
        // line, and then either fills gaps in the existing points or builds the whole list from
        // the previous close. timezone is the mode passed by send: 2 gives the second session's
        // start minute its own slot, and 1 does not.
        String iopv_pre = null;
        if (item.preIOPV == null) {
            iopv_pre = null;
        } else {
            // preIOPV becomes a scaled integer string: for example, with ival 3, "1.2345" gives
            // 1234.5, which Math.round makes "1235".
            iopv_pre = "" + Math.round((FormatUtility.formatStringToDouble(item.preIOPV)) * Math.pow(10, ival));
        }

        // mainTime is read before anything is changed; it picks both the current time slot and the
        // trading day below.
        String lastHourMinute = httpData.mainTime;
        // Nothing is computed or filled without a numeric previous close; the else branch only
        // logs.
        if (FormatUtility.couldNum(item.srcPreClosePrice)) {
            float preClosePrice_float = FormatUtility.formatStringToFloat(item.srcPreClosePrice);
            // Indices 0, 1 and 3 of the returned array are used as max close, min close and max
            // volume.
            float[] maxMinValues = OhlcListUtil.calcPriceRange(httpData.historyItems, preClosePrice_float);
            httpData.maxClosePrice = maxMinValues[0];
            httpData.minClosePrice = maxMinValues[1];
            httpData.preCloceFloat = preClosePrice_float;
            httpData.maxVolume = maxMinValues[3];

            // Session data keyed by market plus subtype wins, and the plain market is the
            // fallback. Without session times the method returns with only the ranges set.
            MarketInfoItem info = MarketInfo.get(item.market + item.subtype);
            if (info == null || info.timezone == null) {
                info = MarketInfo.get(item.market);
            }
            if (info == null || info.timezone == null) {
                return;
            }

            // timezone[0] holds the first session's start and end, and timezone[1] holds the
            // second session's start and end, each as four digits; a colon is inserted to fit the
            // "HH:mm" parser. Here breakTime is the first session's end, and morningTimeStart and
            // morningTimeEnd are the second session's bounds.
            String startTime1 = insertAt(info.timezone[0][0], ":", 2);
            String breakTime = insertAt(info.timezone[0][1], ":", 2);

            String morningTimeStart = insertAt(info.timezone[1][0], ":", 2);
            String morningTimeEnd = insertAt(info.timezone[1][1], ":", 2);

            SimpleDateFormat dfs = new SimpleDateFormat("HH:mm");
            try {
                Date startDate1 = dfs.parse(startTime1);
                Date endDate1 = dfs.parse(breakTime);
                Date startDate2 = dfs.parse(morningTimeStart);
                Date endDate2 = dfs.parse(morningTimeEnd);

                int totalTimes = 0, times = 0;
                // times counts first-session minutes with both ends included; totalTimes adds the
                // second session's minutes without its start minute. Example: sessions 09:30–11:30
                // and 13:00–15:00 give times 121 and totalTimes 121 + 120 = 241, or 242 when
                // timezone is 2. The long millisecond difference is cast to int before dividing,
                // and a same-day difference fits.
                times = (int) (endDate1.getTime() - startDate1.getTime()) / 1000 / 60 + 1;
                totalTimes = ((int) (endDate2.getTime() - startDate2.getTime()) / 1000 / 60) + times;

                // 包含中间休息时段
                if (timezone == 2) {
                    totalTimes += 1;
                }
                // The full day length is stored as the chart's slot count before the local
                // totalTimes is cut down to line further below.
                httpData.totalTimes = totalTimes;

                Date curTime = new Date();
                Date curDate = curTime;
                // curDate keeps the full date for the empty-list case, while curTime is reduced to
                // hour and minute by a format and parse round trip so it shares the session
                // bounds' base day.
                curTime = dfs.parse(dfs.format(curTime));

                try {
                    // 改时间 如果没交易肯定是奔着前一天的时间去的. 这个时候curTime就是上一交易日的时间
                    // lastHourMinute, 这是一天内数据的begin
                    if (lastHourMinute != null && lastHourMinute.length() > 12) {
                        curTime = parseHourMinute(insertAt(FormatUtility.formatToChartTime(lastHourMinute), ":", 2));
                    } else {// 如果lastHourMinute没有给,用item的
                        if (item.datetime != null && item.datetime.length() > 12) {
                            curTime = parseHourMinute(insertAt(FormatUtility.formatToChartTime(item.datetime), ":", 2));
                        } else if (httpData.historyItems != null && httpData.historyItems.size() > 0) {
                            curTime = parseHourMinute(
                                    insertAt(FormatUtility.formatToChartTime(httpData.historyItems.get(httpData.historyItems.size() - 1).datetime), ":", 2));
                        }
                    }
                } catch (Exception e) {
                    L.printStackTrace(e);
                }
                // line is the number of minute slots the chart should show up to curTime. With the
                // sessions above: 10:00 gives 30 + 1 = 31; 12:00 gives times = 121; 13:15 gives
                // 121 + 15 = 136, or 137 with timezone 2; 15:00 or later gives totalTimes.
                int line = 0;
                if ((curTime.getTime() - startDate1.getTime()) < 0) { // 开盘前
                    // Before the open, the cff market shows no line at all, and other markets keep
                    // their existing points only when those points belong to mainTime's day.
                    if ("cff".equals(item.market)) {
                        // 期货开盘前不显示线，避免历史线出来
                        line = 0;
                    } else if (httpData.historyItems != null && httpData.historyItems.size() > 0) {
                        String last_date = httpData.historyItems.get(httpData.historyItems.size() - 1).datetime;
                        if (!TextUtils.isEmpty(lastHourMinute) && !TextUtils.isEmpty(last_date)
                                && lastHourMinute.length() >= 8 && last_date.length() >= 8
                                && !lastHourMinute.substring(0, 8).equals(last_date.substring(0, 8))) {// 保证缓存线数据不是前一天
                            ChartCacheRouter.getInstance().removeCache2("ChartTypeOneDay", item.id);
                            line = 0;
                        } else {
                            line = httpData.historyItems.size();
                        }
                    } else {
                        line = 0;
                    }
                } else if ((curTime.getTime() - startDate1.getTime()) >= 0 && (curTime.getTime() - endDate1.getTime()) < 0) {
                    // 校正时间
                    line = (int) (curTime.getTime() - startDate1.getTime()) / 1000 / 60 + 1;
                    if (line < 1) {
                        line = 1;
                    }
                } else if ((curTime.getTime() - endDate1.getTime()) >= 0 && (curTime.getTime() - startDate2.getTime()) < 0) {
                    // During the break the first session is complete, so the count stops at times.
                    line = times;
                } else if ((curTime.getTime() - startDate2.getTime()) >= 0 && (curTime.getTime() - endDate2.getTime()) < 0) {
                    // Minutes since the second session's start are added to times; with timezone 2
                    // the extra slot for the start minute is counted as well.
                    int temp = (int) ((curTime.getTime() - startDate2.getTime()) / 1000 / 60);
                    line = times + temp;
                    // 包含中间休息时段
                    if (timezone == 2) {
                        line += 1;
                    }
                } else if ((curTime.getTime() - endDate2.getTime()) >= 0) {
                    // After the second session's end, every slot of the day is shown.
                    line = totalTimes;
                }

                // With history, gaps are filled in place; with an empty or null list, a new list
                // is built from the previous close.
                if (httpData.historyItems != null && httpData.historyItems.size() > 0) {
                    // 补充前面的空数据,根据时间
                    if (httpData.historyItems.size() < line) {// 校正时间
                        // When the first point is not at the open time, a point at the open is
                        // prepended with zero volume. Its price comes from referencePrice for that
                        // yyyyMMdd day when present and otherwise from the previous close; iopvPre
                        // falls back the same way to the scaled iopv_pre.
                        OHLCItem item_0 = httpData.historyItems.get(0);
                        if (!item_0.datetime.substring(8, item_0.datetime.length()).equals(startTime1.replace(":", ""))) {
                            OHLCItem fill_item = new OHLCItem();
                            fill_item.datetime = httpData.historyItems.get(0).datetime.substring(0, 8) + startTime1.replace(":", "");
                            fill_item.reference_price = (httpData.referencePrice != null && !TextUtils.isEmpty(httpData.referencePrice.get(fill_item.datetime.substring(0, 8)))) ? (httpData.referencePrice
                                    .get(fill_item.datetime.substring(0, 8))) : (preClosePrice_float + "");
                            fill_item.closePrice = fill_item.reference_price;
                            fill_item.tradeVolume = "0";
                            fill_item.iopvPre = (httpData.referenceIOPVPrice != null && !TextUtils.isEmpty(httpData.referenceIOPVPrice.get(fill_item.datetime.substring(0, 8)))) ? (httpData.referenceIOPVPrice
                                    .get(fill_item.datetime.substring(0, 8))) : iopv_pre;

                            if (httpData.historyItems.size() < line) {// 这个是给前面做的，你不要到后面做添加
                                httpData.historyItems.add(0, fill_item);
                            }
                        }
                        // 补充空间
                        int start = 1; // 上面已经弄了一条数据了
                        // start is the cursor on the next real point; with a single point it falls
                        // back to 0. hourMinuteDay only borrows the day part of that point.
                        if (start >= httpData.historyItems.size()) {
                            start = 0;
                        }
                        String hourMinuteDay = httpData.historyItems.get(start).datetime.substring(0, 8);   // 借用下

                        int startTime1Len = line >= times ? times : line;
                        for (int i = 1; i < startTime1Len; i++) {
                            Date we = new Date();
                            // 从第一个区间开始
                            we.setTime(startDate1.getTime() + i * 1000 * 60);
                            // The day stays fixed while the time part becomes open + i minutes,
                            // the time that slot i should carry.
                            hourMinuteDay = hourMinuteDay.substring(0, 8) + formatHourMinute(we);
                            OHLCItem nextItem = httpData.historyItems.get(start);
                            if (nextItem == null) {
                                L.e("走势线数据异常");
                                break;
                            }

                            // When the point at the cursor is not at slot i's time, a copy of the
                            // point before it is inserted at slot i with zero volume. The insert
                            // pushes the real point one place right, so start++ lands on it again.
                            if (!nextItem.datetime.equals(hourMinuteDay)) {
                                // Once i has passed the cursor and the cursor sits on the last
                                // point, no later data exists, so that last point itself is copied
                                // instead of the one before it.
                                if (!(i > start && start == httpData.historyItems.size() - 1)) {
                                    nextItem = httpData.historyItems.get(start - 1);
                                }
                                OHLCItem fill_time_item = new OHLCItem();
                                fill_time_item.averagePrice = nextItem.averagePrice;
                                fill_time_item.closePrice = nextItem.closePrice;
                                fill_time_item.datetime = hourMinuteDay;
                                fill_time_item.tradeVolume = "0";
                                fill_time_item.reference_price = nextItem.reference_price;
                                fill_time_item.iopv = nextItem.iopv;
                                fill_time_item.iopvPre = nextItem.iopvPre;
                                // Inserts happen only while the list is shorter than line, so this
                                // loop never grows the list past line points.
                                if (httpData.historyItems.size() < line) {// 防止重复添加数据，最后报异常
                                    httpData.historyItems.add(i, fill_time_item);
                                }
                            }
                            // After each slot the cursor moves on, but it is held at the last
                            // index so get(start) stays in range.
                            start++;
                            // 超出报错
                            if (start >= httpData.historyItems.size()) {
                                start -= 1;
                            }
                        }

                        // 补足时间点
                        if (line < totalTimes) {
                            totalTimes = line;
                        }

                        // 第一时段收盘后一分钟的数据并入收盘点
                        if (times < totalTimes) {
                            // This runs only when the shown slots reach past the first session. If
                            // the point at the cursor is stamped one minute after either session's
                            // end, it is folded into slot times − 1: prices and iopv are copied
                            // over, volumes are summed, and the extra point is removed. Example:
                            // an 11:31 point with volume 500 on an 11:30 point with 1200 gives
                            // 1700.
                            OHLCItem nextItem = httpData.historyItems.get(start);
                            String endTimeItem = nextItem.datetime;

                            Date we = new Date();
                            we.setTime(endDate1.getTime() + 60 * 1000);
                            Date weV = new Date();
                            weV.setTime(endDate2.getTime() + 60 * 1000);

                            if (endTimeItem.endsWith(formatHourMinute(we)) || endTimeItem.endsWith(formatHourMinute(weV))) {
                                //解决问题,之前收盘是多余的
                                //收盘时候比开始的多1分钟
                                httpData.historyItems.get(times - 1).averagePrice = nextItem.averagePrice;
                                httpData.historyItems.get(times - 1).closePrice = nextItem.closePrice;
                                // Both volumes are parsed as ints, added, and stored back as a
                                // string.
                                httpData.historyItems.get(times - 1).tradeVolume = FormatUtility.formatStringToInt(httpData.historyItems.get(times - 1).tradeVolume)
                                        + FormatUtility.formatStringToInt(nextItem.tradeVolume) + "";
                                httpData.historyItems.get(times - 1).reference_price = nextItem.reference_price;
                                httpData.historyItems.get(times - 1).iopv = nextItem.iopv;
                                httpData.historyItems.get(times - 1).iopvPre = nextItem.iopvPre;
                                httpData.historyItems.remove(nextItem);
                                // The removal shortens the list, so the cursor is pulled back if
                                // it now points past the end.
                                if (start >= httpData.historyItems.size()) { // 更新
                                    start -= 1;
                                }
                            }

                        }
                        // 下午市休息一小时，需要在表格点添加一个时间
                        // timezone==1 不需要休息时间，maxX依旧为 totalTimes,==2,maxX=totalTimes+1
                        int startTime2Mill = 0;
                        // With timezone 1 the second session's start minute gets no slot: the loop
                        // starts at times + 1, inserts at i − 1, and the end mark moves up one to
                        // match, so slot times holds start + 1 minute. With timezone 2, slot times
                        // holds the start minute itself. Example with a 13:00 start: slot 121 is
                        // 13:01 for timezone 1 and 13:00 for timezone 2.
                        if (timezone == 1) {
                            startTime2Mill = times + 1;
                            totalTimes += 1;
                        } else {
                            startTime2Mill = times;
                        }

                        for (int i = startTime2Mill; i < totalTimes; i++) {
                            Date we = new Date();
                            // 从第二个区间开始
                            we.setTime(startDate2.getTime() + (i - times) * 1000 * 60);
                            // Slot i is stamped with the second session's start plus i − times
                            // minutes on the borrowed day.
                            hourMinuteDay = hourMinuteDay.substring(0, 8) + formatHourMinute(we);

                            OHLCItem nextItem = httpData.historyItems.get(start);
                            if (nextItem == null) {
                                L.e("走势线数据异常");
                                break;
                            }
                            // The same cursor and copy rules as in the first-session loop apply
                            // here.
                            if (!nextItem.datetime.equals(hourMinuteDay)) {
                                if (!(i > start && start == httpData.historyItems.size() - 1)) {
                                    nextItem = httpData.historyItems.get(start - 1);
                                }
                                OHLCItem fill_time_item = new OHLCItem();
                                fill_time_item.averagePrice = nextItem.averagePrice;
                                fill_time_item.closePrice = nextItem.closePrice;
                                fill_time_item.datetime = hourMinuteDay;
                                fill_time_item.tradeVolume = "0";
                                fill_time_item.reference_price = nextItem.reference_price;
                                fill_time_item.iopv = nextItem.iopv;
                                fill_time_item.iopvPre = nextItem.iopvPre;

                                // Inserts here happen while the list holds no more than line
                                // points.
                                if (httpData.historyItems.size() <= line) {// 防止重复添加数据
                                    if (timezone == 2) {
                                        httpData.historyItems.add(i, fill_time_item); // 指定位置
                                    } else if (timezone == 1) {
                                        httpData.historyItems.add(i - 1, fill_time_item); // 指定位置
                                    }

                                }
                            }
                            start++;
                            if (start >= httpData.historyItems.size()) {
                                start -= 1;
                            }
                        }
                    } else {
                        // 包含中间休息时段
                        if (timezone == 2 && httpData.historyItems.size() > times) {
                            OHLCItem nextItem = httpData.historyItems.get(times - 1);
                            String endTimeItem = nextItem.datetime;
                            Date we = new Date();
                            we.setTime(startDate2.getTime());
                            String hourMinuteDay = endTimeItem.substring(0, 8);
                            hourMinuteDay = hourMinuteDay.substring(0, 8) + formatHourMinute(we);

                            // HH holds the four hour-minute digits of the built stamp.
                            String HH = hourMinuteDay.substring(8, 12);
                            if (!HH.equals("1300")) {
                                OHLCItem fill_time_item = new OHLCItem();
                                fill_time_item.averagePrice = nextItem.averagePrice;
                                fill_time_item.closePrice = nextItem.closePrice;
                                fill_time_item.datetime = hourMinuteDay;
                                fill_time_item.tradeVolume = "0";
                                fill_time_item.iopv = nextItem.iopv;
                                fill_time_item.iopvPre = nextItem.iopvPre;
                                fill_time_item.reference_price = nextItem.reference_price;

                                if (httpData.historyItems.size() <= line) {// 防止重复添加数据
                                    httpData.historyItems.add(times, fill_time_item); // 指定位置
                                }
                            }
                        }

                        if (httpData.historyItems.size() > line) {

                            // Points beyond line are removed from the end, newest first, so the
                            // list stops at the current slot.
                            while (httpData.historyItems.size() > line) {
                                httpData.historyItems.remove(httpData.historyItems.size() - 1);
                            }
                        }

                    }
                } else {
                    //这里要改.还有datetime要改
                    httpData.historyItems = new CopyOnWriteArrayList<OHLCItem>();
                    // The day is the current system date unless mainTime or item.datetime supplies
                    // one; whichever is used must have at least eight characters.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    // 如果mainTime为null，注意java空指针大法
                    String hourMinuteDay = sdf.format(curDate);

                    if (lastHourMinute == null) {
                        if (item.datetime != null) {
                            hourMinuteDay = item.datetime.substring(0, 8);
                        }
                    } else {
                        hourMinuteDay = lastHourMinute.substring(0, 8);
                    }
                    // 没有数据时,用昨收填充第一个时段
                    int startTime1Len = line >= times ? times : line;
                    for (int i = 0; i < startTime1Len; i++) {
                        Date we = new Date();
                        we.setTime(startDate1.getTime() + i * 1000 * 60);
                        hourMinuteDay = hourMinuteDay.substring(0, 8) + formatHourMinute(we);
                        OHLCItem nextItem = new OHLCItem();
                        nextItem.closePrice = item.srcPreClosePrice;
                        nextItem.datetime = hourMinuteDay;
                        nextItem.tradeVolume = "0";
                        nextItem.reference_price = item.srcPreClosePrice;
                        // IOPV is scaled to a rounded integer string in the same way as preIOPV.
                        nextItem.iopv = (item.IOPV == null) ? null : ("" + Math.round((FormatUtility.formatStringToDouble(item.IOPV)) * Math.pow(10, ival)));
                        nextItem.iopvPre = iopv_pre;

                        httpData.historyItems.add(nextItem);
                    }

                    // 补足时间点
                    int startPointTemp = 0;
                    // The second-session end is the smaller of line and the day length; timezone 1
                    // raises it by one because its loop starts one slot later.
                    if (line < totalTimes) {
                        startPointTemp = line;
                    } else {
                        startPointTemp = totalTimes;
                    }

                    int startTime2Mill = 0;
                    if (timezone == 1) {
                        startTime2Mill = times + 1;
                        startPointTemp += 1;
                    } else {
                        startTime2Mill = times;
                    }

                    // Continuing the 13:15 example: timezone 1 runs i from 122 to 136 and makes
                    // 13:01–13:15, 136 points in all; timezone 2 runs i from 121 and adds 13:00,
                    // for 137.
                    for (int i = startTime2Mill; i < startPointTemp; i++) {
                        Date we = new Date();
                        // 从第二个区间开始
                        we.setTime(startDate2.getTime() + (i - times) * 1000 * 60);
                        hourMinuteDay = hourMinuteDay.substring(0, 8) + formatHourMinute(we);
                        OHLCItem nextItem = new OHLCItem();
                        nextItem.closePrice = item.srcPreClosePrice;
                        nextItem.datetime = hourMinuteDay;
                        nextItem.tradeVolume = "0";
                        nextItem.reference_price = item.srcPreClosePrice;
                        nextItem.iopv = (item.IOPV == null) ? null : ("" + Math.round((FormatUtility.formatStringToDouble(item.IOPV)) * Math.pow(10, ival)));
                        nextItem.iopvPre = iopv_pre;
                        httpData.historyItems.add(nextItem);
                    }
                }
            } catch (ParseException e) {
                // A failed session-time parse is logged, and whatever the list held so far is
                // kept.
                L.printStackTrace(e);
            }
        } else {
            // Without a numeric previous close, neither the ranges nor the slot count are set.
            L.e("没有昨收");
        }
    }

    /**
     * 更新日表
     */
    private void updateDayList(QuoteItem item, ChartResponse httpData) {
        // Records the quote's trading day in dayList when it is not already there. The day is
        // item.datetime's first eight characters, else mainTime's, else "". It is written at the
        // index equal to the count of non-empty entries, which is the first empty slot when filled
        // entries come first, and a full list is left unchanged. Example: ["d1", "d2", "", "", ""]
        // with day "d3" becomes ["d1", "d2", "d3", "", ""]. Any exception, such as from a null
        // dayList, is logged.
        try {
            String _day = "";
            if (item != null && item.datetime != null && item.datetime.length() >= 8) {
                _day = item.datetime.substring(0, 8);
            } else if (httpData.mainTime != null && httpData.mainTime.length() >= 8) {
                _day = httpData.mainTime.substring(0, 8);
            } else {
                _day = "";
            }
            // The contains check keeps each day in the list only once.
            if (!httpData.dayList.contains(_day)) {
                int dayListSize = httpData.dayList.size();
                int availableIndex = 0;
                for (int i = 0; i < dayListSize; i++) {
                    if (!TextUtils.isEmpty(httpData.dayList.get(i))) {
                        availableIndex++;
                    }
                }
                if (availableIndex < dayListSize) {
                    httpData.dayList.set(availableIndex, _day);
                }
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
    }

    /**
     * 请求期货走势线
     */
    private void requestCffChart(QuoteItem item, String timeFrame, int hours, IResponseCallback component) {
        // Handles the futures chart for ids ending ".cff". The time frame maps to a period ("0"
        // for one day, "-4" for five days), and any other frame is rejected with code −4. The
        // reply is parsed by ChartParser2, its day list is updated, and it is padded by the
        // matching fill method with hours as the session flag before it goes to the component.
        if (!TextUtils.isEmpty(item.id) && item.id.endsWith(".cff")) {
            String period = "0";
            try {
                if ("ChartTypeOneDay".equals(timeFrame)) {
                    period = "0";
                } else if ("ChartTypeFiveDay".equals(timeFrame)) {
                    period = "-4";
                } else {
                    if (component != null) {
                        deliverError(component, -4, "参数有误");
                    }
                    return;
                }
            } catch (Exception e) {
                L.printStackTrace(e);
                if (component != null) {
                    deliverError(component, -4, "参数有误");
                }
                return;
            }
            // One parser instance builds the selected column list for the request and later parses
            // the reply.
            final ChartParser2 chartParser2 = new ChartParser2();
            final String finalPeriod = period;
            IRequestInfoCallback get = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData httpData) {
                    // With a null component the reply is not parsed at all.
                    if (component != null) {
                        ChartResponse response = chartParser2.parseChart(httpData.data, finalPeriod, item.market, item.subtype, item.id);
                        updateDayList(item, response);
                        if (finalPeriod.equals("0")) {
                            fillOneDayItems(item, hours, response);
                        } else if (finalPeriod.equals("-4")) {
                            fillFiveDayItems(item, hours, response);
                        }
                        component.callback(response);
                    }
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(component, errorInfo);
                }
            };
            HttpParameterUtil util = new HttpParameterUtil();
            // The query goes to the host mapped for the "cff" market, with path "/line" and API
            // version "v1".
            util.setApi("/line").setCode(item.id).setPeriod(period).setSelect(chartParser2.joinColumnNames());
            get(MarketPermission.getInstance().getMarket("cff"), util.getApi(), util.getCommand(), get, "v1");
        } else {
            if (null != component) {
                deliverError(component, -4, "参数有误");
            }
        }
    }

    /**
     * 处理请求到的线数据，按走势类型格式处理
     */
    private void handleChartResponse(HttpData data, String timeFrame, QuoteItem item, int mode, IResponseCallback component) {
        // Locking the interned id runs concurrent handling for one instrument one call at a time,
        // because equal interned strings are the same object. The cache read, merge and write
        // below depend on that ordering, while other instruments proceed in parallel.
        synchronized (item.id.intern()) {
            CopyOnWriteArrayList<OHLCItem> tempItems = null;

            // Only one-day and five-day charts use the cache; other frames start from an empty
            // list, so nothing is merged.
            if (timeFrame.equals("ChartTypeOneDay")
                    || timeFrame.equals("ChartTypeFiveDay")) {
                tempItems = ChartCacheRouter.getInstance().getFromCache2(timeFrame, item.id);
            } else {
                tempItems = new CopyOnWriteArrayList<OHLCItem>();
            }
            // A missing cache entry counts as empty.
            if (tempItems == null) {
                tempItems = new CopyOnWriteArrayList<OHLCItem>();
            }

            ChartResponse response = ChartParser.parseHttpChart(data, item.id, timeFrame, item.market, item.subtype);
            CopyOnWriteArrayList<OHLCItem> httpRespOhlc = response.historyItems;
            // Merge rules: with no parsed points, the cached list is used as it is; one-day data
            // is merged unless the response begins on a later day than the cache ends; five-day
            // data is always merged and then trimmed to five days.
            if (tempItems != null && tempItems.size() > 0) {
                if (response.historyItems == null) {
                    response.historyItems = tempItems;
                } else if (timeFrame.equals("ChartTypeOneDay")) {
                    // cacheStartDate holds the first point of the response, and cacheEndDate holds
                    // the newest non-null cached point.
                    String cacheStartDate = httpRespOhlc.get(0).datetime;
                    String cacheEndDate = null;

                    for (int i = tempItems.size() - 1; i >= 0; i--) {
                        try {
                            OHLCItem lastItem = tempItems.get(i);
                            if (lastItem != null) {
                                cacheEndDate = lastItem.datetime;
                                break;
                            }
                        } catch (Exception e) {
                            L.printStackTrace(e);
                        }
                    }
                    // Each day falls back to a fixed default when its time is missing, the text
                    // "null", or eight characters or shorter; yyyyMMdd days compare correctly as
                    // integers. Example: a response starting the day after the cache's last day
                    // makes start greater than end, so CacheChartOneDay drops the id and the
                    // response points are kept alone.
                    String startDate = "20160101";
                    if (cacheStartDate != null && !cacheStartDate.equals("null") && cacheStartDate.length() > 8) {
                        startDate = cacheStartDate.substring(0, 8);
                    }
                    String endDate = "20160101";
                    if (cacheEndDate != null && !cacheEndDate.equals("null") && cacheEndDate.length() > 8) {
                        endDate = cacheEndDate.substring(0, 8);
                    }
                    //server data starts on a later day than the cache, drop cache and use response items directly
                    if (FormatUtility.formatStringToInt(startDate) > FormatUtility.formatStringToInt(endDate)) {
                        //delete all cache
                        CacheChartOneDay.getInstance().removeCache(item.id);
                    } else {
                        response.historyItems = OhlcListUtil.mergeOhlc(tempItems, httpRespOhlc);
                    }
                } else if (timeFrame.equals("ChartTypeFiveDay")) {
                    //merge cached fiveday chart items to current items
                    response.historyItems = trimToFiveDays(OhlcListUtil.mergeOhlc(tempItems, httpRespOhlc));
                }
            }

            // A missing or short mainTime is replaced by the quote's time before the day list is
            // built and before the fill reads it.
            if (TextUtils.isEmpty(response.mainTime) || response.mainTime.length() < 12) {
                response.mainTime = item.datetime;
            }
            // The day list is rebuilt from the merged data; updateDayList later adds the quote's
            // own day if it is missing.
            response.dayList = ChartParser.buildDayList(item.market, item.subtype, response, timeFrame);

            if (item.id != null) {
                if (response.historyItems != null) {
                    CopyOnWriteArrayList<OHLCItem> addCacheItems = new CopyOnWriteArrayList<OHLCItem>();
                    addCacheItems.addAll(response.historyItems);
                    // The merged list is written to the cache under the time frame and id while
                    // the lock is still held.
                    ChartCacheRouter.getInstance().addToCache2(timeFrame, item.id, response.historyItems);
                }
            }

            // 港股交易量置0
            if (item.id != null && item.id.contains("hk")) {
                if (item.subtype != null && !item.subtype.equals("")) {
                    if (item.subtype.equals("1400")) {
                        if (response != null && response.historyItems != null && response.historyItems.size() > 0) {
                            for (int i = 0; i < response.historyItems.size(); i++) {
                                response.historyItems.get(i).tradeVolume = "0";
                            }
                        }
                    }
                }
            }

            // MD is computed only for one-day charts, on the merged points before padding, so
            // filler points made later are not given an md value.
            if ("ChartTypeOneDay".equals(timeFrame)) {
                computeMd(item.id, response);
            }

            updateDayList(item, response);

            // mode is passed on as the session-layout flag for the fill.
            if (timeFrame.equals("ChartTypeOneDay")) {
                fillOneDayItems(item, mode, response);
            } else if (timeFrame.equals("ChartTypeFiveDay")) {
                fillFiveDayItems(item, mode, response);
            }

            // component must be non-null here; it is called on the thread running this handler,
            // inside the lock.
            component.callback(response);
        }
    }

    /**
     * Code-based counterpart of handleChartResponse, used in mode 0. It uses the same per-code
     * lock, cache merge, cache write, Hong Kong volume reset and one-day MD, but it does no
     * mainTime fallback, no day-list update and no padding, so the points stay as the server and
     * the cache gave them.
     */
    private void handleChartResponseByCode(HttpData data, String timeFrame, final String code, String subtype, IResponseCallback component) {

        synchronized (code.intern()) {

            CopyOnWriteArrayList<OHLCItem> tempItems = null;

            if (timeFrame.equals("ChartTypeOneDay")
                    || timeFrame.equals("ChartTypeFiveDay")) {
                tempItems = ChartCacheRouter.getInstance().getFromCache2(timeFrame, code);
            } else {
                tempItems = new CopyOnWriteArrayList<OHLCItem>();
            }
            if (tempItems == null) {
                tempItems = new CopyOnWriteArrayList<OHLCItem>();
            }

            // The market is the part of the code after its first dot; for example "000001.sh"
            // gives "sh".
            String market = code.substring(code.indexOf(".") + 1);
            ChartResponse response = ChartParser.parseHttpChart(data, code, timeFrame, market, subtype);

            CopyOnWriteArrayList<OHLCItem> httpRespOhlc = response.historyItems;
            if (tempItems != null && tempItems.size() > 0) {
                if (response.historyItems == null) {
                    response.historyItems = tempItems;
                } else if (timeFrame.equals("ChartTypeOneDay")) {
                    String cacheStartDate = httpRespOhlc.get(0).datetime;
                    String cacheEndDate = null;
                    for (int i = tempItems.size() - 1; i >= 0; i--) {
                        try {
                            OHLCItem lastItem = tempItems.get(i);
                            if (lastItem != null) {
                                cacheEndDate = lastItem.datetime;
                                break;
                            }
                        } catch (Exception e) {
                            L.printStackTrace(e);
                        }
                    }
                    String startDate = "20160101";
                    if (cacheStartDate != null && !cacheStartDate.equals("null") && cacheStartDate.length() > 8) {
                        startDate = cacheStartDate.substring(0, 8);
                    }
                    String endDate = "20160101";
                    if (cacheEndDate != null && !cacheEndDate.equals("null") && cacheEndDate.length() > 8) {
                        endDate = cacheEndDate.substring(0, 8);
                    }
                    //server data starts on a later day than the cache, drop cache and use response items directly
                    if (FormatUtility.formatStringToInt(startDate) > FormatUtility.formatStringToInt(endDate)) {
                        //delete all cache
                        CacheChartOneDay.getInstance().removeCache(code);
                    } else {
                        response.historyItems = OhlcListUtil.mergeOhlc(tempItems, httpRespOhlc);
                    }
                } else if (timeFrame.equals("ChartTypeFiveDay")) {
                    //merge cached fiveday chart items to current items
                    response.historyItems = trimToFiveDays(OhlcListUtil.mergeOhlc(tempItems, httpRespOhlc));
                }
            }
            response.dayList = ChartParser.buildDayList(market, subtype, response, timeFrame);

            if (code != null) {
                if (response.historyItems != null) {
                    CopyOnWriteArrayList<OHLCItem> addCacheItems = new CopyOnWriteArrayList<OHLCItem>();
                    addCacheItems.addAll(response.historyItems);
                    // A separate list is cached, so adding or removing points in the response list
                    // afterwards does not change the cached list.
                    ChartCacheRouter.getInstance().addToCache2(timeFrame, code, addCacheItems);
                }
            }

            // 港股交易量置0
            if (code != null && code.contains("hk")) {
                if (subtype != null && !subtype.equals("")) {
                    if (subtype.equals("1400")) {
                        if (response != null && response.historyItems != null && response.historyItems.size() > 0) {
                            for (int i = 0; i < response.historyItems.size(); i++) {
                                response.historyItems.get(i).tradeVolume = "0";
                            }
                        }
                    }
                }
            }
            if ("ChartTypeOneDay".equals(timeFrame)) {
                computeMd(code, response);
            }
            component.callback(response);
        }
    }

    /**
     * Only these four index ids get an MD value. Two running averages of averagePrice are kept:
     * lastList weights the new value 2/3 and the previous one 1/3, and nowList weights them 1/2
     * each; md is lastList minus nowList. Example: averages 10 then 13 give (26 + 10) / 3 = 12 and
     * (26 + 20) / 4 = 11.5, so md is 0.5. The first point's md is null because both averages start
     * at its own value.
     */
    private void computeMd(String id, ChartResponse response) {
        if (id.equals("000001.sh") || id.equals("399001.sz") || id.equals("399005.sz") || id.equals("399006.sz")) {
            if (response.historyItems != null && response.historyItems.size() > 0) {
                CopyOnWriteArrayList<OHLCItem> ohlcItems = response.historyItems;
                ArrayList<Float> lastList = new ArrayList<Float>();
                ArrayList<Float> nowList = new ArrayList<Float>();
                for (int i = 0; i < ohlcItems.size(); i++) {
                    if (i > 0) {
                        float last12 = lastList.size() > 0 ? lastList.get(lastList.size() - 1) : FormatUtility.formatStringToFloat(ohlcItems.get(0).averagePrice);
                        lastList.add((FormatUtility.formatStringToFloat(ohlcItems.get(i).averagePrice) * 2 + last12 * 1) / 3);
                        float last26 = nowList.size() > 0 ? nowList.get(nowList.size() - 1) : FormatUtility.formatStringToFloat(ohlcItems.get(0).averagePrice);
                        nowList.add((FormatUtility.formatStringToFloat(ohlcItems.get(i).averagePrice) * 2 + last26 * 2) / 4);
                        // Both lists get exactly one entry per point, so index i lines up with
                        // point i.
                        float md = lastList.get(i) - nowList.get(i);
                        ohlcItems.get(i).setMd(md);
                    } else {
                        lastList.add(FormatUtility.formatStringToFloat(ohlcItems.get(0).averagePrice));
                        nowList.add(FormatUtility.formatStringToFloat(ohlcItems.get(0).averagePrice));
                        ohlcItems.get(i).setMd(null);
                    }
                    if (i < response.historyItems.size() && response.historyItems.get(i) != null) {
                        response.historyItems.get(i).setMd(ohlcItems.get(i).getMd());
                    }
                }
            }
        }
    }

    /**
     * Works like requestCffChart but for a bare code: the market is the text after the last dot,
     * and the parsed reply goes straight to the component with no day-list update or padding.
     */
    private void requestCffChartByCode(String cffCode, String timeFrame, final String subtype, IResponseCallback component) {
        if (!TextUtils.isEmpty(cffCode) && cffCode.endsWith(".cff")) {
            String period = "0";
            try {
                if ("ChartTypeOneDay".equals(timeFrame)) {
                    period = "0";
                } else if ("ChartTypeFiveDay".equals(timeFrame)) {
                    period = "-4";
                } else {
                    if (component != null) {
                        deliverError(component, -4, "参数有误");
                    }
                    return;
                }
            } catch (Exception e) {
                L.printStackTrace(e);
                if (component != null) {
                    deliverError(component, -4, "参数有误");
                }
                return;
            }
            final ChartParser2 chartParser2 = new ChartParser2();
            final String market = cffCode.substring(cffCode.lastIndexOf(".") + 1);
            final String finalPeriod = period;
            IRequestInfoCallback get = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData httpData) {
                    if (component != null) {
                        ChartResponse response = chartParser2.parseChart(httpData.data, finalPeriod, market, subtype, cffCode);
                        component.callback(response);
                    }
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(component, errorInfo);
                }
            };
            HttpParameterUtil util = new HttpParameterUtil();
            util.setApi("/line").setCode(cffCode).setPeriod(period).setSelect(chartParser2.joinColumnNames());
            get(MarketPermission.getInstance().getMarket("cff"), util.getApi(), util.getCommand(), get, "v1");
        } else {
            if (null != component) {
                deliverError(component, -4, "参数有误");
            }
        }
    }

    /**
     * 按走势类型请求线数据
     */
    private void requestChart(String code, String timeFrame, String subtype, IResponseCallback component, IRequestCallback requestCallback) {
        // Sends the minute-line request for a code and leaves the reply to requestCallback. An
        // empty code or frame gives −4. Codes ending "cff" go to requestCffChartByCode, and
        // exchange codes go to ChartExchangeRequest; both bypass requestCallback.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(timeFrame)) {
            if (component != null) {
                deliverError(component, -4, "参数有误");
            }
            return;
        }

        if (code.endsWith("cff")) {
            requestCffChartByCode(code, timeFrame, subtype, component);
            return;
        }

        // 交易所代码走单独的请求
        boolean isExchangeUrl = ExchangeUtil.exchangeCode(code);
        if (isExchangeUrl) {
            ChartExchangeRequest request = new ChartExchangeRequest();
            request.send(code, timeFrame, component);
            return;
        }

        synchronized (code.intern()) {
            // Under the per-code lock, the newest cached point's time is read to be sent as Param
            // so the reply can be merged onto the cache by the handlers. With no cached points
            // Param stays null.
            CopyOnWriteArrayList<OHLCItem> tempItems = ChartCacheRouter.getInstance().getFromCache2(timeFrame, code);
            if (tempItems == null) {
                tempItems = new CopyOnWriteArrayList<OHLCItem>();
            }

            // 以缓存中最后一条的时间作为请求参数
            String paramDate = null;
            if (tempItems != null && tempItems.size() > 0) {
                OHLCItem cacheItem = tempItems.get(tempItems.size() - 1);
                if (cacheItem != null) {
                    paramDate = cacheItem.datetime;
                }
            }

            String market;
            String permis;
            try {
                // An empty permission ends the request with −8. Codes ending "sh" or "sz" use the
                // "pb" market host, and other codes use the market mapped from the permission; an
                // exception here gives −4.
                permis = MarketPermission.getInstance().getPermission(code);
                if (TextUtils.isEmpty(permis)) {
                    if (component != null) {
                        deliverError(component, -8, "抱歉,您无该股票类型权限");
                    }
                    return;
                }
                if (code.endsWith("sh") || code.endsWith("sz")) {
                    market = "pb";
                } else {
                    market = MarketPermission.getInstance().getMarket(permis);
                }
            } catch (Exception e) {
                L.printStackTrace(e);
                deliverError(component, -4, "参数有误");
                return;
            }
            //传输参数,分别为:
            //Token:登录所获Token
            //Symbol:股票代码
            //permis:该账号在所移动市场的权限值
            if (timeFrame.equals("ChartTypeOneDay")) {
                // One-day requests go to "/line" and always carry Param, even when it is null.
                // Five-day requests go to "/line5d" and carry Param only when it is set. Both use
                // API version "v4", and any other time frame sends nothing.
                String[][] params = new String[][]{{"Token", AppInfo.token}, {"Symbol", code}, {"Param", paramDate}
                        , {"permis", permis}};
                get(market, "/line"
                        , params
                        , requestCallback
                        , "v4");
            } else if (timeFrame.equals("ChartTypeFiveDay")) {
                String[][] params;
                if (paramDate != null) {
                    params = new String[][]{{"Token", AppInfo.token},
                            {"Symbol", code},
                            {"Param", paramDate}, {"permis", permis}};
                } else {
                    params = new String[][]{{"Token", AppInfo.token},
                            {"Symbol", code}, {"permis", permis}};
                }
                get(market, "/line5d", params, requestCallback, "v4");
            }
        }
    }

    /**
     * 为五日的走势线填充非交易时间
     */
    private void fillFiveDayItems(QuoteItem item, int hours, ChartResponse httpData) {
        // iopv 为了调用,需要预处理
        int ival = FormatUtility.getSuffixRetainLen2(item.market, item.subtype);
        // Pads five-day data onto a grid of totalTimes slots per day, with day k starting at slot
        // k × totalTimes, using dayList for the days present. It shares the session math of
        // fillOneDayItems, but line counts slots across all days up to now, and each listed day is
        // padded in turn, the last one only up to line. hours plays the role that timezone plays
        // in the one-day fill.
        String iopv_pre = null;
        if (item.preIOPV == null) {
            iopv_pre = null;
        } else {
            iopv_pre = "" + Math.round((FormatUtility.formatStringToDouble(item.preIOPV)) * Math.pow(10, ival));
        }

        ArrayList<String> dayList = httpData.dayList;
        String lastHourMinute = httpData.mainTime;
        if (FormatUtility.couldNum(item.srcPreClosePrice)) {
            float preClosePrice_float = FormatUtility.formatStringToFloat(item.srcPreClosePrice);
            float[] maxMinValues = OhlcListUtil.calcPriceRange(httpData.historyItems, preClosePrice_float);
            httpData.maxClosePrice = maxMinValues[0];
            httpData.minClosePrice = maxMinValues[1];
            httpData.preCloceFloat = preClosePrice_float;
            httpData.maxVolume = maxMinValues[3];

            MarketInfoItem info = MarketInfo.get(item.market + item.subtype);
            if (info == null || info.timezone == null) {
                info = MarketInfo.get(item.market);
            }
            if (info == null || info.timezone == null) {
                return;
            }

            String startTime1 = insertAt(info.timezone[0][0], ":", 2);
            String breakTime = insertAt(info.timezone[0][1], ":", 2);
            String morningTimeStart = insertAt(info.timezone[1][0], ":", 2);
            String morningTimeEnd = insertAt(info.timezone[1][1], ":", 2);

            SimpleDateFormat dfs = new SimpleDateFormat("HH:mm");
            try {
                Date startDate1 = dfs.parse(startTime1);
                Date endDate1 = dfs.parse(breakTime);
                Date startDate2 = dfs.parse(morningTimeStart);
                Date endDate2 = dfs.parse(morningTimeEnd);

                int totalTimes = 0, times = 0, line = 0;
                times = (int) (endDate1.getTime() - startDate1.getTime()) / 1000 / 60 + 1;
                totalTimes = ((int) (endDate2.getTime() - startDate2.getTime()) / 1000 / 60) + times;

                // 包含中间休息时段
                if (hours == 2) {
                    totalTimes += 1;
                }
                // The chart width is five full days of slots; for example, 242 slots per day gives
                // 1210.
                httpData.totalTimes = totalTimes * 5;

                Date curTime = new Date();
                Date curDate = curTime;
                curTime = dfs.parse(dfs.format(curTime));
                try {
                    // 改时间 如果没交易肯定是奔着前一天的时间去的. 这个时候curTime就是上一交易日的时间
                    // lastHourMinute, 这是一天内数据的begin
                    if (lastHourMinute != null && lastHourMinute.length() > 12) {
                        curTime = parseHourMinute(insertAt(FormatUtility.formatToChartTime(lastHourMinute), ":", 2));
                    } else {// 如果lastHourMinute没有给,用item的
                        if (item.datetime != null && item.datetime.length() > 12) {
                            curTime = parseHourMinute(insertAt(FormatUtility.formatToChartTime(item.datetime), ":", 2));
                        } else if (httpData.historyItems != null && httpData.historyItems.size() > 0) {
                            curTime = parseHourMinute(
                                    insertAt(FormatUtility.formatToChartTime(httpData.historyItems.get(httpData.historyItems.size() - 1).datetime), ":", 2));
                        }
                    }
                } catch (Exception e) {
                    L.printStackTrace(e);
                }

                // 计算有数据的天数及最后一天
                int merge = 0;
                String hourMinuteDay = "        ";
                if (dayList != null) {
                    String td;
                    for (int i = 0; i < dayList.size(); i++) {
                        if (!dayList.get(i).equals("")) {
                            td = dayList.get(i);
                            hourMinuteDay = td;
                            merge++;
                        }
                    }
                }

                // tempX is the first slot of the newest day: (merge − 1) × totalTimes, plus one
                // more day when the quote's time is not on the last listed day. Example: three
                // listed days with 242 slots give 484, and a quote on another day gives 726.
                int tempX = 0;
                if (merge > 0) {
                    tempX = (merge - 1) * totalTimes;
                    // 这天是更新行情,在表格还需要加个时间
                    if (item.datetime != null && !item.datetime.startsWith(hourMinuteDay.substring(0, 8)) && merge > 0) {
                        tempX = tempX + totalTimes;
                    }
                }
                line = tempX;
                // line adds the in-day position to tempX as in fillOneDayItems, and before the
                // open it stays at tempX. Example: tempX 484 at 10:00 with a 09:30 open gives 484
                // + 30 + 1 = 515.
                if ((curTime.getTime() - startDate1.getTime()) >= 0 && (curTime.getTime() - endDate1.getTime()) < 0) {
                    line = (int) ((curTime.getTime() - startDate1.getTime()) / 1000 / 60);
                    // 数组从1开始 不包含第一次
                    line = tempX + line + 1;
                } else if ((curTime.getTime() - endDate1.getTime()) >= 0 && (curTime.getTime() - startDate2.getTime()) < 0) {
                    line = tempX + times;
                } else if ((curTime.getTime() - startDate2.getTime()) >= 0 && (curTime.getTime() - endDate2.getTime()) < 0) {
                    line = (int) ((curTime.getTime() - startDate2.getTime()) / 1000 / 60);
                    line = tempX + times + line;
                    // 包含中间休息时段
                    if (hours == 2) {
                        line += 1;
                    }
                } else if ((curTime.getTime() - endDate2.getTime()) >= 0) {
                    line = tempX + totalTimes;
                }

                if (httpData.historyItems != null && httpData.historyItems.size() > 0) {
                    // 补充前面的空数据,根据时间
                    if (httpData.historyItems.size() < line) {
                        // Listed days are handled in order until the first empty entry; curTempX
                        // is the first slot of the current day.
                        for (int dayIndex = 0; dayIndex < dayList.size(); dayIndex++) {
                            if (dayList.get(dayIndex).equals("")) {
                                break;
                            }
                            //获取到当前第几天开始位置
                            int curTempX = totalTimes * dayIndex;
                            hourMinuteDay = dayList.get(dayIndex).substring(0, 8);
                            // Day 0 checks slot 0 for the open point and prepends one if it is
                            // missing, priced as in the one-day fill.
                            if (dayIndex == 0) {
                                OHLCItem item_0 = httpData.historyItems.get(curTempX);
                                if (!(item_0.datetime.substring(8, item_0.datetime.length()).equals(startTime1.replace(":", "")))) {
                                    OHLCItem fill_item = new OHLCItem();
                                    fill_item.datetime = dayList.get(dayIndex).substring(0, 8) + startTime1.replace(":", "");
                                    fill_item.reference_price = (httpData.referencePrice != null && !TextUtils.isEmpty(httpData.referencePrice.get(fill_item.datetime.substring(0, 8)))) ? (httpData.referencePrice
                                            .get(fill_item.datetime.substring(0, 8))) : (preClosePrice_float + "");
                                    fill_item.closePrice = fill_item.reference_price;
                                    fill_item.tradeVolume = "0";
                                    fill_item.iopvPre = (httpData.referenceIOPVPrice != null && !TextUtils.isEmpty(httpData.referenceIOPVPrice.get(fill_item.datetime.substring(0, 8)))) ? (httpData.referenceIOPVPrice
                                            .get(fill_item.datetime.substring(0, 8))) : iopv_pre;

                                    if (httpData.historyItems.size() < line) {
                                        httpData.historyItems.add(0, fill_item);
                                    }
                                }
                            } else {
                                OHLCItem startItem = null;
                                try {
                                    // For later days, slot curTempX may lie past the end of the
                                    // list. An ArrayIndexOutOfBoundsException then leaves
                                    // startItem null, and a missing or wrongly timed start point
                                    // causes an open point to be inserted at curTempX.
                                    startItem = httpData.historyItems.get(curTempX);
                                } catch (ArrayIndexOutOfBoundsException ex) {
                                    // 当天开始位置还没有数据
                                }
                                if (!(startItem != null && startItem.datetime.substring(8, startItem.datetime.length()).equals(startTime1.replace(":", "")))) {
                                    OHLCItem fill_item = new OHLCItem();
                                    fill_item.datetime = dayList.get(dayIndex).substring(0, 8) + startTime1.replace(":", "");
                                    fill_item.reference_price = (httpData.referencePrice != null && !TextUtils.isEmpty(httpData.referencePrice.get(fill_item.datetime.substring(0, 8)))) ? (httpData.referencePrice
                                            .get(fill_item.datetime.substring(0, 8))) : (preClosePrice_float + "");
                                    fill_item.closePrice = fill_item.reference_price;
                                    fill_item.tradeVolume = "0";
                                    fill_item.iopvPre = (httpData.referenceIOPVPrice != null && !TextUtils.isEmpty(httpData.referenceIOPVPrice.get(fill_item.datetime.substring(0, 8)))) ? (httpData.referenceIOPVPrice
                                            .get(fill_item.datetime.substring(0, 8))) : iopv_pre;

                                    if (httpData.historyItems.size() < line) {
                                        httpData.historyItems.add(curTempX, fill_item);
                                    }
                                }
                            }

                            // 补充空间
                            int start = curTempX + 1; // 上面已经弄了一条数据了
                            if (start >= httpData.historyItems.size()) {
                                start -= 1;
                            }

                            // 最后一天只补到当前时间
                            int remainTimes = line - curTempX;
                            int startMaxTime = dayIndex == merge - 1 && remainTimes < times ? remainTimes + curTempX : times + curTempX;
                            // Slot i expects open + (i − curTempX) minutes on this day, with the
                            // same cursor and copy rules as the one-day loop.
                            for (int i = curTempX + 1; i < startMaxTime; i++) {
                                Date we = new Date();
                                // 从第一个区间开始
                                we.setTime(startDate1.getTime() + (i - curTempX) * 1000 * 60);
                                hourMinuteDay = dayList.get(dayIndex).substring(0, 8) + formatHourMinute(we);

                                OHLCItem nextItem = httpData.historyItems.get(start);
                                if (nextItem == null) {
                                    L.e("走势线数据异常");
                                    break;
                                }
                                if (!nextItem.datetime.equals(hourMinuteDay)) {
                                    if (!(i > start && start == httpData.historyItems.size() - 1))
                                        nextItem = httpData.historyItems.get(start - 1);
                                    OHLCItem fill_time_item = new OHLCItem();
                                    fill_time_item.averagePrice = nextItem.averagePrice;
                                    fill_time_item.closePrice = nextItem.closePrice;
                                    fill_time_item.datetime = hourMinuteDay;
                                    fill_time_item.tradeVolume = "0";
                                    fill_time_item.reference_price = nextItem.reference_price;
                                    fill_time_item.iopv = nextItem.iopv;
                                    fill_time_item.iopvPre = nextItem.iopvPre;
                                    if (httpData.historyItems.size() < line) {
                                        httpData.historyItems.add(i, fill_time_item);
                                    }
                                }
                                start++;
                                if (start >= httpData.historyItems.size()) {
                                    start -= 1;
                                }
                            }
                            // 补足时间点
                            int startPointTemp = (totalTimes + curTempX) > line && dayIndex == merge - 1 ? line : (totalTimes + curTempX);
                            int endTimeFlag = curTempX + times;
                            if (endTimeFlag < startPointTemp) {
                                OHLCItem nextItem = httpData.historyItems.get(start);
                                String endTimeItem = nextItem.datetime;
                                Date we = new Date();
                                we.setTime(endDate1.getTime() + 60 * 1000);
                                Date weV = new Date();
                                weV.setTime(endDate2.getTime() + 60 * 1000);
                                if (endTimeItem.endsWith(formatHourMinute(we)) || endTimeItem.endsWith(formatHourMinute(weV))) {
                                    //解决问题,之前收盘是多余的
                                    //收盘时候比开始的多1分钟
                                    httpData.historyItems.get(endTimeFlag - 1).averagePrice = nextItem.averagePrice;
                                    httpData.historyItems.get(endTimeFlag - 1).closePrice = nextItem.closePrice;
                                    httpData.historyItems.get(endTimeFlag - 1).tradeVolume = FormatUtility.formatStringToInt(httpData.historyItems.get(endTimeFlag - 1).tradeVolume)
                                            + FormatUtility.formatStringToInt(nextItem.tradeVolume) + "";
                                    httpData.historyItems.get(endTimeFlag - 1).reference_price = nextItem.reference_price;
                                    httpData.historyItems.get(endTimeFlag - 1).iopv = nextItem.iopv;
                                    httpData.historyItems.get(endTimeFlag - 1).iopvPre = nextItem.iopvPre;
                                    httpData.historyItems.remove(nextItem);
                                    if (start >= httpData.historyItems.size()) {
                                        start -= 1;
                                    }
                                }
                            }
                            // 下午市休息一小时，需要在表格点添加一个时间
                            // hours==1 不需要休息时间，maxX依旧为 totalTimes,==2,maxX=totalTimes+1
                            int startTime2Mill = 0;
                            // Second-session slots follow the one-day layout: hours 1 skips the
                            // start minute and inserts at i − 1, while hours 2 keeps it. Slot i
                            // maps to the second session's start plus i − curTempX − times
                            // minutes.
                            if (hours == 1) {
                                // 向后推移一分钟，终点也要后移一个时间点
                                startTime2Mill = endTimeFlag + 1;
                                startMaxTime = startPointTemp + 1;
                            } else {
                                startTime2Mill = endTimeFlag;
                                startMaxTime = startPointTemp;
                            }

                            for (int i = startTime2Mill; i < startMaxTime; i++) {
                                Date we = new Date();
                                // 从第二个区间开始
                                we.setTime(startDate2.getTime() + (i - curTempX - times) * 1000 * 60);
                                hourMinuteDay = dayList.get(dayIndex).substring(0, 8) + formatHourMinute(we);

                                OHLCItem nextItem = httpData.historyItems.get(start);
                                if (nextItem == null) {
                                    L.e("走势线数据异常");
                                    break;
                                }
                                if (!nextItem.datetime.equals(hourMinuteDay)) {
                                    if (!(i > start && start == httpData.historyItems.size() - 1)) {
                                        nextItem = httpData.historyItems.get(start - 1);
                                    } else if (hours == 1) {
                                        //  避免01分钟时间被填充
                                        try {
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
                                            long lastDateTime = sdf.parse(httpData.historyItems.get(start - 1).datetime).getTime() / 1000;
                                            long quoteTime = sdf.parse(nextItem.datetime).getTime() / 1000;
                                            // 时差大于一分钟
                                            if (quoteTime - lastDateTime > 60) {
                                                nextItem = httpData.historyItems.get(start - 1);
                                            }
                                        } catch (Exception e) {
                                            L.printStackTrace(e);
                                        }
                                    }
                                    OHLCItem fill_time_item = new OHLCItem();
                                    fill_time_item.averagePrice = nextItem.averagePrice;
                                    fill_time_item.closePrice = nextItem.closePrice;
                                    fill_time_item.datetime = hourMinuteDay;
                                    fill_time_item.tradeVolume = "0";
                                    fill_time_item.reference_price = nextItem.reference_price;
                                    fill_time_item.iopv = nextItem.iopv;
                                    fill_time_item.iopvPre = nextItem.iopvPre;

                                    if (httpData.historyItems.size() <= line) {// 防止重复添加数据
                                        if (hours == 2) {
                                            httpData.historyItems.add(i, fill_time_item); // 指定位置
                                        } else if (hours == 1) {
                                            httpData.historyItems.add(i - 1, fill_time_item); // 指定位置
                                        }
                                    }
                                }
                                start++;
                                if (start >= httpData.historyItems.size()) {
                                    start -= 1;
                                }
                            }
                        }
                    } else if (httpData.historyItems.size() > line) {
                        // When the list holds more than line points, the extra points are removed
                        // from the end.
                        while (httpData.historyItems.size() > line) {
                            httpData.historyItems.remove(httpData.historyItems.size() - 1);
                        }
                    }
                } else {
                    //这里要改.还有datetime要改  工作日  时间处理
                    httpData.historyItems = new CopyOnWriteArrayList<OHLCItem>();
                    // With no history, one day is built from the previous close exactly as in
                    // fillOneDayItems; line may include tempX but is capped by times and
                    // totalTimes.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    // 如果mainTime为null，注意java空指针大法
                    hourMinuteDay = sdf.format(curDate);
                    if (lastHourMinute == null) {
                        if (item.datetime != null) {
                            hourMinuteDay = item.datetime.substring(0, 8);
                        }
                    } else {
                        hourMinuteDay = lastHourMinute.substring(0, 8);
                    }
                    //startTime1处理
                    int startTime1Len = line >= times ? times : line;
                    for (int i = 0; i < startTime1Len; i++) {
                        Date we = new Date();
                        // 从第一个区间开始
                        we.setTime(startDate1.getTime() + i * 1000 * 60);
                        hourMinuteDay = hourMinuteDay.substring(0, 8) + formatHourMinute(we);

                        OHLCItem nextItem = new OHLCItem();
                        nextItem.closePrice = item.srcPreClosePrice;
                        nextItem.datetime = hourMinuteDay;
                        nextItem.tradeVolume = "0";
                        nextItem.reference_price = item.srcPreClosePrice;
                        nextItem.iopv = (item.IOPV == null) ? null : ("" + Math.round((FormatUtility.formatStringToDouble(item.IOPV)) * Math.pow(10, ival)));
                        nextItem.iopvPre = iopv_pre;

                        httpData.historyItems.add(nextItem);
                    }

                    // 补足时间点
                    int startPointTemp = 0;
                    if (line < totalTimes) {
                        startPointTemp = line;
                    } else {
                        startPointTemp = totalTimes;
                    }

                    int startTime2Mill = 0;
                    if (hours == 1) {
                        startTime2Mill = times + 1;
                        startPointTemp += 1;
                    } else {
                        startTime2Mill = times;
                    }

                    for (int i = startTime2Mill; i < startPointTemp; i++) {
                        Date we = new Date();
                        // 从第二个区间开始
                        we.setTime(startDate2.getTime() + (i - times) * 1000 * 60);
                        hourMinuteDay = hourMinuteDay.substring(0, 8) + formatHourMinute(we);

                        OHLCItem nextItem = new OHLCItem();
                        nextItem.closePrice = item.srcPreClosePrice;
                        nextItem.datetime = hourMinuteDay;
                        nextItem.tradeVolume = "0";
                        nextItem.reference_price = item.srcPreClosePrice;
                        nextItem.iopv = (item.IOPV == null) ? null : ("" + Math.round((FormatUtility.formatStringToDouble(item.IOPV)) * Math.pow(10, ival)));
                        nextItem.iopvPre = iopv_pre;
                        httpData.historyItems.add(nextItem);
                    }

                    // The generated day becomes the first dayList entry, so dayList must be
                    // non-null and non-empty here.
                    dayList.set(0, hourMinuteDay.substring(0, 8));
                }
            } catch (ParseException e) {
                // A failed session-time parse is logged, and the list keeps what was built so far.
                L.printStackTrace(e);
            }
        } else {
            // Without a numeric previous close, neither the ranges nor the slot count are set.
            L.e("没有昨收");
        }
    }

    /**
     * 根据走势类型处理线数据
     *
     * @param item      请求item，表格点，折线等信息
     * @param timeframe 线走势类型，分为一日线、五日线
     * @param component 回调
     */
    public void send(QuoteItem item, String timeframe, int mode, IResponseCallback component) {
        // Mode 0 goes by code to the unpadded path. Modes 1 and 2 take the padded path, reusing
        // the mode as the session flag for the fill, and cff ids use requestCffChart. Any other
        // mode gets −4.
        if (mode == 0) {
            this.send(item.id, timeframe, item.subtype, component);

        } else if (mode == 1 || mode == 2) {
            // Empty ids also go through requestChart, which reports −4 for them.
            if (TextUtils.isEmpty(item.id) || !item.id.endsWith("cff")) {
                requestChart(item.id, timeframe, item.subtype, component, new IRequestInfoCallback() {
                    @Override
                    public void callback(HttpData httpData) {
                        handleChartResponse(httpData, timeframe, item, mode, component);
                    }

                    @Override
                    public void exception(ErrorInfo errorInfo) {
                        deliverError(component, errorInfo);
                    }
                });
            } else {
                requestCffChart(item, timeframe, mode, component);
            }
        } else {
            if (component != null) {
                deliverError(component, -4, "参数有误");
            }
        }
    }

    /**
     * 根据走势类型处理线数据
     *
     * @param item      请求item，表格点，折线等信息
     * @param timeframe 线走势类型，分为一日线、五日线
     * @param component 回调
     */
    public void send(QuoteItem item, String timeframe, IResponseCallback component) {
        // Defaults to mode 2, the layout that gives the second session's start minute its own
        // slot.
        this.send(item, timeframe, 2, component);
    }

    public void send(String stock_code, String timeframe, int mode, IResponseCallback component) {
        // No subtype is passed on this path.
        this.send(stock_code, timeframe, mode, null, component);
    }

    /**
     * 走势线
     */
    public void send(String code, String timeframe, int mode, String subtype, IResponseCallback component) {
        // Mode 0 uses the code-based path with the given subtype; in modes 1 and 2, later requests
        // use the subtype of the fetched quote item.
        if (mode == 0) {
            this.send(code, timeframe, subtype, component);
        } else if (mode == 1 || mode == 2) {
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(timeframe)) {
                if (component != null) {
                    deliverError(component, -4, "参数有误");
                }
                return;
            }
            // 请求code的详情
            QuoteDetailRequest detailRequest = new QuoteDetailRequest();
            // Modes 1 and 2 need a QuoteItem, so the quote detail is fetched first. If it has no
            // items, an error is delivered.
            detailRequest.send(code, new IResponseInfoCallback() {
                @Override
                public void callback(Response r) {
                    QuoteResponse httpData = (QuoteResponse) r;
                    QuoteItem item = null;
                    // Only the first quote item is used.
                    if (httpData.quoteItems != null && httpData.quoteItems.size() > 0) {
                        item = httpData.quoteItems.get(0);
                    }
                    if (item == null) {
                        if (component != null) {
                            deliverError(component, -4, "参数有误");
                        }
                        return;
                    }
                    ChartRequest.this.send(item, timeframe, mode, component);
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(component, errorInfo);
                }
            });
        } else {
            if (component != null) {
                deliverError(component, -4, "参数有误");
            }
        }
    }

    /**
     * 通过code处理线数据
     *
     * @param code      区分大小写,必须
     * @param timeframe 线走势类型
     * @param component 回调
     */
    public void send(String code, String timeframe, IResponseCallback component) {
        // Fetches the quote detail and charts its first item with the default mode 2; an empty
        // quote list ends with −4.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(timeframe)) {
            if (component != null) {
                deliverError(component, -4, "参数有误");
            }
            return;
        }
        // 请求code的详情
        QuoteDetailRequest detailRequest = new QuoteDetailRequest();
        detailRequest.send(code, new IResponseInfoCallback() {
            @Override
            public void callback(Response r) {
                QuoteResponse httpData = (QuoteResponse) r;
                QuoteItem item = null;
                if (httpData.quoteItems != null && httpData.quoteItems.size() > 0) {
                    item = httpData.quoteItems.get(0);
                }
                if (item == null) {
                    if (component != null) {
                        deliverError(component, -4, "参数有误");
                    }
                    return;
                }
                ChartRequest.this.send(item, timeframe, component);
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(component, errorInfo);
            }
        });
    }

    /**
     * 根据走势类型处理线数据
     *
     * @param code      股票代码,区分大小写
     * @param timeFrame 线走势类型
     * @param component 回调
     */
    @Deprecated
    public void send(final String code, final String timeFrame, String subtype, int mode, IResponseCallback component) {
        // Older path. It routes cff and exchange codes like requestChart; other codes request
        // "/line" with the newest one-day cached time as Param, and the parsed reply goes straight
        // to the component with no cache merge, lock or padding.
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(timeFrame)) {
            if (code.endsWith("cff")) {
                requestCffChartByCode(code, timeFrame, subtype, component);
                return;
            }

            boolean isExchangeUrl = ExchangeUtil.exchangeCode(code);
            if (isExchangeUrl) {
                ChartExchangeRequest request = new ChartExchangeRequest();
                request.send(code, timeFrame, component);
                return;
            }

            IRequestInfoCallback get = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData httpData) {
                    // The market is the text after the first dot of the lowercased, trimmed code,
                    // while parsing still receives the code as given.
                    String cur_code = code.toLowerCase().trim();
                    String market = cur_code.substring(cur_code.indexOf(".") + 1);
                    ChartResponse response = ChartParser.parseHttpChart(httpData, code, timeFrame, market, subtype);
                    component.callback(response);
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(component, errorInfo);
                }
            };

            // The one-day cache is read for the Param whatever the time frame is.
            CopyOnWriteArrayList<OHLCItem> tempItems = CacheChartOneDay.getInstance().getFromCache(code);
            String paramDate = null;
            if (tempItems != null && tempItems.size() > 0) {
                OHLCItem cacheItem = tempItems.get(tempItems.size() - 1);
                if (cacheItem != null) {
                    paramDate = cacheItem.datetime;
                }
            }
            String permis;
            String market;
            try {
                permis = MarketPermission.getInstance().getPermission(code);
                // Only a null permission is rejected here; an empty one sends the request without
                // the permis parameter.
                if (permis == null) {
                    if (component != null) {
                        deliverError(component, -8, "抱歉,您无该股票类型权限");
                    }
                    return;
                }
                // Codes ending "sh" or "sz" use the "pb" market host, and other codes use the
                // market mapped from the permission.
                if (code.endsWith("sh") || code.endsWith("sz")) {
                    //如果是中国,使用股票包
                    market = "pb";
                } else {
                    market = MarketPermission.getInstance().getMarket(permis);
                }
            } catch (Exception e) {
                L.printStackTrace(e);
                deliverError(component, -4, "参数有误");
                return;
            }
            //传输参数,分别为:
            //Token:登录所获Token
            //Symbol:股票代码
            //permis:该账号在所移动市场的权限值
            get(market, "/line"
                    , TextUtils.isEmpty(permis) ? new String[][]{{"Token", AppInfo.token}, {"Symbol", code}
                            , {"Param", paramDate}}
                    : new String[][]{{"Token", AppInfo.token}, {"Symbol", code}
                    , {"Param", paramDate}, {"permis", permis}}
                    , get
                    , verSion);
        } else {
            if (component != null) {
                deliverError(component, -4, "参数有误");
            }
        }
    }

    /**
     * 获取1日5日分钟线
     *
     * @param code       股票代码,区分大小写
     * @param time_frame 线走势类型
     * @param component  回调
     */
    public void send(final String code, final String time_frame, final String subtype, IResponseCallback component) {
        // Mode 0 path: the request goes through requestChart, the reply is handled by
        // handleChartResponseByCode, and errors go to deliverError.
        requestChart(code, time_frame, subtype, component, new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                handleChartResponseByCode(httpData, time_frame, code, subtype, component);
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(component, errorInfo);
            }
        });
    }
}
