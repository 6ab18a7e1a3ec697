/*
 * Fetches one-day and five-day minute trend lines for an instrument and shapes them for display.
 * Requests are routed by id. Ids ending in cff go to a "/line" call parsed by ChartParser2, and
 * ids that ExchangeUtil.exchangeCode accepts are handed to ChartExchangeRequest. All other ids
 * look up a permission and market and send the time of the last cached minute as Param. Replies on
 * the mode 0 path are merged into the ChartCacheRouter cache, trimmed to five trading days for the
 * five-day type, and written back. The mode 1 and 2 paths first obtain a QuoteItem and let
 * ChartParser build the chart, while fillOneDayChart and fillFiveDayChart pad missing minutes from
 * the MarketInfo session times. Cache reads, merges and request setup for one id are serialized by
 * synchronizing on the interned id string.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AfterPlateTrendCache;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 分时、五日走势线请求
 */
public class ChartRequestV2 extends Request {

    /** 查询QuoteItem的时候请求的字段id */
    private final int[] fieldIds = new int[] {3, 11, 51, 52};

    /**
     * 取本地走势线缓存与盘后缓存中较新的最后一条数据时间
     *
     * @param type 走势线的类型
     * @param id 品种id
     * @return 最后一条数据的时间，均无数据时为null
     */
    private String getLastDatetime(String type, String id) {
        // Reads two sources: the trend cache for this type and id, and the after-hours cache
        // (AfterPlateTrendCache) for the id alone. Either may return null.
        CopyOnWriteArrayList<OHLCItem> ohlCachelist = ChartCacheRouter.getInstance().getFromCache2(type, id);
        CopyOnWriteArrayList<OHLCItem> removeLastItemList = AfterPlateTrendCache.getInstance().getFromCache(id);// 盘后数据

        // A missing list is replaced by an empty one, so the size checks below need no null
        // handling.
        if (ohlCachelist == null) {
            ohlCachelist = new CopyOnWriteArrayList<>();
        }

        if (removeLastItemList == null) {
            removeLastItemList = new CopyOnWriteArrayList<>();
        }

        OHLCItem ohlcItem = null;
        long cur = 0;

        OHLCItem xqohlcItem = null;
        long xqcur = 0;

        // Only the last element of each list counts. A null last element leaves its item null, so
        // that list drops out of the comparison below.
        if (ohlCachelist.size() > 0) {
            ohlcItem = ohlCachelist.get(ohlCachelist.size() - 1);
            if (ohlcItem != null) {
                cur = FormatUtility.formatStringToLong(ohlcItem.datetime);
            }
        }

        if (removeLastItemList.size() > 0) {
            xqohlcItem = removeLastItemList.get(removeLastItemList.size() - 1);
            if (xqohlcItem != null) {
                xqcur = FormatUtility.formatStringToLong(xqohlcItem.datetime);
            }
        }

        // Picks the later of the two last times by comparing their numeric forms. On a tie the
        // after-hours datetime is returned. With only one list holding data, its time is used.
        // With neither, the result is null, and callers then send a request without a usable start
        // time.
        String lastDate = ohlcItem != null && xqohlcItem != null ?
                cur > xqcur ?
                        ohlcItem.datetime :
                        xqohlcItem.datetime :
                ohlcItem != null ?
                        ohlcItem.datetime :
                        xqohlcItem != null ?
                                xqohlcItem.datetime :
                                null;

        return lastDate;
    }

    /**
     * 在指定位置插入字符串
     * 
     * @param origin 需要处理的字符串
     * @param ins 插入的字符
     * @param loc 插入的位置
     */
    private String insertAt(String origin, String ins, int loc) {
        // A null origin becomes seven spaces so substring does not throw. loc must lie between 0
        // and the string's length. Example: insertAt("0930", ":", 2) gives "09:30", the form the
        // HH:mm parsers in this class expect.
        if (origin == null) {
            origin = "       ";
        }
        return origin.substring(0, loc) + ins + origin.substring(loc, origin.length());
    }

    /**
     * 将日期格式化为时分(HHmm)
     *
     * @param date 标准时间形式
     * @return HHmm形式的时间
     */
    private String formatHourMinute(Date date) {
        // The result is the four-digit time used as the tail of yyyyMMddHHmm item datetimes, e.g.
        // 9:31 gives "0931". A new formatter is built on every call rather than shared.
        SimpleDateFormat format = new SimpleDateFormat("HHmm");
        String chartTime = format.format(date);
        return chartTime;
    }

    /**
     * 将HH:mm格式的时间解析为日期
     *
     * @param datetime HH:mm格式的时间
     * @return 解析后的时间，解析失败时为null
     */
    private Date parseHourMinute(String datetime) {
        // With only hours and minutes in the pattern, the parsed Date falls on the epoch day in
        // the default time zone. It can therefore be compared directly with the session boundaries
        // that the fill methods parse the same way.
        SimpleDateFormat fm = new SimpleDateFormat("HH:mm");
        Date chartLastHourMinute = null;
        try {
            chartLastHourMinute = fm.parse(datetime);
        } catch (ParseException e) {
            // A parse failure is only logged, and the caller receives null.
            L.printStackTrace(e);
        }
        return chartLastHourMinute;
    }

    /**
     * 只保留最近五个交易日的数据
     *
     * @param historyItems 走势线数据
     * @return 剪辑后的数据
     */
    private CopyOnWriteArrayList<OHLCItem> trimToFiveDays(CopyOnWriteArrayList<OHLCItem> historyItems) {
        // Null input returns null. Otherwise the list is changed in place and the same instance is
        // returned.
        if (historyItems == null) {
            return null;
        }

        // 只截取前五天数据
        ArrayList<Integer> arrayList = new ArrayList<Integer>();
        // dayNumber counts day changes while walking from the newest item backwards. The first
        // eight characters of each datetime are taken as its day.
        int dayNumber = 0;
        String startDate = "";
        for (int i = historyItems.size() - 1; i >= 0; i--) {
            // A new day is counted whenever the day prefix differs from the previously seen one,
            // so the list is expected in time order. Every item needs a non-null datetime of at
            // least eight characters.
            if (startDate.equals("") || !startDate.equals(historyItems.get(i).datetime.substring(0, 8))) {
                startDate = historyItems.get(i).datetime.substring(0, 8);
                dayNumber++;
            }

            // From the first item of a sixth day onward, each older item is marked for removal.
            // Example: a list spread over six days loses every item of its oldest day.
            if (dayNumber > 5) {
                arrayList.add(i);
            }
        }
        // Indices were collected from high to low, so removing them in that order never shifts an
        // index still waiting to be removed. Adding 0 unboxes the Integer, which selects
        // List.remove(int) to remove by position instead of List.remove(Object) searching for an
        // equal element.
        for (int j = 0; j < arrayList.size(); j++) {
            historyItems.remove(arrayList.get(j) + 0);
        }
        return historyItems;
    }

    /**
     * 合并新旧走势线数据
     *
     * @param oldData 缓存中的旧数据
     * @param newData 网络返回的新数据
     * @return 返回的数据为合并后的数据
     */
    private CopyOnWriteArrayList<OHLCItem> mergeHistory(CopyOnWriteArrayList<OHLCItem> oldData, CopyOnWriteArrayList<OHLCItem> newData) {
        // Null or empty new data returns oldData untouched. Otherwise oldData must be non-null,
        // and it is modified in place by the insertion below.
        if (newData != null && newData.size() != 0) {// 合并新旧走势图数据
            // The first new item's time alone decides where the whole new block is spliced into
            // the old list.
            long tmp = FormatUtility.formatStringToLong(newData.get(0).datetime);
            int i = -1;
            long source = -1;

            // Scans old items from newest to oldest for the first one not later than the new
            // block's start. A null old item is compared using whatever FormatUtility returns for
            // "-1".
            for (int j = oldData.size() - 1; j >= 0; j--) {
                OHLCItem ohlcItem = oldData.get(j);
                if (ohlcItem != null)
                    source = FormatUtility.formatStringToLong(ohlcItem.datetime);
                else
                    source = FormatUtility.formatStringToLong("-1");
                // Old item strictly earlier: the new block goes right after it, and i records
                // where the block starts.
                if (tmp > source) {
                    i = j + 1;
                    oldData.addAll(j + 1, newData);
                    break;
                } else if (tmp == source) {
                    i = j;
                    oldData.addAll(j, newData);
                    break;
                }
            }
            // No old item is earlier or equal, which includes an empty old list, so the new block
            // goes to the front.
            if (i < 0) {
                i = 0;
                oldData.addAll(0, newData);
            }
            // The result is a new list holding the old items before position i plus the whole new
            // block. Old items from the overlapping minute onward are left out. Example: old items
            // ending 0930, 0931, 0932 and new items ending 0932, 0933 give i = 2, and the copy
            // holds old 0930, old 0931, new 0932, new 0933.
            CopyOnWriteArrayList<OHLCItem> historyItems = new CopyOnWriteArrayList<OHLCItem>();
            historyItems.addAll(oldData.subList(0, i + newData.size()));
            return historyItems;
        }
        return oldData;
    }

    /**
     * 处理分时走势线数据
     * 按交易时段补齐缺失的分钟数据
     *
     * @param item 行情快照
     * @param mode 走势线的样式
     * @param historyResponse 走势线数据，补齐结果写回其中
     */
    private void fillOneDayChart(QuoteItem item, int mode, ChartResponse historyResponse) {
        // For non-cff ids, the QuoteItem's market, previous close, previous IOPV and datetime are
        // overwritten from the one-day reference caches for the response's day before the previous
        // close is read below.
        if (!item.id.endsWith(".cff"))
            applyPreCloseInfo("ChartTypeOneDay", item, historyResponse);

        CopyOnWriteArrayList<OHLCItem> historyItems = historyResponse.historyItems;
        String datetime = historyResponse.mainTime;
        float preclosePrice;
        // cff items take the previous close from srcPreClosePrice, formatted for their market and
        // subtype. Other ids use the preClosePrice just filled in. Without a numeric value the
        // response is returned unpadded.
        if (item.id.endsWith(".cff")) {
            if (!FormatUtility.couldNum(item.srcPreClosePrice)) {
                L.e("没有昨收");
                return;
            }
            preclosePrice =
                    FormatUtility.formatStringToFloat(
                            FormatUtility.formatPrice(
                                    item.srcPreClosePrice,
                                    item.market,
                                    item.subtype
                            )
                    );
        } else {
            if (!FormatUtility.couldNum(item.preClosePrice)) {
                L.e("没有昨收");
                return;
            }
            preclosePrice = FormatUtility.formatStringToFloat(item.preClosePrice);
        }

        // Session times are looked up by market plus subtype first, then by market alone. Without
        // a timezone table the response stays as parsed.
        MarketInfoItem info = MarketInfo.get(item.market + item.subtype);

        if (info == null || info.timezone == null) {
            info = MarketInfo.get(item.market);
        }

        if (info == null || info.timezone == null) {
            return;
        }

        // timezone[0] holds the morning open and close and timezone[1] the afternoon open and
        // close, as four-digit times. For example, "0930" becomes "09:30" after insertAt.
        String[][] timezone = info.timezone;
        String startTime = insertAt(timezone[0][0], ":", 2);
        String mTime = insertAt(timezone[0][1], ":", 2);
        String aTime = insertAt(timezone[1][0], ":", 2);
        String endTime = insertAt(timezone[1][1], ":", 2);

        // All four boundaries and the reference minute are parsed with this one pattern, so they
        // fall on the same epoch day and can be subtracted directly.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

        Date start;// 开盘时间
        Date manEnd;// 午盘结束时间
        Date amStart;// 下午开盘时间
        Date pmEnd;// 收盘时间

        // 当前时间
        Date curDate = new Date();
        Date chartLastHourMinute = null;

        // 数组长度
        int timesArraysize;
        try {
            start = simpleDateFormat.parse(startTime);
            manEnd = simpleDateFormat.parse(mTime);
            amStart = simpleDateFormat.parse(aTime);
            pmEnd = simpleDateFormat.parse(endTime);

            // 根据 该品种的 时间段 计算 走势线 数组的长度
            timesArraysize = (int) (manEnd.getTime() - start.getTime()) / 1000 / 60 +1; // 上午的数据
            // The morning counts both of its end minutes. The afternoon also counts both only in
            // mode 2, while mode 1 leaves out one afternoon minute. Example: sessions 09:30-11:30
            // and 13:00-15:00 give 121 + 121 = 242 slots in mode 2 and 121 + 120 = 241 in mode 1.
            timesArraysize +=
                    mode == 2 ?
                            (int) (pmEnd.getTime() - amStart.getTime()) / 1000 / 60 + 1 :
                            (int) (pmEnd.getTime() - amStart.getTime()) / 1000 / 60;// 下午数据
            // totalTimes keeps the full-day slot count. The local timesArraysize is later
            // shortened to the current position.
            historyResponse.totalTimes = timesArraysize;
            // morningSize is also the index of the first afternoon slot, 121 in the example above.
            int morningSize = (int) (manEnd.getTime() - start.getTime()) / 1000 / 60 + 1; // 上午的分钟数

            // Defaults to the device clock, reduced to HH:mm so it shares the epoch day with the
            // session boundaries.
            chartLastHourMinute = simpleDateFormat.parse(simpleDateFormat.format(curDate));
            try {
                // The reference minute is taken from the first usable source: the response's
                // mainTime, then the quote's datetime, then the last history item. The first two
                // each need more than twelve characters. Any exception here keeps the device-clock
                // value.
                if (datetime != null && datetime.length() > 12) {
                    chartLastHourMinute =
                            parseHourMinute(
                                    insertAt(FormatUtility.formatToChartTime(datetime), ":", 2)
                            );

                } else if (item.datetime != null && item.datetime.length() > 12) {
                    chartLastHourMinute =
                            parseHourMinute(
                                    insertAt(
                                            FormatUtility.formatToChartTime(item.datetime),
                                            ":",
                                            2
                                    )
                            );

                } else if (historyItems != null && historyItems.size() > 0) {
                    chartLastHourMinute =
                            parseHourMinute(
                                    insertAt(
                                            FormatUtility.formatToChartTime(
                                                    historyItems.get(historyItems.size() - 1).datetime
                                            ),
                                            ":",
                                            2
                                    )
                            );
                }
            } catch (Exception e) {
                L.printStackTrace(e);
            }

            // nowTimesIndex is how many slots the chart should hold up to the reference minute.
            // Padding never grows the list past it, and a longer list is cut back to it.
            int nowTimesIndex = 0;                           //当前时间数组下标
            // Before the morning open, a cff market shows no slots.
            if(chartLastHourMinute.getTime() - start.getTime() < 0){    //开盘前
                if("cff".equals(item.market)){
                    nowTimesIndex = 0;
                }else{  //其他市场
                    // Other markets without history also start at zero slots.
                    if(historyItems == null || historyItems.size() <= 0){   //还没有走势线数据的 直接为0
                        nowTimesIndex = 0;
                    }else{
                        String histDateTime = historyItems.get(historyItems.size() - 1).datetime;
                        // When mainTime and the last history item name different days, the one-day
                        // cache for the id is cleared and the history is dropped from both the
                        // local variable and the response, so the flat fill below builds the
                        // chart.
                        if (!TextUtils.isEmpty(datetime) && !TextUtils.isEmpty(histDateTime)
                                && datetime.length() >= 8 && histDateTime.length() >= 8
                                && !datetime.substring(0, 8).equals(histDateTime.substring(0, 8))) {
                            //不是在同一天时 走势线长度为0
                            ChartCacheRouter.getInstance().removeCache2("ChartTypeOneDay", item.id); //清空走势线缓存
                            nowTimesIndex = 0;
                            historyItems = null;
                            historyResponse.historyItems = null;
                        } else {
                            // Same day before the open: the existing items are kept as they are.
                            nowTimesIndex = historyItems.size();
                        }
                    }
                }
            }else if (chartLastHourMinute.getTime() - start.getTime() >= 0 && chartLastHourMinute.getTime() - manEnd.getTime() < 0) {    //上午开盘中
                // During the morning, the count is the minutes since the open plus one, never
                // below one. Example: 10:00 with a 09:30 open gives 31.
                nowTimesIndex = (int) (chartLastHourMinute.getTime() - start.getTime()) / 1000 / 60 + 1;
                if (nowTimesIndex < 1) nowTimesIndex = 1;
            }else if (chartLastHourMinute.getTime() - manEnd.getTime() >= 0 && chartLastHourMinute.getTime() - amStart.getTime() < 0){    //中午休息时间
                // From the morning close up to the afternoon open, exactly the morning's slots are
                // due. The morning-close minute itself falls here.
                nowTimesIndex = morningSize;
            }else if (chartLastHourMinute.getTime() - amStart.getTime() >= 0 && chartLastHourMinute.getTime() - pmEnd.getTime() < 0) {   //下午开盘中
                // In the afternoon, the count continues from morningSize by the minutes since the
                // afternoon open. Example: 13:05 with a 13:00 afternoon open gives 121 + 5 = 126.
                nowTimesIndex = morningSize + (int) (chartLastHourMinute.getTime() - amStart.getTime()) / 1000 / 60;

                // Mode 2 gives the afternoon opening minute its own slot, so 13:05 becomes 127.
                if (mode == 2) nowTimesIndex += 1;
            }else if (chartLastHourMinute.getTime() - pmEnd.getTime() >= 0) {   //收盘后
                // At or after the close, the whole day is due.
                nowTimesIndex = timesArraysize;
            }


            // The price range is computed on the list as it stands before any padding. The
            // distance value at index 2 is not stored on the response.
            float[] array = computeChartRange(historyItems, preclosePrice);
            historyResponse.maxClosePrice = array[0];
            historyResponse.minClosePrice = array[1];
            historyResponse.preCloceFloat = preclosePrice;
            historyResponse.maxVolume = array[3];//最大成交量

            // ---------------------------------根据历史分钟线的数据进行补齐 -----------------------------------------
            if (historyItems != null && historyItems.size() > 0) {//判断http返回的数据是否为空，如果不为空拼接历史数据到分时之中
                if (historyItems.size() < nowTimesIndex) {
                    OHLCItem ohlcItem = historyItems.get(0);

                    // If the first item is not at the open minute, a synthetic open item with zero
                    // volume goes in front. It is priced at that day's entry in referencePrice
                    // when present, else at the previous close.
                    if (!ohlcItem.datetime.substring(8, ohlcItem.datetime.length()).equals(startTime.replace(":", ""))) {
                        OHLCItem tempItem = new OHLCItem();
                        tempItem.datetime = historyItems.get(0).datetime.substring(0, 8) + startTime.replace(":", "");

                        if (historyResponse.referencePrice != null && !TextUtils.isEmpty(historyResponse.referencePrice.get(tempItem.datetime.substring(0, 8)))) {
                            tempItem.reference_price = historyResponse.referencePrice.get(tempItem.datetime.substring(0, 8));
                        } else {
                            tempItem.reference_price = "" + preclosePrice;
                        }

                        tempItem.closePrice = tempItem.reference_price;
                        tempItem.tradeVolume = "0";
                        // The synthetic item's iopvPre comes from that day's referenceIOPVPrice
                        // entry, else from the quote's preIOPV.
                        if (historyResponse.referenceIOPVPrice != null && !TextUtils.isEmpty(historyResponse.referenceIOPVPrice.get(tempItem.datetime.substring(0, 8)))) {
                            tempItem.iopvPre = historyResponse.referenceIOPVPrice.get(tempItem.datetime.substring(0, 8));
                        } else {
                            tempItem.iopvPre = item.preIOPV;
                        }

                        if (historyItems.size() < nowTimesIndex) {
                            historyItems.add(0, tempItem);
                        }
                    }


                    // index walks the existing items in step with the expected minute i. It starts
                    // at the second item because slot 0 now holds the open. A one-item list starts
                    // at 0.
                    int index = 1;

                    if (index >= historyItems.size()) {//判断索引是否越界
                        index = 0;
                    }

                    // Every padded item takes the day of the item at index, so this path assumes
                    // all items belong to one day.
                    String startTimeValue = historyItems.get(index).datetime.substring(0, 8);
                    /*
                     * 拼接上午的历史分时数据
                     */
                    int tempMTime = nowTimesIndex >= morningSize ? morningSize : nowTimesIndex;

                    // Expected morning minutes run from the open plus one minute up to the smaller
                    // of morningSize and nowTimesIndex.
                    for (int i = 1; i < tempMTime; i++) {
                        Date date = new Date();
                        date.setTime(start.getTime() + i * 1000 * 60);//时间戳

                        String freatTime = startTimeValue + formatHourMinute(date);//拼接时间戳

                        // A null item stops the morning padding, but the afternoon steps still
                        // run.
                        OHLCItem endItem = historyItems.get(index);
                        if (endItem == null) {
                            L.e("走势线数据异常");
                            break;
                        }

                        // When the item at index is not the expected minute, a copy of the
                        // previous item's prices with zero volume is inserted at slot i. If index
                        // already sits on the last item and i has passed it, the data has run out
                        // and the last item itself is carried forward.
                        if (!endItem.datetime.equals(freatTime)) {// 根据计算出的时间与请求到的数据里面的时间做比对，不一致，去数据填充历史数据
                            if (i <= index || index != historyItems.size() - 1) {
                                endItem = historyItems.get(index - 1);
                            }

                            OHLCItem mergeItem = new OHLCItem();
                            mergeItem.averagePrice = endItem.averagePrice;
                            mergeItem.closePrice = endItem.closePrice;
                            mergeItem.datetime = freatTime;
                            mergeItem.tradeVolume = "0";
                            mergeItem.reference_price = endItem.reference_price;
                            mergeItem.iopv = endItem.iopv;
                            mergeItem.iopvPre = endItem.iopvPre;

                            // Insertion stops once the list reaches nowTimesIndex, but index keeps
                            // advancing so the loop still ends cleanly.
                            if (historyItems.size() < nowTimesIndex) {//判断 如果数据小于算出来的长度，则数据填充到data中去
                                historyItems.add(i, mergeItem);
                            }
                        }

                        // After an insertion at i, the unmatched item has moved up one place, so
                        // incrementing index keeps pointing at it. index is clamped to the last
                        // element so get never goes past the end.
                        index++;
                        if (index >= historyItems.size()) {
                            index--;
                        }
                    }

                    // From here, timesArraysize is the end of the slots to fill: the smaller of
                    // the full day and nowTimesIndex.
                    if (nowTimesIndex < timesArraysize) {//取当前时间长度与整天长度中较短的
                        timesArraysize = nowTimesIndex;
                    }

                    // This step runs only when afternoon slots are due. An item stamped one minute
                    // after the morning close, or one minute after the day's close, is folded into
                    // the last morning slot: it takes that item's prices, adds its volume, and the
                    // item is removed. Example: with an 11:30 morning close, an 11:31 item merges
                    // into 11:30.
                    if (morningSize < timesArraysize) { //午盘结束后一分钟或收盘后一分钟的数据合并到上午最后一分钟
                        OHLCItem item1 = null;
                        item1 = historyItems.get(index);
                        String tempDateTime = item1.datetime;

                        Date date = new Date();
                        date.setTime(manEnd.getTime() + 1000 * 60); //午盘结束后一分钟

                        Date date1 = new Date();
                        date1.setTime(pmEnd.getTime() + 1000 * 60);//收盘后一分钟

                        String datetime1 = formatHourMinute(date);
                        String datetime2 = formatHourMinute(date1);

                        if (tempDateTime.endsWith(datetime1) || tempDateTime.endsWith(datetime2)) {
                            historyItems.get(morningSize - 1).averagePrice = item1.averagePrice;
                            historyItems.get(morningSize - 1).closePrice = item1.closePrice;
                            historyItems.get(morningSize - 1).tradeVolume = FormatUtility.formatStringToInt(historyItems.get(morningSize - 1).tradeVolume) + FormatUtility.formatStringToInt(item1.tradeVolume) + "";
                            historyItems.get(morningSize - 1).reference_price = item1.reference_price;
                            historyItems.get(morningSize - 1).iopv = item1.iopv;
                            historyItems.get(morningSize - 1).iopvPre = item1.iopvPre;
                            // Removal is by object identity and shortens the list, so index is
                            // pulled back if it now points past the end.
                            historyItems.remove(item1);

                            if (index >= historyItems.size()) {
                                index--;
                            }
                        }
                    }
                    /*
                     * 拼接下午的历史数据
                     */
                    int stTime = morningSize;

                    // Mode 1 has no slot for the afternoon opening minute. Both loop bounds move
                    // up by one, and items go in at j - 1. Example: with morningSize 121, j = 122
                    // expects 13:01 and inserts at 121.
                    if (mode == 1) {
                        stTime += 1;
                        timesArraysize += 1;
                    }

                    for (int j = stTime; j < timesArraysize; j++) {
                        Date date = new Date();
                        // The expected afternoon minute is the afternoon open plus the slot's
                        // distance from morningSize.
                        date.setTime(amStart.getTime() + (j - morningSize) * 1000 * 60);

                        String hourMinute = formatHourMinute(date);
                        String dateTime1 = startTimeValue + hourMinute;

                        OHLCItem o1 = historyItems.get(index);

                        if (o1 == null) {
                            L.e("走势线数据异常");
                            return;
                        }

                        // Same carry-forward rule as the morning loop, except that insertion is
                        // allowed while the size is at most nowTimesIndex.
                        if (!o1.datetime.equals(dateTime1)) {
                            if (j <= index || index != historyItems.size() - 1) {
                                o1 = historyItems.get(index - 1);
                            }

                            OHLCItem item1 = new OHLCItem();
                            item1.averagePrice = o1.averagePrice;
                            item1.closePrice = o1.closePrice;
                            item1.datetime = dateTime1;
                            item1.tradeVolume = "0";
                            item1.reference_price = o1.reference_price;
                            item1.iopv = o1.iopv;
                            item1.iopvPre = o1.iopvPre;//拼接历史数据
                            if (historyItems.size() <= nowTimesIndex) {
                                if (mode == 2)
                                    historyItems.add(j, item1);
                                else if (mode == 1) {
                                    historyItems.add(j - 1, item1);
                                }
                            }
                        }

                        index++;
                        if (index >= historyItems.size()) {
                            index--;
                        }
                    }
                    // The padded list is the same object as historyResponse.historyItems, so the
                    // response already holds the result.
                    return;
                } else {
                    // The list already reaches nowTimesIndex. In mode 2, an afternoon-open copy of
                    // the last morning item can be inserted at morningSize when the formatted
                    // afternoon open differs from the configured one. Anything past nowTimesIndex
                    // is then dropped.
                    if (mode == 2) {
                        if (historyItems.size() > morningSize) {
                            OHLCItem item1 = historyItems.get(morningSize - 1);
                            String amDateTime = item1.datetime.substring(0, 8);
                            Date date = new Date();
                            date.setTime(amStart.getTime());//下午开盘时间
                            amDateTime += formatHourMinute(date);//拼接时间戳

                            if (!amDateTime.substring(8, 12).equals(aTime.replace(":", ""))) {

                                OHLCItem endItem = new OHLCItem();
                                endItem.averagePrice = item1.averagePrice;
                                endItem.closePrice = item1.closePrice;
                                endItem.datetime = amDateTime;
                                endItem.tradeVolume = "0";
                                endItem.iopv = item1.iopv;
                                endItem.iopvPre = item1.iopvPre;
                                endItem.reference_price = item1.reference_price;

                                if (historyItems.size() <= nowTimesIndex) {
                                    historyItems.add(morningSize, endItem);
                                }
                            }
                        }
                    }


                    // Items beyond the reference minute are removed from the end. For example, a
                    // 130-item list with nowTimesIndex 126 loses its last four.
                    if (historyItems.size() > nowTimesIndex) {//超出当前时间长度的数据删除
                        while (historyItems.size() > nowTimesIndex) {
                            historyItems.remove(historyItems.size() - 1);
                        }
                    }
                }
            } else {

                // ---------------------------------无历史数据时以昨收填充 -----------------------------------------
                historyResponse.historyItems = new CopyOnWriteArrayList<OHLCItem>();
                // Without history the day is drawn flat. Every slot gets the formatted previous
                // close as both close and reference price, zero volume, and the quote's preIOPV
                // for both IOPV fields. averagePrice is left unset.
                String preclose = FormatUtility.formatPrice(item.srcPreClosePrice, item.market, item.subtype);
                // The day stamp comes from mainTime, else from the quote's datetime, else from
                // today's date on the device.
                String tmpDateTime = new SimpleDateFormat("yyyyMMdd").format(curDate);
                if (datetime == null) {
                    if (item.datetime != null) {
                        tmpDateTime = item.datetime.substring(0, 8);
                    }
                } else
                    tmpDateTime = datetime.substring(0, 8);

                /*
                 * 拼接上午的分时数据
                 */
                int tempMTime = nowTimesIndex >= morningSize ? morningSize : nowTimesIndex;

                // Flat morning slots start at the open minute itself (i = 0), because no open item
                // exists yet.
                for (int i = 0; i < tempMTime; i++) {
                    Date date = new Date();
                    date.setTime(start.getTime() + i * 1000 * 60);

                    String t1 = formatHourMinute(date);
                    String dateTime = tmpDateTime + t1;

                    OHLCItem item1 = new OHLCItem();
                    item1.closePrice = preclose;
                    item1.datetime = dateTime;
                    item1.tradeVolume = "0";
                    item1.reference_price = preclose;
                    item1.iopv = item.preIOPV;//走势线返回数据无iopv使用iopvPre代替
                    item1.iopvPre = item.preIOPV;
                    historyResponse.historyItems.add(item1);
                }

                /*
                 * 拼接下午的分时数据，到当前时间为止
                 */

                if (nowTimesIndex < timesArraysize) {
                    // Afternoon slots stop at the current position, using the same mode 1 shift as
                    // the padding path, so both paths produce the same slot times.
                    timesArraysize = nowTimesIndex;
                }

                int stTime = morningSize;
                if (mode == 1) {
                    stTime += 1;
                    timesArraysize += 1;
                }

                for (int j = stTime; j < timesArraysize; j++) {
                    Date date = new Date();
                    date.setTime(amStart.getTime() + (j - morningSize) * 1000 * 60);

                    String hourMinute = formatHourMinute(date);
                    String dateTime = tmpDateTime + hourMinute;

                    OHLCItem item1 = new OHLCItem();
                    item1.closePrice = preclose;
                    item1.datetime = dateTime;
                    item1.tradeVolume = "0";
                    item1.reference_price = preclose;
                    item1.iopv = item.preIOPV;
                    item1.iopvPre = item.preIOPV;
                    historyResponse.historyItems.add(item1);
                }
            }
        } catch (ParseException e) {
            L.printStackTrace(e);
        }
    }

    /**
     * 走势线接口-cff
     *
     * @param item cff品种的行情快照
     * @param type 走势线的类型 支持ChartTypeOneDay,ChartTypeFiveDay
     * @param mode 走势线的样式
     */
    private void requestCffChart(QuoteItem item, String type, int mode, IResponseCallback callback) {

        // Only ids ending in ".cff" are accepted. Anything else reports code -4 when a callback
        // exists.
        if (TextUtils.isEmpty(item.id) || !item.id.endsWith(".cff")) {
            if (callback != null) deliverError(callback, -4, "参数有误");
            return;
        }

        String head = "";
        try {
            // The chart type becomes the period parameter: "0" for one day, "-4" for five days.
            // Any other type is rejected with code -4.
            if ("ChartTypeOneDay".equals(type)) {
                head = "0";
            } else if ("ChartTypeFiveDay".equals(type)) {
                head = "-4";
            } else {
                if (callback != null) deliverError(callback, -4, "参数有误");
                return;
            }

        } catch (Exception e) {
            L.printStackTrace(e);
            if (callback != null) deliverError(callback, -4, "参数有误");
            return;
        }

        // One ChartParser2 instance both supplies the requested column list and parses the reply,
        // so the two match.
        final ChartParser2 parser = new ChartParser2();
        final String param = head;
        IRequestInfoCallback lineInfoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                // With no callback the reply is dropped. Otherwise it is parsed, its day list
                // prepared, padded by the fill method matching the period, and then delivered.
                if (callback != null) {
                    ChartResponse response = parser.parseChart(httpData.data, param, item.market, item.subtype, item.id);
                    ChartParser.prepareChartDays(item, response);

                    if (param.equals("0"))
                        fillOneDayChart(item, mode, response);
                    else if (param.equals("-4"))
                        fillFiveDayChart(item, mode, response);

                    callback.callback(response);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };

        // The request goes to the market that MarketPermission maps for "cff", on the "/line" API
        // with the "v1" version argument.
        HttpParameterUtil pUtil = new HttpParameterUtil();
        pUtil.setApi("/line").setCode(item.id).setPeriod(head).setSelect(parser.joinColumnNames());
        get(MarketPermission.getInstance().getMarket("cff"), pUtil.getApi(), pUtil.getCommand(), lineInfoCallback, "v1");
    }

    /**
     * Mode 1 and 2 reply handler. It parses the reply and lets ChartParser.buildChart shape it for
     * the QuoteItem with the final flag false; handleAfterHoursResponse passes true. Locking the
     * interned id shares one lock with every other block in this class that locks the same id
     * string.
     */
    private void handleQuoteResponse(HttpData httpData, String type, QuoteItem item, int mode, IResponseCallback callback) {
        synchronized (item.id.intern()) {
            ChartResponse lineHttpResponse = ChartParser.parseHttpChartFormatted(httpData, item.id, type, item.market, item.subtype);
            ChartParser.buildChart(type, item,
                    lineHttpResponse, mode, false);
            callback.callback(lineHttpResponse);
        }
    }

    /**
     * Mode 0 reply handler. It merges the reply into the cached history for this type, writes the
     * result back to the cache, and delivers it.
     */
    private void handleChartData(HttpData httpData, String type, String id, String permission, IResponseCallback callback) {
        synchronized (id.intern()) {
            CopyOnWriteArrayList<OHLCItem> oldData = null;
            // Only one-day and five-day types are cached. Any other type starts from an empty
            // list, so nothing is merged.
            if (type.equals("ChartTypeOneDay") || type.equals("ChartTypeFiveDay")) {
                oldData = ChartCacheRouter.getInstance().getFromCache2(type, id);
            } else {
                oldData = new CopyOnWriteArrayList<OHLCItem>();
            }

            if (oldData == null) {
                oldData = new CopyOnWriteArrayList<OHLCItem>();
            }

            // The text after the first dot of the id is passed to the parser as the market,
            // together with the permission.
            String id1 = id.substring(id.indexOf(".") + 1);
            ChartResponse lineHttpResponse = ChartParser.parseHttpChartFormatted(httpData, id, type, id1, permission);
            CopyOnWriteArrayList<OHLCItem> newData = lineHttpResponse.historyItems;
            if (oldData != null && oldData.size() > 0) {//合并老数据
                // A reply without items keeps the cached list as the response.
                if (lineHttpResponse.historyItems == null)
                    lineHttpResponse.historyItems = oldData;
                else {
                    // For one day, the day of the first reply item is compared with the day of the
                    // last non-null cached item. A missing, "null" or too-short time falls back to
                    // a fixed day.
                    if (type.equals("ChartTypeOneDay")) {
                        String start = newData.get(0).datetime;//http返回数据的首条时间
                        String stop = null;//走势线历史数据末尾数据
                        for (int i = oldData.size() - 1; i >= 0; i--) {//找到oldData最后一个有效数据
                            try {
                                OHLCItem item = oldData.get(i);
                                if (item != null) {
                                    stop = item.datetime;//走势线历史数据末尾数据
                                    break;//找到需要的，直接跳出
                                }
                            } catch (Exception e) {
                                L.printStackTrace(e);
                            }
                        }

                        String startDate = start == null || start.equals("null") || start.length() <= 8 ? "20160101" : start.substring(0, 8);
                        String stopDate = stop == null || stop.equals("null") || stop.length() <= 8 ? "20160101" : stop.substring(0, 8);

                        int startInt = FormatUtility.formatStringToInt(startDate);
                        int stopInt = FormatUtility.formatStringToInt(stopDate);
                        // A later day in the reply means the cached minutes belong to an earlier
                        // session. The CacheChartOneDay entry is cleared and only the reply's
                        // items are used.
                        if (startInt > stopInt) {//返回数据的日期比缓存新，清空走势线缓存
                            CacheChartOneDay.getInstance().removeCache(id);
                        } else {
                            lineHttpResponse.historyItems = mergeHistory(oldData, lineHttpResponse.historyItems);
                        }
                    } else if (type.equals("ChartTypeFiveDay")) {
                        // Five-day data is merged and then cut back to the five most recent days.
                        lineHttpResponse.historyItems = mergeHistory(oldData, lineHttpResponse.historyItems);
                        lineHttpResponse.historyItems = trimToFiveDays(lineHttpResponse.historyItems);
                    }
                }
            }
            // The day list is built from the final, merged list.
            lineHttpResponse.dayList = ChartParser.buildDayList(id1, permission, lineHttpResponse, type);

            if (id != null && lineHttpResponse.historyItems != null) {
                // The cache gets its own list object, but it holds the same item objects as the
                // response.
                CopyOnWriteArrayList<OHLCItem> list = new CopyOnWriteArrayList<OHLCItem>();
                list.addAll(lineHttpResponse.historyItems);
                ChartCacheRouter.getInstance().addToCache2(type, id, list);
            }

            // For ids containing hk with permission "1400", volumes are set to "0" after caching.
            // Because the cached list shares the item objects, the cached items change as well.
            if (id != null && id.contains("hk") && permission != null && !permission.equals("") && permission.equals("1400") && lineHttpResponse != null && lineHttpResponse.historyItems != null && lineHttpResponse.historyItems.size() > 0) {
                for (int i = 0; i < lineHttpResponse.historyItems.size(); i++) {
                    lineHttpResponse.historyItems.get(i).tradeVolume = "0";
                }
            }

            // Only one-day responses get md values, and only for the index ids that computeIndexMd
            // checks.
            if ("ChartTypeOneDay".equals(type))
                computeIndexMd(id, lineHttpResponse);

            callback.callback(lineHttpResponse);
        }
    }

    /**
     * 根据缓存的参考价设置昨收盘价和IOPV
     *
     * @param type 走势线请求的类型
     * @param item 行情快照
     * @param lineHttpResponse 返回的数据
     */
    private void applyPreCloseInfo(String type, QuoteItem item, ChartResponse lineHttpResponse) {
        //设置昨收价格
        String time = lineHttpResponse.mainTime;
        // mainTime must be non-null with at least eight characters. Its day prefix keys both
        // reference caches.
        String key = time.substring(0, 8);
        // This mutates the caller's QuoteItem. market is reset from the stock code, and
        // preClosePrice, preIOPV and datetime are replaced by the cached references and the
        // response time.
        item.market = MarketPermission.getInstance().getMarketByStockCode(item.id);
        item.preClosePrice = ChartCacheRouter.getInstance().getRefCache(type, item.id).get(key);
        item.datetime = lineHttpResponse.mainTime;
        item.preIOPV = ChartCacheRouter.getInstance().getRefIopvCache(type, item.id).get(key);
    }


    /**
     * 为沪深几个主要指数计算md值
     *
     * @param id 指数的id
     * @param lineHttpResponse 走势线的响应数据结构
     */
    private void computeIndexMd(String id, ChartResponse lineHttpResponse) {
        // Applies only to the four listed index ids and only to a non-empty list.
        if ((id.equals("000001.sh") || id.equals("399001.sz") || id.equals("399005.sz") || id.equals("399006.sz"))
                && lineHttpResponse.historyItems != null && lineHttpResponse.historyItems.size() > 0) {
            CopyOnWriteArrayList<OHLCItem> historyItems = lineHttpResponse.historyItems;
            ArrayList<Float> shortINT = new ArrayList<Float>();
            ArrayList<Float> longINT = new ArrayList<Float>();
            // Two smoothed series of averagePrice are carried forward item by item. The first item
            // seeds both with its own average and gets md null.
            for (int i = 0; i < historyItems.size(); i++) {
                if (i > 0) {
                    float preShortINT = shortINT.size() > 0 ? shortINT.get(shortINT.size() - 1) : FormatUtility.formatStringToFloat(historyItems.get(0).averagePrice);
                    // short = (previous short + 2 × price) / 3.
                    shortINT.add((preShortINT * 1f + 2f * FormatUtility.formatStringToFloat(historyItems.get(i).averagePrice)) / 3f);
                    float preLongINT = longINT.size() > 0 ? longINT.get(longINT.size() - 1) : FormatUtility.formatStringToFloat(historyItems.get(0).averagePrice);
                    // long = (2 × previous long + 2 × price) / 4, and md = short − long. Example:
                    // averages 10 then 13 give short 12, long 11.5, md 0.5.
                    longINT.add((preLongINT * 2f + 2f * FormatUtility.formatStringToFloat(historyItems.get(i).averagePrice)) / 4f);
                    historyItems.get(i).setMd(shortINT.get(i) - longINT.get(i));
                } else {
                    shortINT.add(FormatUtility.formatStringToFloat(historyItems.get(0).averagePrice));
                    longINT.add(FormatUtility.formatStringToFloat(historyItems.get(0).averagePrice));
                    historyItems.get(i).setMd(null);
                }
                if (i < lineHttpResponse.historyItems.size() && lineHttpResponse.historyItems.get(i) != null)
                    lineHttpResponse.historyItems.get(i).setMd(historyItems.get(i).getMd());

            }
        }
    }


    /**
     * 走势线接口-cff
     *
     * @param id 品种id
     * @param type 走势线的类型 支持ChartTypeOneDay,ChartTypeFiveDay
     * @param permission 权限
     * @param callback 回调
     */
    private void requestCffHistory(String id, String type, String permission, IResponseCallback callback) {

        // Mode 0 counterpart of requestCffChart. It uses the same validation and period mapping,
        // but delivers the parsed reply without padding or caching.
        if (TextUtils.isEmpty(id) || !id.endsWith(".cff")) {
            if (callback != null) deliverError(callback, -4, "参数有误");
            return;
        }

        String head = "";
        try {
            if ("ChartTypeOneDay".equals(type)) {
                head = "0";
            } else if ("ChartTypeFiveDay".equals(type)) {
                head = "-4";
            } else {
                if (callback != null) deliverError(callback, -4, "参数有误");
                return;
            }

        } catch (Exception e) {
            L.printStackTrace(e);
            if (callback != null) deliverError(callback, -4, "参数有误");
            return;
        }


        final ChartParser2 parser = new ChartParser2();
        final String param = head;
        // The market is the text after the last dot, which is "cff" for every accepted id. The
        // permission reaches the parser in the subtype position.
        final String market = id.substring(id.lastIndexOf(".") + 1);
        final IRequestInfoCallback lineInfoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                if (callback != null) {
                    // With no callback the reply is dropped.
                    ChartResponse response = parser.parseChart(httpData.data, param, market, permission, id);
                    callback.callback(response);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };

        HttpParameterUtil pUtil = new HttpParameterUtil();
        pUtil.setApi("/line").setCode(id).setPeriod(head).setSelect(parser.joinColumnNames());
        get(MarketPermission.getInstance().getMarket("cff"), pUtil.getApi(), pUtil.getCommand(), lineInfoCallback, "v1");
    }


    /**
     * 支持ChartTypeOneDay,ChartTypeFiveDay
     *
     * @param id 品种id
     * @param type 走势线的类型
     * @param permission 权限
     * @param callback 回调参数
     * @param iRequestCallback 请求回调
     */
    private void requestChart(String id, String type, String permission, IResponseCallback callback, IRequestCallback iRequestCallback) {

        // Empty id or type reports code -4. cff and exchange ids go to their own requests, which
        // call the callback directly, so iRequestCallback is never used for them.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(type)) {
            if (id.endsWith("cff")) {
                requestCffHistory(id, type, permission, callback);
                return;
            } else if (ExchangeUtil.exchangeCode(id)){
                new ChartExchangeRequest().send(id, type, callback);
                return;
            }
            // The lock keeps the cache reads below from interleaving with a merge or cache clear
            // for the same id.
            synchronized (id.intern()) {
                // The Param time is the later of the chart cache and the after-hours cache, so the
                // request continues from whichever holds newer data.
                String datetime = getLastDatetime(type, id);
                String per;
                String market;
                try {
                    // An empty permission reports code -8. Any exception while resolving it
                    // reports code -4.
                    per = MarketPermission.getInstance().getPermission(id);
                    if (TextUtils.isEmpty(per)) {
                        if (callback != null)
                            deliverError(callback, -8, "抱歉,您无该股票类型权限");
                        return;
                    } else if (id.endsWith("sh") || id.endsWith("sz")) {
                        market = "pb";
                    } else {
                        market = MarketPermission.getInstance().getMarket(per);
                    }
                } catch (Exception e) {
                    L.printStackTrace(e);
                    deliverError(callback, -4, "参数有误");
                    return;
                }

                // One day uses "/lineall" and always sends Param, possibly null. Five days sends
                // Param only when a time exists. Any other type sends nothing and never calls
                // back.
                if (type.equals("ChartTypeOneDay")) {
                    get(market, "/lineall", new String[][]{
                            {"Token", AppInfo.token},
                            {"Symbol", id},
                            {"Param", datetime},
                            {"permis", per}
                    }, iRequestCallback, "v4");
                } else if (type.equals("ChartTypeFiveDay")) {
                    if (datetime != null) {
                        get(market, "/line5d", new String[][]{
                                {"Token", AppInfo.token},
                                {"Symbol", id},
                                {"Param", datetime},
                                {"permis", per}
                        }, iRequestCallback, "v4");
                    } else {
                        get(market, "/line5d", new String[][]{
                                {"Token", AppInfo.token},
                                {"Symbol", id},
                                {"permis", per}
                        }, iRequestCallback, "v4");
                    }
                }
            }
        } else {
            if (callback != null) deliverError(callback, -4, "参数有误");
        }
    }


    /**
     * 计算 走势线 表头的最大数值 最小数值 跟昨收之间的差值
     *
     * @param historyItems 走势线数据
     * @param preclosePrice 昨收价
     * @return [最大价, 最小价, 与昨收的最大差值, 最大成交量]，数据中有空项时为null
     */
    private float[] computeChartRange(CopyOnWriteArrayList<OHLCItem> historyItems, float preclosePrice) {
        // maxPrice starts at 0 and minPrice at a very large value, so the first positive price
        // replaces the minimum.
        float[] arr = new float[4];
        float maxPrice = 0;
        float minPrice = Long.MAX_VALUE;
        float ovalue = 0;
        float maxVolume = 0;
        // recal records whether any positive price reached the minimum. Without one, the minimum
        // falls back to the previous close.
        boolean recal = false;

        // An empty or null list makes both extremes the previous close, which leads to the 1%
        // range below.
        if (historyItems == null || historyItems.size() == 0) {
            minPrice = preclosePrice;
            maxPrice = preclosePrice;
        } else {

            for (int i = 0; i < historyItems.size(); i++) {
                // A null item aborts and returns null instead of the array.
                if (historyItems.get(i) == null) {
                    L.e("数据错误");
                    return null;
                }

                // maxVolume ends as the largest tradeVolume in the list.
                ovalue = FormatUtility.formatStringToFloat(historyItems.get(i).tradeVolume);
                if (ovalue >= maxVolume) {
                    maxVolume = ovalue;
                }

                float closePrice = FormatUtility.formatStringToFloat(historyItems.get(i).closePrice);
                float avgPrice = FormatUtility.formatStringToFloat(historyItems.get(i).averagePrice);
                float iopv = FormatUtility.formatStringToFloat(historyItems.get(i).iopv);

                // The maximum considers close, average and IOPV. For the minimum below, values of
                // zero or less are ignored.
                if (closePrice >= maxPrice)
                    maxPrice = closePrice;
                if (avgPrice >= maxPrice)
                    maxPrice = avgPrice;
                if (iopv >= maxPrice)
                    maxPrice = iopv;

                if (avgPrice > 0 && minPrice >= avgPrice) {
                    minPrice = avgPrice;
                    recal = true;
                }

                if (iopv > 0 && minPrice >= iopv) {
                    minPrice = iopv;
                    recal = true;
                }

                if (closePrice > 0 && minPrice >= closePrice) {
                    minPrice = closePrice;
                    recal = true;
                }
            }
        }
        if (!recal) {
            minPrice = preclosePrice;
        }
        // The range is made symmetric around the previous close, using the larger distance to
        // either extreme. Example: previous close 10, max 10.5, min 9.8 give a distance of 0.5 and
        // a range of 9.5 to 10.5.
        float t1 = Math.abs(maxPrice - preclosePrice), t2 = Math.abs(preclosePrice - minPrice);

        float increasedata = t1 >= t2 ? t1 : t2;
        //截取昨收跟最大最小值的一个最大的波动值

        maxPrice = preclosePrice + increasedata;
        minPrice = preclosePrice - increasedata;

        // A zero distance widens the range to 1% on either side. For example, previous close 10
        // gives 9.9 to 10.1, while arr[2] stays 0.
        if (maxPrice == minPrice) {
            double addpt = 0.01 * preclosePrice;
            maxPrice = (float) (preclosePrice + addpt);
            minPrice = (float) (preclosePrice - addpt);
        }

        // Result layout: [0] top, [1] bottom, [2] distance from the previous close, [3] largest
        // volume.
        arr[0] = maxPrice;
        arr[1] = minPrice;
        arr[2] = increasedata;
        arr[3] = maxVolume;
        return arr;
    }

    /**
     * 五日走势线数据填充
     * 按每天的交易时段补齐缺失的分钟数据
     *
     * @param item 行情快照
     * @param mode 走势线的样式
     * @param chartHttpResponse 走势线数据，补齐结果写回其中
     */
    private void fillFiveDayChart(QuoteItem item, int mode, ChartResponse chartHttpResponse) {

        // Same previous-close setup as fillOneDayChart, but using the five-day reference caches
        // for non-cff ids.
        if (!item.id.endsWith(".cff"))
            applyPreCloseInfo("ChartTypeFiveDay", item, chartHttpResponse);

        ArrayList<String> dayList = chartHttpResponse.dayList;
        String serverDateTime = chartHttpResponse.mainTime;
        float preclosePrice;
        if (item.id.endsWith(".cff")) {
            if (!FormatUtility.couldNum(item.srcPreClosePrice)) {
                L.e("没有昨收");
                return;
            }
            preclosePrice = FormatUtility.formatStringToFloat(
                    FormatUtility.formatPrice(
                            item.srcPreClosePrice,
                            item.market,
                            item.subtype));
        } else {
            if (!FormatUtility.couldNum(item.preClosePrice)) {
                L.e("没有昨收");
                return;
            }
            preclosePrice = FormatUtility.formatStringToFloat(item.preClosePrice);
        }

        // 计算最大值/最小值
        float[] array = computeChartRange(chartHttpResponse.historyItems, preclosePrice);
        // The range is stored before the session lookup, so it is set even when no session times
        // exist.
        chartHttpResponse.maxClosePrice = array[0];
        chartHttpResponse.minClosePrice = array[1];
        chartHttpResponse.preCloceFloat = preclosePrice;
        chartHttpResponse.maxVolume = array[3];//最大成交量


        // Session lookup and slot sizes follow fillOneDayChart. Here timesArraysize stays the
        // length of one full day.
        MarketInfoItem info = MarketInfo.get(item.market + item.subtype);
        if (info == null || info.timezone == null) {
            info = MarketInfo.get(item.market);
        }
        if (info == null || info.timezone == null) {
            return;
        }
        String[][] timezone = info.timezone;
        String startTime = insertAt(timezone[0][0], ":", 2);
        String mTime = insertAt(timezone[0][1], ":", 2);
        String aTime = insertAt(timezone[1][0], ":", 2);
        String endTime = insertAt(timezone[1][1], ":", 2);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

        Date start;// 开盘时间
        Date manEnd;// 午盘结束时间
        Date amStart;// 下午开盘时间
        Date pmEnd;// 收盘时间

        // 当前时间
        Date curDate = new Date();
        Date chartLastHourMinute = null;

        // 数组长度
        int timesArraysize;
        try {
            start = simpleDateFormat.parse(startTime);
            manEnd = simpleDateFormat.parse(mTime);
            amStart = simpleDateFormat.parse(aTime);
            pmEnd = simpleDateFormat.parse(endTime);

            // 根据 该品种的 时间段 计算 走势线 数组的长度
            timesArraysize = (int) (manEnd.getTime() - start.getTime()) / 1000 / 60 + 1; // 上午的数据
            timesArraysize +=
                    mode == 2 ?
                            (int) (pmEnd.getTime() - amStart.getTime()) / 1000 / 60 + 1 :
                            (int) (pmEnd.getTime() - amStart.getTime()) / 1000 / 60;// 下午数据
            // totalTimes covers five full days of slots, e.g. 5 × 242 = 1210 with the one-day
            // example sessions.
            chartHttpResponse.totalTimes = timesArraysize * 5;// 五天的总长度
            int morningSize = (int) (manEnd.getTime() - start.getTime()) / 1000 / 60 + 1; // 上午的分钟数

            // The reference minute is chosen as in fillOneDayChart: mainTime, then the quote's
            // datetime, then the last history item, else the device clock.
            chartLastHourMinute = simpleDateFormat.parse(simpleDateFormat.format(curDate));
            try {
                if (serverDateTime != null && serverDateTime.length() > 12) {
                    chartLastHourMinute =
                            parseHourMinute(
                                    insertAt(
                                            FormatUtility.formatToChartTime(serverDateTime),
                                            ":",
                                            2
                                    )
                            );

                } else if (item.datetime != null && item.datetime.length() > 12) {
                    chartLastHourMinute =
                            parseHourMinute(
                                    insertAt(
                                            FormatUtility.formatToChartTime(item.datetime),
                                            ":",
                                            2
                                    )
                            );

                } else if (chartHttpResponse.historyItems != null && chartHttpResponse.historyItems.size() > 0) {
                    chartLastHourMinute =
                            parseHourMinute(
                                    insertAt(
                                            FormatUtility.formatToChartTime(
                                                    chartHttpResponse.historyItems.get(
                                                            chartHttpResponse.historyItems.size() - 1
                                                    ).datetime
                                            ),
                                            ":",
                                            2
                                    )
                            );
                }
            } catch (Exception e) {
                L.printStackTrace(e);
            }

            // nowTimesIndex counts slots across all listed days. curTime holds the last non-empty
            // day, and the eight spaces keep substring(0, 8) valid when dayList has no entry.
            int nowTimesIndex = 0;                                          //当前时间数组下标
            String curTime = "        ";                                    //当前交易日期
            int realCount = 0;
            // realCount counts the non-empty entries of dayList.
            if (dayList != null) { //计算实际天数
                for (int i = 0; i < dayList.size(); i++) {
                    if (!dayList.get(i).equals("")) {
                        realCount++;
                        curTime = dayList.get(i);
                    }
                }
            }

            // Each listed day before the last one adds a full day of slots.
            if (realCount > 0) {
                nowTimesIndex += (realCount - 1) * timesArraysize;                   //以最后一个有数据的天数减1 开始
            }
            // If the quote's datetime does not start with the last listed day, that listed day is
            // counted as complete too, and the current position is added after it.
            if (item.datetime != null && !item.datetime.startsWith(
                    curTime.substring(0, 8)) &&
                    realCount > 0
            ) {
                nowTimesIndex += timesArraysize;
            }
            // The position within the current day is added as in fillOneDayChart, except that
            // nothing is added before the open. Example: three listed days, 242 slots a day, at
            // 10:00 with a 09:30 open gives 2 × 242 + 31 = 515.
            if (chartLastHourMinute.getTime() - start.getTime() >= 0 && chartLastHourMinute.getTime() - manEnd.getTime() < 0) {    //上午开盘中
                nowTimesIndex += (int) (chartLastHourMinute.getTime() - start.getTime()) / 1000 / 60 + 1;
            } else if (chartLastHourMinute.getTime() - manEnd.getTime() >= 0 && chartLastHourMinute.getTime() - amStart.getTime() < 0) {    //中午休息时间
                nowTimesIndex += morningSize;
            } else if (chartLastHourMinute.getTime() - amStart.getTime() >= 0 && chartLastHourMinute.getTime() - pmEnd.getTime() < 0) {   //下午开盘中
                nowTimesIndex += morningSize + (int) (chartLastHourMinute.getTime() - amStart.getTime()) / 1000 / 60;

                if (mode == 2) nowTimesIndex += 1;
            } else if (chartLastHourMinute.getTime() - pmEnd.getTime() >= 0) {
                nowTimesIndex += timesArraysize;
            }

            // ---------------------------------根据历史分钟线的数据进行补齐 -----------------------------------------
            if (chartHttpResponse.historyItems != null && chartHttpResponse.historyItems.size() > 0) {//判断http返回的数据是否为空，如果不为空拼接历史数据到分时之中
                // Padding runs day by day through dayList and stops at the first empty entry. Day
                // k occupies the slots starting at k × timesArraysize.
                if (chartHttpResponse.historyItems.size() < nowTimesIndex) {

                    for (int k = 0; k < dayList.size(); k++) {    //具体日期
                        if (dayList.get(k).equals("")) {
                            break;
                        }
                        int daysIndex = k * timesArraysize;                            //当天第一条数据下标

                        String startTimeValue = dayList.get(k).substring(0, 8);        //具体日期

                        int firstDataIndex;
                        firstDataIndex = daysIndex;

                        // An index past the end leaves firstItem null. On later days that is
                        // treated as a missing open.
                        OHLCItem firstItem = null;
                        try {
                            firstItem = chartHttpResponse.historyItems.get(firstDataIndex);
                        } catch (ArrayIndexOutOfBoundsException e) {
                            // 越界时按缺少开盘数据处理
                        }

                        // A day whose first slot is not at the open minute gets a synthetic open
                        // item at that slot. It is priced from that day's referencePrice entry,
                        // else the previous close, with zero volume and iopvPre from the IOPV
                        // reference or the quote.
                        if (k == 0) {//首日缺少开盘数据时补齐开盘点
                            if (!firstItem.datetime.substring(8, firstItem.datetime.length()).equals(startTime.replace(":", ""))) {
                                OHLCItem tempItem = new OHLCItem();
                                tempItem.datetime = startTimeValue + startTime.replace(":", "");

                                if (chartHttpResponse.referencePrice != null && !TextUtils.isEmpty(chartHttpResponse.referencePrice.get(tempItem.datetime.substring(0, 8)))) {
                                    tempItem.reference_price = chartHttpResponse.referencePrice.get(tempItem.datetime.substring(0, 8));
                                } else {
                                    tempItem.reference_price = "" + preclosePrice;
                                }

                                tempItem.closePrice = tempItem.reference_price;
                                tempItem.tradeVolume = "0";
                                if (chartHttpResponse.referenceIOPVPrice != null && !TextUtils.isEmpty(chartHttpResponse.referenceIOPVPrice.get(tempItem.datetime.substring(0, 8)))) {
                                    tempItem.iopvPre = chartHttpResponse.referenceIOPVPrice.get(tempItem.datetime.substring(0, 8));
                                } else {
                                    tempItem.iopvPre = item.preIOPV;
                                }

                                // The open item is inserted only while the list is shorter than
                                // nowTimesIndex.
                                if (chartHttpResponse.historyItems.size() < nowTimesIndex) {
                                    chartHttpResponse.historyItems.add(firstDataIndex, tempItem);
                                }
                            }
                        } else {
                            //非首日缺少开盘数据时补齐开盘点
                            if (firstItem == null || !firstItem.datetime.substring(8, firstItem.datetime.length()).equals(startTime.replace(":", ""))) {
                                OHLCItem tempItem = new OHLCItem();
                                tempItem.datetime = startTimeValue + startTime.replace(":", "");

                                if (chartHttpResponse.referencePrice != null && !TextUtils.isEmpty(chartHttpResponse.referencePrice.get(tempItem.datetime.substring(0, 8)))) {
                                    tempItem.reference_price = chartHttpResponse.referencePrice.get(tempItem.datetime.substring(0, 8));
                                } else {
                                    tempItem.reference_price = "" + preclosePrice;
                                }

                                tempItem.closePrice = tempItem.reference_price;
                                tempItem.tradeVolume = "0";
                                if (chartHttpResponse.referenceIOPVPrice != null && !TextUtils.isEmpty(chartHttpResponse.referenceIOPVPrice.get(tempItem.datetime.substring(0, 8)))) {
                                    tempItem.iopvPre = chartHttpResponse.referenceIOPVPrice.get(tempItem.datetime.substring(0, 8));
                                } else {
                                    tempItem.iopvPre = item.preIOPV;
                                }

                                if (chartHttpResponse.historyItems.size() < nowTimesIndex) {
                                    chartHttpResponse.historyItems.add(firstDataIndex, tempItem);
                                }
                            }

                        }

                        // index starts at the day's second slot, clamped to the last element.
                        int index = daysIndex + 1;
                        if (index >= chartHttpResponse.historyItems.size()) {//判断索引是否越界
                            index--;
                        }

                        int tempMTime = firstDataIndex + 1;//当天上午补齐的起始下标
                        // tempMTimeNum is the number of slots due for this day counted from its
                        // first slot. Only the last listed day uses it to cut the morning short;
                        // earlier days fill the whole morning.
                        int tempMTimeNum = nowTimesIndex - daysIndex;
                        int endMTime = k == realCount - 1 && tempMTimeNum < morningSize ? tempMTimeNum + daysIndex : morningSize + daysIndex;//非当日都为上午的时间，当日取nowTimesIndex和上午时间的最小时间

                        // Padding within a day follows the one-day rule. A mismatched slot gets a
                        // copy of the previous item's prices with zero volume while the list is
                        // shorter than nowTimesIndex.
                        for (int i = tempMTime; i < endMTime; i++) {
                            Date date = new Date();
                            date.setTime(start.getTime() + (i - firstDataIndex) * 1000 * 60);//时间戳

                            String freatTime = dayList.get(k).substring(0, 8) + formatHourMinute(date);//时间戳加上日期

                            OHLCItem endItem = chartHttpResponse.historyItems.get(index);
                            if (endItem == null) {
                                L.e("走势线数据异常");
                                break;
                            }

                            if (!endItem.datetime.equals(freatTime)) {// 根据计算出的时间与请求到的数据里面的时间做比对，不一致，去数据填充历史数据
                                if (i <= index || index != chartHttpResponse.historyItems.size() - 1) {
                                    endItem = chartHttpResponse.historyItems.get(index - 1);
                                }

                                OHLCItem mergeItem = new OHLCItem();
                                mergeItem.averagePrice = endItem.averagePrice;
                                mergeItem.closePrice = endItem.closePrice;
                                mergeItem.datetime = freatTime;
                                mergeItem.tradeVolume = "0";
                                mergeItem.reference_price = endItem.reference_price;
                                mergeItem.iopv = endItem.iopv;
                                mergeItem.iopvPre = endItem.iopvPre;

                                // After an insertion, incrementing index keeps it on the unmatched
                                // item, which moved up one place.
                                if (chartHttpResponse.historyItems.size() < nowTimesIndex) {//判断 如果数据小于算出来的长度，则数据填充到data中去
                                    chartHttpResponse.historyItems.add(i, mergeItem);
                                }
                            }

                            index++;
                            if (index >= chartHttpResponse.historyItems.size()) {
                                index--;
                            }
                        }

                        // amEnd is the day's first afternoon slot, and dayEndIndex is the slot
                        // after its last.
                        int amEnd = morningSize + daysIndex;                    //当天下午数据起始下标
                        int dayEndIndex = timesArraysize + daysIndex;           //当天数据结束下标
                        // The last listed day ends at its due count instead of the full day.
                        if (k == realCount - 1 && tempMTimeNum < timesArraysize)
                            dayEndIndex = tempMTimeNum + daysIndex;

                        OHLCItem item1 = null;
                        // The after-close fold from fillOneDayChart is applied per day. A matching
                        // item is merged into slot amEnd - 1 and removed.
                        if (amEnd < dayEndIndex) {//午盘结束后一分钟或收盘后一分钟的数据合并到上午最后一分钟
                            item1 = chartHttpResponse.historyItems.get(index);
                            String tempDateTime = item1.datetime;

                            Date date = new Date();
                            date.setTime(manEnd.getTime() + 1000 * 60); //午盘结束后一分钟

                            Date date1 = new Date();
                            date1.setTime(pmEnd.getTime() + 1000 * 60);//收盘后一分钟

                            String datetime1 = formatHourMinute(date);
                            String datetime2 = formatHourMinute(date1);

                            if (tempDateTime.endsWith(datetime1) || tempDateTime.endsWith(datetime2)) {
                                chartHttpResponse.historyItems.get(amEnd - 1).averagePrice = item1.averagePrice;
                                chartHttpResponse.historyItems.get(amEnd - 1).closePrice = item1.closePrice;
                                chartHttpResponse.historyItems.get(amEnd - 1).tradeVolume = FormatUtility.formatStringToInt(chartHttpResponse.historyItems.get(amEnd - 1).tradeVolume) + FormatUtility.formatStringToInt(item1.tradeVolume) + "";
                                chartHttpResponse.historyItems.get(amEnd - 1).reference_price = item1.reference_price;
                                chartHttpResponse.historyItems.get(amEnd - 1).iopv = item1.iopv;
                                chartHttpResponse.historyItems.get(amEnd - 1).iopvPre = item1.iopvPre;
                                chartHttpResponse.historyItems.remove(item1);

                                if (index >= chartHttpResponse.historyItems.size()) {
                                    index--;
                                }
                            }
                        }

                        /*
                         * 拼接下午的历史数据
                         */
                        int stTime = amEnd;
                        int pmEndIndex = dayEndIndex;

                        // Mode 1 again skips the afternoon opening minute by shifting both bounds
                        // and inserting at j - 1.
                        if (mode == 1) {
                            stTime += 1;
                            pmEndIndex += 1;
                        }
                        int j = stTime;
                        for (; j < pmEndIndex; j++) {
                            Date date = new Date();
                            // The afternoon minute is the afternoon open plus (j − daysIndex −
                            // morningSize) minutes.
                            date.setTime(amStart.getTime() + (j - daysIndex - morningSize) * 1000 * 60);

                            String dateTime1 = dayList.get(k).substring(0, 8) + formatHourMinute(date);

                            OHLCItem o1 = chartHttpResponse.historyItems.get(index);

                            if (o1 == null) {
                                L.e("走势线数据异常");
                                break;
                            }

                            if (!o1.datetime.equals(dateTime1)) {
                                // Past the last item in mode 1, the last item is carried forward
                                // only if it lies within 60 seconds of its predecessor; otherwise
                                // the predecessor's prices are used. In mode 2 the last item is
                                // carried forward.
                                if (j > index && index == chartHttpResponse.historyItems.size() - 1) {//已到最后一条数据
                                    if (1 == mode) { //与前一条数据相隔超过一分钟时取前一条数据
                                        try {
                                            SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyyMMddHHmm");
                                            long endAfteData = minuteFormat.parse(chartHttpResponse.historyItems.get(index - 1).datetime).getTime() / 1000L;
                                            if (minuteFormat.parse(o1.datetime).getTime() / 1000L - endAfteData > 60L) {
                                                o1 = chartHttpResponse.historyItems.get(index - 1);
                                            }
                                        } catch (Exception e) {
                                            L.printStackTrace(e);
                                        }
                                    }
                                } else {
                                    // In all other mismatches, the previous item's prices are
                                    // copied, as in the morning loop.
                                    o1 = chartHttpResponse.historyItems.get(index - 1);
                                }

                                OHLCItem item2 = new OHLCItem();
                                item2.averagePrice = o1.averagePrice;
                                item2.closePrice = o1.closePrice;
                                item2.datetime = dateTime1;
                                item2.tradeVolume = "0";
                                item2.reference_price = o1.reference_price;
                                item2.iopv = o1.iopv;
                                item2.iopvPre = o1.iopvPre;

                                // Insertion is allowed up to and including nowTimesIndex items, as
                                // in the one-day afternoon loop.
                                if (chartHttpResponse.historyItems.size() <= nowTimesIndex) {

                                    if (mode == 2)
                                        chartHttpResponse.historyItems.add(j, item2);
                                    else if (mode == 1) {
                                        chartHttpResponse.historyItems.add(j - 1, item2);
                                    }
                                }
                            }

                            index++;
                            if (index >= chartHttpResponse.historyItems.size()) {
                                index--;
                            }
                        }

                    }
                } else if (chartHttpResponse.historyItems.size() > nowTimesIndex) {//超出当前时间长度的数据删除
                    // A list already longer than nowTimesIndex is only trimmed from the end, with
                    // no padding.
                    while (chartHttpResponse.historyItems.size() > nowTimesIndex) {
                        chartHttpResponse.historyItems.remove(chartHttpResponse.historyItems.size() - 1);
                    }
                }
            } else {

                // ---------------------------------无历史数据时以昨收填充 -----------------------------------------
                chartHttpResponse.historyItems = new CopyOnWriteArrayList<OHLCItem>();
                // With no history only one flat day is generated, priced at the formatted previous
                // close, with the same slot rules as the one-day flat fill.
                String preclose = FormatUtility.formatPrice(item.srcPreClosePrice, item.market, item.subtype);
                SimpleDateFormat fm = new SimpleDateFormat("yyyyMMdd");
                String tmpDateTime = fm.format(curDate);
                if (serverDateTime == null) {
                    if (item.datetime != null) {
                        tmpDateTime = item.datetime.substring(0, 8);
                    }
                } else
                    tmpDateTime = serverDateTime.substring(0, 8);

                /*
                 * 拼接上午的分时数据
                 */

                int MTime = nowTimesIndex >= morningSize ? morningSize : nowTimesIndex;

                for (int i = 0; i < MTime; i++) {
                    Date date = new Date();
                    date.setTime(start.getTime() + i * 1000 * 60);

                    String t1 = formatHourMinute(date);
                    String dateTime = tmpDateTime + t1;

                    OHLCItem item1 = new OHLCItem();
                    item1.closePrice = preclose;
                    item1.datetime = dateTime;
                    item1.tradeVolume = "0";
                    item1.reference_price = preclose;
                    item1.iopv = item.preIOPV;
                    item1.iopvPre = item.preIOPV;
                    chartHttpResponse.historyItems.add(item1);
                }

                /*
                 * 拼接下午的分时数据，到当前时间为止
                 */

                if (nowTimesIndex < timesArraysize) {
                    timesArraysize = nowTimesIndex;
                }

                int stTime = morningSize;
                if (mode == 1) {
                    stTime += 1;
                    timesArraysize += 1;
                }

                for (int j = stTime; j < timesArraysize; j++) {
                    Date date = new Date();
                    date.setTime(amStart.getTime() + (j - morningSize) * 1000 * 60);

                    String datetime = formatHourMinute(date);
                    String dateTime = tmpDateTime + datetime;

                    OHLCItem item1 = new OHLCItem();
                    item1.closePrice = preclose;
                    item1.datetime = dateTime;
                    item1.tradeVolume = "0";
                    item1.reference_price = preclose;
                    item1.iopv = item.preIOPV;
                    item1.iopvPre = item.preIOPV;
                    chartHttpResponse.historyItems.add(item1);
                }

                // dayList must hold at least one entry. Its first entry is replaced by the
                // generated day so it matches the flat data.
                dayList.set(0, tmpDateTime);
            }
        } catch (ParseException e) {
            // A malformed session time is only logged, leaving the response as filled so far.
            L.printStackTrace(e);
        }
    }

    /**盘后走势线
     *
     * @param httpData 网络返回的数据
     * @param type 走势线的请求类型
     * @param item 行情快照
     * @param mode 走势线的样式
     * @param callback 回调
     */
    private void handleAfterHoursResponse(HttpData httpData, String type, QuoteItem item, int mode, IResponseCallback callback) {
        // Parsed with parseHttpChartWithSub and built with the after-hours flag true, under the
        // same per-id lock as the other handlers.
        synchronized (item.id.intern()) {
            ChartResponse afterHoursData = ChartParser.parseHttpChartWithSub(httpData, item.id, type, item.market, item.subtype);
            ChartParser.buildChart(type, item,
                    afterHoursData, mode, true);
            callback.callback(afterHoursData);
        }
    }

    /**
     * 请求走势线数据
     *
     * @param item 行情快照
     * @param type 走势线的类型，例如"ChartTypeOneDay"
     * @param mode 走势线的样式，0、1、2
     * @param callback 回调
     */
    public void send(QuoteItem item, String type, int mode, IResponseCallback callback) {

        // Mode 0 skips the quote-based build and takes the cached merge path, passing the item's
        // subtype as the permission.
        if (mode == 0) {
            send(item.id, type, item.subtype, callback);
        } else if (mode == 1 || mode == 2) {

            // cff items are fetched, parsed and padded by requestCffChart.
            if (!TextUtils.isEmpty(item.id) && item.id.endsWith("cff")) {
                requestCffChart(item, type, mode, callback);
                return;
            }

            // For other ids, the reply is built by handleQuoteResponse, and request errors go
            // straight to the caller.
            IRequestInfoCallback iRequestCallback = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData httpData) {
                    handleQuoteResponse(httpData, type, item, mode, callback);
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);
                }
            };

            // The subtype is used as the permission. This five-argument sendData never reads it.
            sendData(item.id, type, item.subtype, callback, iRequestCallback);

        } else {
            // Any other mode reports code -4 without sending a request.
            if (callback != null)
                deliverError(callback, -4, "参数有误");
            return;
        }
    }

    /**
     * Defaults to mode 2.
     */
    public void send(QuoteItem item, String type, IResponseCallback callback) {
        send(item, type, 2, callback);
    }

    /**
     * The item's market is reset from the stock code first. The after-hours route is taken only
     * when afterMarket is set, the subtype is "1006" and the type is one day; every other case
     * uses mode 1.
     */
    public void send(QuoteItem item, String type, IResponseCallback callback, boolean afterMarket){
        item.market = MarketPermission.getInstance().getMarketByStockCode(item.id);
        if (afterMarket && "1006".equals(item.subtype) && "ChartTypeOneDay".equals(type))
            sendWithAfterHours(item,type,1,callback);
        else
            send(item, type, 1, callback);
    }

    /**
     * Same as the five-argument form, with no permission.
     */
    public void send(String id, String type, int modle, IResponseCallback callback) {
        send(id, type, modle, null, callback);
    }

    /**
     * Mode 0 goes to the cached merge path with permis. Modes 1 and 2 look up a QuoteItem and
     * continue with it, and permis is not passed on. Other modes report code -4.
     */
    public void send(String id, String type, int modle, String permis, final IResponseCallback callback) {
        if (modle == 0) {
            send(id, type, permis, callback);
        } else if (modle == 1 || modle == 2) {

            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(type)) {
                if (callback != null) deliverError(callback, -4, "参数有误");
                return;
            } else if (ExchangeUtil.exchangeCode(id)){
                new ChartExchangeRequest().send(id, type, callback);
                return;
            }

            final String t = type;

            final int m = modle;
            // The quote is requested with fieldIds, and its reply drives the chosen mode.
            new QuoteDetailRequest().send(id, fieldIds, null, new IResponseInfoCallback() {
                @Override
                public void callback(Response r) {
                    QuoteResponse quoteResponse = (QuoteResponse) r;

                    ArrayList<QuoteItem> quoteItems = quoteResponse.quoteItems;

                    QuoteItem item = null;
                    // Only the first returned quote is used. An empty reply reports code -4.
                    if (quoteItems != null && quoteItems.size() > 0) {
                        item = quoteResponse.quoteItems.get(0);
                    }

                    if (item == null) {
                        if (callback != null) deliverError(callback, -4, "参数有误");
                        return;
                    }
                    send(item, t, m, callback);
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);
                }
            });
        } else {
            if (callback != null) deliverError(callback, -4, "参数有误");
            return;
        }
    }

    /**
     * Looks up the quote for the id with fieldIds and continues in mode 2.
     */
    public void send(String id, String type, IResponseCallback callback) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(type)) {
            if (callback != null) deliverError(callback, -4, "参数有误");
            return;
        } else if (ExchangeUtil.exchangeCode(id)){
            new ChartExchangeRequest().send(id, type, callback);
            return;
        }

        final String t = type;

        new QuoteDetailRequest().send(id, fieldIds, null, new IResponseInfoCallback() {
            @Override
            public void callback(Response r) {
                QuoteResponse quoteResponse = (QuoteResponse) r;

                ArrayList<QuoteItem> quoteItems = quoteResponse.quoteItems;

                QuoteItem item = null;
                if (quoteItems != null && quoteItems.size() > 0) {
                    item = quoteResponse.quoteItems.get(0);
                }

                if (item == null) {
                    if (callback != null) deliverError(callback, -4, "参数有误");
                    return;
                }
                send(item, t, callback);
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        });
    }

    /**
     * Older one-day path. mode is not read, the last time comes from CacheChartOneDay, and the
     * reply is parsed and delivered without merging or caching.
     */
    @Deprecated
    public void send(final String id, final String type, final String permission, final int mode, final IResponseCallback callback) {

        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(type)) {
            if (callback != null) deliverError(callback, -4, "参数有误");
            return;
        }


        // cff and exchange ids are routed the same way as in sendData.
        if (id.endsWith("cff")) {
            requestCffHistory(id, type, permission, callback);
            return;
        } else if (ExchangeUtil.exchangeCode(id)){
            new ChartExchangeRequest().send(id, type, callback);
            return;
        }


        IRequestInfoCallback lineInfoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                ChartResponse historyResponse = null;
                // The market passed to the parser is the lower-cased, trimmed id after its first
                // dot.
                String market = id.toLowerCase().trim();
                market = market.substring(market.indexOf(".") + 1);

                historyResponse = ChartParser.parseHttpChartFormatted(httpData, id, type, market, permission);
                callback.callback(historyResponse);
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };

        CopyOnWriteArrayList<OHLCItem> dayList = CacheChartOneDay.getInstance().getFromCache(id);
        String lastDatetime = null;
        if (dayList != null && dayList.size() > 0) {
            OHLCItem ohlcItem = dayList.get(dayList.size() - 1);
            if (ohlcItem != null) {
                lastDatetime = ohlcItem.datetime;
            }
        }
        String per;
        String market = "";
        try {
            per = MarketPermission.getInstance().getPermission(id);

            // Here only a null permission is rejected with -8. An empty one is sent without the
            // permis parameter.
            if (per == null) {
                if (callback != null)
                    deliverError(callback, -8, "抱歉,您无该股票类型权限");
                return;
            } else if (id.endsWith("sh") || id.endsWith("sz")) {
                market = "pb";
            } else {
                market = MarketPermission.getInstance().getMarket(per);
            }
        } catch (Exception e) {
            L.printStackTrace(e);
            deliverError(callback, -4, "参数有误");
            return;
        }

        get(market, "/line", TextUtils.isEmpty(per) ? new String[][]{
                        {"Token", AppInfo.token},
                        {"Symbol", id},
                        {"Param", lastDatetime}
                }
                :
                new String[][]{
                        {"Token", AppInfo.token},
                        {"Symbol", id},
                        {"Param", lastDatetime},
                        {"permis", per}
                }
                , lineInfoCallback, verSion);
    }

    /**
     * Mode 0 path: fetch through sendData, then merge, cache and deliver in handleChartData.
     */
    public void send(final String id, final String type, final String permission, final IResponseCallback callback) {
        sendData(id, type, permission, callback, new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                handleChartData(httpData, type, id, permission, callback);

            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        });
    }

    /**
     * 向网络请求type类型的走势线数据
     * @param id 品种id
     * @param type 请求的走势线类型
     * @param permission 权限
     * @param callback 回调
     * @param iRequestCallback 网络请求回调
     */
    public void sendData(final String id, final String type, final String permission, final IResponseCallback callback, IRequestCallback iRequestCallback) {
        // Empty input reports -4. cff and exchange ids go to their own requests, which call the
        // callback directly, so iRequestCallback is not used for them.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(type)) {
            if (callback != null) deliverError(callback, -4, "参数有误");
            return;
        }


        if (id.endsWith("cff")) {
            requestCffHistory(id, type, permission, callback);
            return;
        } else if (ExchangeUtil.exchangeCode(id)){
            new ChartExchangeRequest().send(id, type, callback);
            return;
        }

        // Always sends a request, with no reference time, so the cache is never cleared on this
        // route.
        sendData(id, type, iRequestCallback, callback, false, null);

    }

    /**
     * 以缓存中最后一条数据的时间为参数请求走势线数据
     * 与参考时间不在同一天(分时)或相隔超过一分钟时清空缓存，重新请求全部数据
     *
     * @param id 品种id
     * @param type 走势线的类型
     * @param iRequestCallback http请求回调
     * @param callback 错误回调
     * @param isPrint 为true时只在无缓存数据时请求
     * @param lastDateTime 参考时间
     * @return 请求使用的缓存末条数据时间
     */
    public String sendData(final String id, final String type, IRequestCallback iRequestCallback, IResponseCallback callback, boolean isPrint, String lastDateTime) {
        // Shares the interned-id lock with the handlers, so cache reads and clears here do not
        // interleave with a merge for the same id.
        synchronized (id.intern()) {

            // datetime becomes the time of the last cached item. It stays null when the cache is
            // empty or its last item is null.
            CopyOnWriteArrayList<OHLCItem> dayList = ChartCacheRouter.getInstance().getFromCache2(type, id);
            if (dayList == null) {
                dayList = new CopyOnWriteArrayList<OHLCItem>();
            }
            String datetime = null;
            if (dayList != null && dayList.size() > 0) {
                OHLCItem ohlcItem = dayList.get(dayList.size() - 1);
                if (ohlcItem != null) {
                    datetime = ohlcItem.datetime;
                }
            }

            // A reference time is only considered when both it and the cached time are non-empty.
            // Both need at least twelve characters.
            if(!TextUtils.isEmpty(lastDateTime) && !TextUtils.isEmpty(datetime)){
                // Different day: the one-day cache is dropped and the full day is requested. A
                // five-day cache is kept, and its time is still sent.
                if(!lastDateTime.substring(0,8).equals(datetime.substring(0,8))){
                    if ("ChartTypeOneDay".equals(type)) {
                        ChartCacheRouter.getInstance().removeCache2(type, id);
                        datetime=null;
                    }
                }else {
                    // Same day: the two times are parsed to whole minutes. If the reference is
                    // more than one minute after the cached time, the cache is dropped and the
                    // full series is requested again.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyymmddHHmm");
                    try {
                        long lastMilli60 = simpleDateFormat.parse(lastDateTime.substring(0,12)).getTime()/1000/60;
                        long thisMilli60 = simpleDateFormat.parse(datetime.substring(0,12)).getTime()/1000/60;
                        if(lastMilli60 - thisMilli60 > 1){
                            ChartCacheRouter.getInstance().removeCache2(type, id);
                            datetime=null;
                        }
                    } catch (ParseException e) {
                        L.printStackTrace(e);
                    }
                }
            }

            // Permission handling is as in requestChart. Early returns still hand back datetime,
            // reflecting any clearing above.
            String per;
            String market = "";
            try {
                per = MarketPermission.getInstance().getPermission(id);

                if (TextUtils.isEmpty(per)) {
                    if (callback != null){
                        deliverError(callback, -8, "抱歉,您无该股票类型权限");
                    }
                    return datetime;
                }  else if (id.endsWith("sh") || id.endsWith("sz")) {
                    market = "pb";
                } else {
                    market = MarketPermission.getInstance().getMarket(per);
                }
            } catch (Exception e) {
                L.printStackTrace(e);
                deliverError(callback, -4, "参数有误");
                return datetime;
            }

            // With isPrint, a request is sent only when no cached time remains. One day uses
            // "/line" with a null Param, and five days sends no Param.
            if(isPrint){
                if (datetime == null) {
                    if ("ChartTypeOneDay".equals(type)) {
                        get(market, "/line", new String[][]{
                                {"Token", AppInfo.token},
                                {"Symbol", id},
                                {"Param", datetime},
                                {"permis", per}
                        }, iRequestCallback, "v4");
                    } else if ("ChartTypeFiveDay".equals(type)) {
                        get(market, "/line5d", new String[][]{
                                {"Token", AppInfo.token},
                                {"Symbol", id},
                                {"permis", per}
                        }, iRequestCallback, "v4");
                    }
                }
            } else {

                // Normal path: one day always sends Param, possibly null. Five days includes Param
                // only when a time exists.
                if ("ChartTypeOneDay".equals(type)) {
                    get(market, "/line", new String[][]{
                            {"Token", AppInfo.token},
                            {"Symbol", id},
                            {"Param", datetime},
                            {"permis", per}
                    }, iRequestCallback, "v4");
                } else if ("ChartTypeFiveDay".equals(type)) {
                    if(datetime !=null){
                        get(market, "/line5d", new String[][]{
                                {"Token", AppInfo.token},
                                {"Symbol", id},
                                {"Param", datetime},
                                {"permis", per}
                        }, iRequestCallback, "v4");
                    } else {
                        get(market, "/line5d", new String[][]{
                                {"Token", AppInfo.token},
                                {"Symbol", id},
                                {"permis", per}
                        }, iRequestCallback, "v4");
                    }
                }
            }
            // Returns the cached time that the request used, or null when the cache was empty or
            // cleared.
            return datetime;
        }
    }


    /**
     * 盘后走势线数据
     */
    public void sendWithAfterHours(final QuoteItem item, final String type, final int mode, final IResponseCallback callback) {
        // The item's subtype is passed as the permission argument, and the reply is handled as
        // after-hours data.
        requestChart(item.id, type, item.subtype, callback, new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                handleAfterHoursResponse(httpData,type,item,mode,callback);
            }

            @Override
            public void exception(ErrorInfo info) {
                deliverError(callback, info);
            }
        });
    }


}
