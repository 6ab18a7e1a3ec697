package com.drateto.core.parser;

import android.text.TextUtils;

import com.drateto.core.MarketInfo;
import com.drateto.core.MarketInfoItem;
import com.drateto.core.OHLCItem;
import com.drateto.core.disklrucache.L;
import com.drateto.core.model.ChartCacheRouter;
import com.drateto.core.network.HttpData;
import com.drateto.core.request.chart.AfterHoursChartResponse;
import com.drateto.core.util.FormatUtility;
import com.drateto.util.Base93;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 盘后图表报文解析
 *
 */
public class AfterHoursChartParser {

    /**
     * Position in each minute record: 0 is trade volume, 1 is datetime. Extra fields are ignored,
     * and every value is Base93-decoded in parseField.
     */
    private static String fieldNames[] = new String[]{
            "tradeVolume",
            "datetime"};

    /**
     * Segment 0 of the body holds minute records; the first record of segment 1 holds close price
     * then reference price, both defaulting to "0". Without trading times for the market, the
     * response carries only mainTime.
     */
    public static AfterHoursChartResponse parseChart(HttpData httpData, String colCode, String market, String code) {
        AfterHoursChartResponse response = new AfterHoursChartResponse();

        response.mainTime = Base93.getDecodeNumber(httpData.headers.get("it"));
        String closePrice = "0";
        String reference_price = "0";
        String[] lines;
        String[] fields;

        int[] tradingTimes = getTradingTimes(market, code);
        if (tradingTimes != null) {
            response.tradeTimes = String.valueOf(tradingTimes[2]);
            CopyOnWriteArrayList<OHLCItem> ohlcItems = null;
            String data = httpData.data;
            if (!TextUtils.isEmpty(data)) {
                String items[] = data.split(SeparatorConstants.SEGMENT_SEPARATOR);
                String closePriceString;
                String referencePriceString;
                if (items.length != 0) {
                    //收盘价  参考价
                    ohlcItems = new CopyOnWriteArrayList<>();
                    // Read before segment 0 because every minute bar copies these two prices.
                    lines = items.length > 1 ? items[1].split(SeparatorConstants.RECORD_SEPARATOR) : new String[0];
                    if (lines != null && lines.length > 0) {
                        fields = lines[0].split(SeparatorConstants.FIELD_SEPARATOR);
                        if (fields != null) {
                            if (fields.length > 0) {
                                closePriceString = Base93.getDecodeNumber(fields[0]);
                                closePrice = FormatUtility.formatPrice(closePriceString, market, code);
                            }
                            if (fields.length > 1) {
                                referencePriceString = Base93.getDecodeNumber(fields[1]);
                                reference_price = FormatUtility.formatPrice(referencePriceString, market, code);
                            }

                        }
                    }

                    lines = items[0].split(SeparatorConstants.RECORD_SEPARATOR);
                    for (String line : lines) {
                        if (TextUtils.isEmpty(line)) {
                            continue;
                        }
                        fields = line.split(SeparatorConstants.FIELD_SEPARATOR);

                        OHLCItem ohlcItem = new OHLCItem();

                        int fieldsLength = fields.length >= fieldNames.length ? fieldNames.length : fields.length;
                        for (int fieldIndex = 0; fieldIndex < fieldsLength; fieldIndex++) {
                            // Set inside the field loop, but a non-empty line always has at least
                            // one field, so every added bar carries them.
                            ohlcItem.isAfterHours = true;
                            ohlcItem.closePrice = closePrice;
                            ohlcItem.reference_price = reference_price;
                            String fieldName = fieldNames[fieldIndex];
                            String value = fields[fieldIndex];
                            parseField(fieldName, value, ohlcItem, market, code);
                        }

                        ohlcItems.add(ohlcItem);
                    }
                }

                // Only reached here with a non-empty body, whereas parseChartData merges the cache
                // even when data is empty.
                applyHistory(response, ohlcItems, market, code, colCode, closePrice, reference_price);
            }
        }

        return response;
    }

    /**
     * Same handling as parseChart for a body without the price segment. Close price, reference
     * price and main time are supplied by the caller.
     */
    public static AfterHoursChartResponse parseChartData(String data, String closePrice, String reference_price, String time, String colCode, String market, String code) {
        AfterHoursChartResponse response = new AfterHoursChartResponse();
        response.mainTime = time;

        int[] tradingTimes = getTradingTimes(market, code);
        if (tradingTimes != null) {
            response.tradeTimes = String.valueOf(tradingTimes[2]);

            String[] lines;
            String[] fields;

            CopyOnWriteArrayList<OHLCItem> ohlcItems = null;
            if (!TextUtils.isEmpty(data)) {
                ohlcItems = new CopyOnWriteArrayList<>();
                lines = data.split(SeparatorConstants.RECORD_SEPARATOR);
                for (String line : lines) {
                    if (TextUtils.isEmpty(line)) {
                        continue;
                    }
                    fields = line.split(SeparatorConstants.FIELD_SEPARATOR);

                    OHLCItem ohlcItem = new OHLCItem();

                    int fieldsLength = fields.length >= fieldNames.length ? fieldNames.length : fields.length;
                    for (int fieldIndex = 0; fieldIndex < fieldsLength; fieldIndex++) {
                        ohlcItem.isAfterHours = true;
                        ohlcItem.closePrice = closePrice;
                        ohlcItem.reference_price = reference_price;
                        String fieldName = fieldNames[fieldIndex];
                        String value = fields[fieldIndex];
                        parseField(fieldName, value, ohlcItem, market, code);
                    }

                    ohlcItems.add(ohlcItem);
                }
            }

            // With empty data ohlcItems stays null, and the response shows only cached history.
            applyHistory(response, ohlcItems, market, code, colCode, closePrice, reference_price);
        }

        return response;
    }


    /**
     * 合并缓存的历史数据与增量数据
     *
     * @param oChartItems 缓存的历史数据
     * @param dbs         增量包的数据
     * @return 合并后的数据
     */
    private static CopyOnWriteArrayList<OHLCItem> mergeHistory(CopyOnWriteArrayList<OHLCItem> oChartItems, CopyOnWriteArrayList<OHLCItem> dbs) {
        OHLCItem ohlcItem = null;
        if (oChartItems.size() > 0) {
            ohlcItem = oChartItems.get(oChartItems.size() - 1);
        }

        // maxTime is the last cached bar's datetime, or -1 for an empty cache so every new bar is
        // appended. Newer bars are appended, a bar at the same time replaces the last cached bar,
        // and older bars are dropped. maxTime is not advanced inside the loop.
        long maxTime = FormatUtility.formatStringToLong(
                (oChartItems.size() <= 0 || ohlcItem == null ?
                        "-1" : ohlcItem.datetime)
        );

        long currentDateLong;

        for (OHLCItem item : dbs) {
            currentDateLong = FormatUtility.formatStringToLong(item.datetime);
            if (currentDateLong > maxTime) {
                oChartItems.add(item); // 只追加比已有数据更新的部分
            } else if (currentDateLong == maxTime) {
                // 如果时间相等，替换最后一项
                oChartItems.set(oChartItems.size() - 1, item);
            }
        }
        // Returned as a new list, but oChartItems itself has already been changed.
        return new CopyOnWriteArrayList<>(oChartItems);
    }

    /**
     * 填补时间差异
     */

    private static void fillTimeGaps(AfterHoursChartResponse res, int beginTime, int endTime, String closePrice, String reference_price) {
        // 开始或结束时间为0时不填补
        if (beginTime == 0 || endTime == 0) {
            return;
        }

        // mainTime is read as the date in characters 0–7, the minute value in 8–11 and seconds
        // after that.
        int curTime = FormatUtility.formatStringToInt(res.mainTime.substring(8, 12));

        // 有秒数时进到下一分钟，60分进位为整点
        if (res.mainTime.length() >= 12 &&
                FormatUtility.formatStringToInt(res.mainTime.substring(12, res.mainTime.length())) > 0) {
            // Example: 1359 with 30 seconds becomes 1360, then 1400.
            curTime = curTime + 1;

            if (String.valueOf(curTime).endsWith("60")) {
                curTime = curTime + 40;
            }
        }

        // Placeholder bars never go past the current minute.
        if (curTime <= endTime) {
            endTime = curTime;
        }

        // 当前时间早于开始时间时不填补
        if (endTime < beginTime) {
            return;
        }

        CopyOnWriteArrayList<OHLCItem> historyItem = new CopyOnWriteArrayList<>();
        curTime = beginTime;

        String dateStr = res.mainTime.substring(0, 8);
        OHLCItem ohlcItem;

        if (res.historyItems == null) {
            res.historyItems = new CopyOnWriteArrayList<>();
        }

        // An empty history gets a zero-volume bar at beginTime and, when endTime is later, another
        // at endTime.
        if (res.historyItems.isEmpty()) {
            ohlcItem = new OHLCItem();
            ohlcItem.isAfterHours = true;
            ohlcItem.datetime = dateStr + beginTime;
            ohlcItem.tradeVolume = "0";
            ohlcItem.closePrice = closePrice;
            ohlcItem.reference_price = reference_price;
            res.historyItems.add(ohlcItem);

            if (endTime > beginTime) {
                ohlcItem = new OHLCItem();
                ohlcItem.isAfterHours = true;
                ohlcItem.datetime = dateStr + endTime;
                ohlcItem.tradeVolume = "0";
                ohlcItem.closePrice = closePrice;
                ohlcItem.reference_price = reference_price;
                res.historyItems.add(ohlcItem);
            }

        } else {
            // Otherwise zero-volume bars are added at either end when missing. The end bar copies
            // the last bar's prices.
            if (!res.historyItems.get(0).datetime.substring(8, 12).equals(String.valueOf(beginTime))) {
                ohlcItem = new OHLCItem();
                ohlcItem.isAfterHours = true;
                ohlcItem.datetime = dateStr + beginTime;
                ohlcItem.tradeVolume = "0";
                ohlcItem.closePrice = closePrice;
                ohlcItem.reference_price = reference_price;
                res.historyItems.add(0, ohlcItem);
            }

            if (!res.historyItems.get(res.historyItems.size() - 1).datetime.substring(8, 12).equals(String.valueOf(endTime))) {
                ohlcItem = new OHLCItem();
                ohlcItem.isAfterHours = true;
                ohlcItem.datetime = dateStr + endTime;
                ohlcItem.tradeVolume = "0";
                ohlcItem.closePrice = res.historyItems.get(res.historyItems.size() - 1).closePrice;
                ohlcItem.reference_price = res.historyItems.get(res.historyItems.size() - 1).reference_price;
                res.historyItems.add(ohlcItem);
            }

        }

        // Walks the bars from beginTime and inserts a zero-volume bar for every skipped minute,
        // copying the prices of the bar after the gap. Gaps of one minute or less, and
        // out-of-order bars, are copied as they are.
        for (int i = 0; i < res.historyItems.size(); i++) {
            int currenttime = FormatUtility.formatStringToInt(res.historyItems.get(i).datetime.substring(8, 12));
            int delta = currenttime - curTime;
            if (delta > 1) {
                //补齐缺失的分钟
                int times = 0;
                // Example across noon: curTime 1158 and a next bar at 1202 give n1 2, n2 2 and
                // times 3, producing 1159, 1200 and 1201.
                if (curTime < 1200 && currenttime >= 1200) {
                    //中午时间空缺,
                    int n1 = 1160 - curTime; //1160之前的分钟数
                    int n2 = currenttime - 1200;//1200之后的分钟数
                    times = n1 + n2 - 1;
                } else {
                    times = currenttime - curTime - 1;
                }

                for (int j = times; j > 0; j--) {
                    OHLCItem newItem = new OHLCItem();
                    curTime += 1;
                    //考虑一个breakpoint（中午休盘时段）
                    if (curTime == 1160) {
                        curTime = 1200;
                    }

                    newItem.isAfterHours = true;
                    newItem.datetime = dateStr + curTime;
                    newItem.tradeVolume = "0";
                    newItem.closePrice = res.historyItems.get(i).closePrice;
                    newItem.reference_price = res.historyItems.get(i).reference_price;
                    historyItem.add(newItem);
                }
                historyItem.add(res.historyItems.get(i));
                curTime = currenttime;
            } else {
                historyItem.add(res.historyItems.get(i));
                curTime = currenttime;
            }
        }
        res.historyItems = historyItem;
    }

    /**
     * maxPrice comes from the first bar's close price rather than a maximum. The list must not be
     * empty, which the caller checks.
     */
    private static void computeMaxima(AfterHoursChartResponse response, CopyOnWriteArrayList<OHLCItem> ohlcItems) {
        float maxVolume = 0;
        for (int i = 0; i < ohlcItems.size(); i++) {
            maxVolume = Math.max(maxVolume, FormatUtility.formatStringToFloat(ohlcItems.get(i).tradeVolume));
        }

        response.maxVolume = maxVolume;
        response.maxPrice = FormatUtility.formatStringToFloat(ohlcItems.get(0).closePrice);
    }

    /**
     * The cache is keyed by colCode.
     */
    private static void applyHistory(AfterHoursChartResponse response, CopyOnWriteArrayList<OHLCItem> ohlcItems, String market, String code, String colCode, String closePrice, String reference_price) {

        // get history
        CopyOnWriteArrayList<OHLCItem> historyItems = ChartCacheRouter.getInstance().getPlateTrend(colCode);

        // 缓存数据与当前日期不同时清除缓存
        if (historyItems != null && !historyItems.isEmpty()) {
            OHLCItem item = historyItems.get(historyItems.size() - 1);
            // Compares the first eight characters of mainTime and of the last cached bar, so a new
            // day starts from an empty cache.
            if (!response.mainTime.substring(0, 8).equals(item.datetime.substring(0, 8))) {
                // 日期不一致，清除历史
                ChartCacheRouter.getInstance().removePlateTrend(colCode);
                historyItems = null;
            }
        }
        // merge history
        if (historyItems == null || historyItems.size() <= 0) {
            response.historyItems = ohlcItems;
        } else if (ohlcItems == null || ohlcItems.size() == 0) {
            response.historyItems = new CopyOnWriteArrayList<>(historyItems);
        } else {
            response.historyItems = mergeHistory(historyItems, ohlcItems);
        }

        // compute maxima
        if (response.historyItems != null && !response.historyItems.isEmpty()) {
            computeMaxima(response, response.historyItems);
        }
        int[] tradingTimes;

        tradingTimes = getTradingTimes(market, code);
        // put history
        if (response.historyItems != null) {
            // Stored as a copy before fillTimeGaps, so the cache keeps only real bars and never
            // the zero-volume placeholders.
            ChartCacheRouter.getInstance().addPlateTrend(colCode, new CopyOnWriteArrayList<>(response.historyItems));
        }

        if (tradingTimes != null) {
            // fillTimeGaps reads fixed substrings of mainTime and each datetime. A short string
            // throws here and is only logged, leaving the bars as far as they were filled.
            try {
                fillTimeGaps(response, tradingTimes[0], tradingTimes[1], closePrice, reference_price);
            } catch (Exception e) {
                L.printStackTrace(e);
            }
        }
    }

    private static void parseField(String fieldName, String value, OHLCItem item, String market, String marketCode) {
        String fieldValue = Base93.getDecodeNumber(value);
        switch (fieldName) {
            case "tradeVolume":
                item.tradeVolume = FormatUtility.formatVolumeRowData(fieldValue, market, marketCode);
                break;
            case "datetime":
                item.datetime = fieldValue;
                break;
        }
    }

    /**
     * Looks up market plus code first, then the market alone, and uses only the first after-hours
     * session. It returns begin, end and getAfterHoursTotalTimes(), or null when either bound is
     * missing or parses to 0, which makes callers skip all bar handling.
     */
    private static int[] getTradingTimes(String market, String code) {
        MarketInfoItem marketInfoItem;
        int beginTime = 0;
        int endTime = 0;
        marketInfoItem = MarketInfo.get(market + code);

        if (marketInfoItem == null) {
            marketInfoItem = MarketInfo.get(market);
        }

        if (marketInfoItem != null && marketInfoItem.afterTrading != null) {
            beginTime = FormatUtility.formatStringToInt(marketInfoItem.afterTrading[0][0]);
            endTime = FormatUtility.formatStringToInt(marketInfoItem.afterTrading[0][1]);
        }
        if (beginTime == 0 || endTime == 0) {
            return null;
        }
        return new int[]{beginTime, endTime, MarketInfo.getAfterHoursTotalTimes()};
    }

}
