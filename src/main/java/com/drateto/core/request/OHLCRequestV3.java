/*
 * Builds and sends candlestick (OHLC) history requests for a quote id, then merges them with
 * cached bars and with the latest live quote. The public send overloads check their input and pick
 * a path by the id's suffix. Ids ending in "cff", exchange-rate codes, and ids ending in bj or hk
 * go to other request classes. Remaining ids either take the cached path in requestCachedKline or
 * fetch a ranged URL built by buildKlineUrl. On the cached path, fetched bars are merged with the
 * cache stored under id plus "_" plus rightType, written back, and then extended with a bar built
 * from the quote through appendKlineItem. For day, week, month and year types, adjustment factors
 * come from CacheFuQuanK or from an OHLCSubRequest before the caller's callback runs.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.drateto.core.AppInfo;
import com.drateto.core.CacheFuQuanK;
import com.drateto.core.OHLCItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.model.ChartCacheRouter;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.OHLCAdjuster;
import com.drateto.core.parser.OHLCHistoryParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.IResponseInfoCallback;
import com.drateto.core.response.OHLCResponse;
import com.drateto.core.response.OHLCSubResponseV2;
import com.drateto.core.response.QuoteResponse;
import com.drateto.core.response.Response;
import com.drateto.core.util.ExchangeUtil;
import com.drateto.core.util.FormatUtility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Depends on get and deliverError inherited from Request, which send the HTTP call and report
 * errors. The class holds no per-request state, so each public send call is independent apart from
 * the shared chart and factor caches.
 */
public class OHLCRequestV3 extends Request {

    /**
     * Field list passed to QuoteDetailRequest when an id-only send overload first fetches the
     * quote. The same array instance is shared by all of those calls.
     */
    private final int[] detailFields = {3, 10, 8, 9, 7, 11, 13, 20};

    /**
     * Parses a yyyyMMdd long through its decimal string, so 20240115 becomes 15 January 2024. A
     * value that does not parse throws ParseException, which the week branch of appendKlineItem
     * catches.
     */
    private int getWeekOfYear(long datetime) throws ParseException {
        Date date = new SimpleDateFormat("yyyyMMdd").parse(Long.toString(datetime));
        // The Locale.CHINA calendar sets the first day of the week and the rules for week one, so
        // week numbers do not depend on the device's default locale.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Writes into and returns its first argument. Callers pass the live quote bar first and the
     * last historical bar second, so the result keeps the quote's close but takes the earlier
     * bar's open and reference price, with the wider of the two high and low ranges.
     */
    private OHLCItem mergeBar(OHLCItem mergeBar, OHLCItem bar, boolean isMergeSum) {
        mergeBar.openPrice = bar.openPrice;
        // Prices are stored as strings, so both sides are converted to float only for the
        // comparison. The winning original string is kept unchanged, not the float.
        if (FormatUtility.formatStringToFloat(bar.highPrice) > FormatUtility
                .formatStringToFloat(mergeBar.highPrice)) {
            mergeBar.highPrice = bar.highPrice;
        }
        if (FormatUtility.formatStringToFloat(bar.lowPrice) < FormatUtility
                .formatStringToFloat(mergeBar.lowPrice)) {
            mergeBar.lowPrice = bar.lowPrice;
        }
        mergeBar.reference_price = bar.reference_price;
        // With isMergeSum false (the day case), the quote bar keeps its own volume and amount
        // fields untouched.
        if (isMergeSum) {
            // 成交量、成交额累加
            mergeBar.tradeVolume = "" + (FormatUtility.formatStringToFloat(bar.tradeVolume)
                    + FormatUtility.formatStringToFloat(mergeBar.tradeVolume));
            mergeBar.transaction_price = "" + (FormatUtility
                    .formatStringToLong(bar.transaction_price)
                    + FormatUtility.formatStringToLong(mergeBar.transaction_price));
            mergeBar.fp_volume =
                    "" + (FormatUtility.formatStringToFloat(bar.fp_volume) + FormatUtility
                            .formatStringToFloat(mergeBar.fp_volume));
            mergeBar.fp_amount = ""
                    + (FormatUtility.formatStringToLong(bar.fp_amount) + FormatUtility
                    .formatStringToLong(mergeBar.fp_amount));
        }
        return mergeBar;
    }

    // 构建k线请求的URL
    private String buildKlineUrl(boolean charType, String id, String subtype, String klineType, int rightType) {
        // charType true sends today=y, as the begin/end send overload does. The cached-history
        // overload passes false.
        String today = charType ? "y" : "n"; //是否包含当天
        // Takes everything after the first dot as the market suffix. For "600000.sh" it is "sh".
        // An id without a dot would make indexOf return -1 and use the whole id, so callers check
        // for "." first.
        String symbol = id.substring(id.indexOf(".") + 1); //市场后缀
        // Any suffix not listed below keeps "sh1" as the server name. For the sh suffix, subtype
        // "3002" switches to "sho".
        String serverName = "sh1";
        switch (symbol) {
            case "sh":
                serverName = "3002".equals(subtype) ? "sho" : "sh1";
                break;
            case "sz":
                serverName = "sz1";
                break;
            case "hk":
                serverName = "hk";
                break;
            case "bj":
                serverName = "bj";
                break;
        }
        // Starts as the minute endpoint. Day, week, month and year types switch to "dayk" below,
        // and an unmatched type stays on "mink" with no period parameter.
        String kName = "mink"; //分时k
        String periodParam = "";
        switch(klineType) {
            case "m1":
                periodParam = "&period=1";
                break;
            // m5 relies on the endpoint's default period, so no period parameter is appended.
            case "m5":
                // 不带period参数
                break;
            case "m15":
                kName = "mink"; //分时k
                periodParam = "&period=15";
                break;
            case "m30":
                kName = "mink"; //分时k
                periodParam = "&period=30";
                break;
            case "m60":
                kName = "mink"; //分时k
                periodParam = "&period=60";
                break;
            case "m120":
                kName = "mink"; //分时k
                periodParam = "&period=120";
                break;
            case "dayk ":
                kName = "dayk";
                break;
            case "weekk":
                kName = "dayk";
                periodParam = "&period=week";
                break;
            case "monthk":
                kName = "dayk";
                periodParam = "&period=month";
                break;
            case "yeark":
                kName = "dayk";
                periodParam = "&period=year";
                break;
        }
        // The code part before the dot becomes the path segment. For "600000.sh" it is "600000".
        String fixId = id.substring(0, id.indexOf("."));
        String recovered = "";
        // rightType 0 asks for forward adjustment and 1 for backward. Any other value adds no
        // recovered parameter, which leaves prices unadjusted.
        switch (rightType) {
            case 0: //前复权
                recovered = "&recovered=forward";
                break;
            case 1: //后复权
                recovered = "&recovered=backward";
                break;
        }
        // Example: ("600000.sh", subtype "1001", "m15", rightType 0, charType false) yields
        // "/sh1/mink/600000?today=n&period=15&select=date,open,...,fp_amount&recovered=forward".
        // Callers then append begin and end.
        String url = "/"+ serverName + "/" + kName +"/" + fixId + "?today=" + today + periodParam + "&select=date,open,high,low,close,volume,amount,prevClose,fp_volume,fp_amount" + recovered;
        return url;
    }

    // 将行情item加入k线item
    private CopyOnWriteArrayList<OHLCItem> appendKlineItem(CopyOnWriteArrayList<OHLCItem> currentList, String klineType, QuoteItem quoteItem, OHLCItem quoteOHLCItem) {
        // Without a quote id or datetime, no live bar can be placed, so the list comes back
        // untouched. A null currentList also comes back as null.
        if (quoteItem == null || quoteItem.id == null || quoteItem.id.length() == 0
                || quoteItem.datetime == null) {
            return currentList;
        }
        // The live bar is merged or appended only when all four prices are real values and not the
        // "一" placeholder. The list is changed in place and also returned.
        if (currentList != null
                && quoteOHLCItem != null
                && quoteOHLCItem.datetime != null
                && !quoteOHLCItem.openPrice.equals("一")
                && !quoteOHLCItem.lowPrice.equals("一")
                && !quoteOHLCItem.highPrice.equals("一")
                && !quoteOHLCItem.closePrice.equals("一")) {
            // With no history at all, the live bar becomes the only item, whatever the period.
            if (currentList.size() > 0) {
                OHLCItem lastHisItem = currentList.get(currentList.size() - 1);
                // Both dates are yyyyMMdd longs, so integer division and remainder give the year
                // and month in the branches below.
                long nowDate = FormatUtility.formatStringToLong(quoteOHLCItem.datetime);
                long lastHisDate = FormatUtility.formatStringToLong(lastHisItem.datetime);
                // 日线的逻辑
                if (klineType.equals("dayk ")) {
                    // Counts the live bar as new data for the same day only when its volume, or
                    // its fp_volume checked next, is greater than the stored bar's value.
                    boolean isChange = quoteOHLCItem.tradeVolume != null
                            && lastHisItem.tradeVolume != null
                            && !quoteOHLCItem.tradeVolume.equalsIgnoreCase("一")
                            && !lastHisItem.tradeVolume.equalsIgnoreCase("一")
                            && FormatUtility.formatStringToFloat(quoteOHLCItem.tradeVolume) > FormatUtility
                            .formatStringToFloat(lastHisItem.tradeVolume);
                    if (quoteOHLCItem.fp_volume != null
                            && lastHisItem.fp_volume != null
                            && !quoteOHLCItem.fp_volume.equalsIgnoreCase("一")
                            && !lastHisItem.fp_volume.equalsIgnoreCase("一")
                            && FormatUtility
                            .formatStringToFloat(quoteOHLCItem.fp_volume) > FormatUtility
                            .formatStringToFloat(lastHisItem.fp_volume)) {
                        isChange = true;
                    }
                    // Same day with growth replaces the stored last bar with a non-summing merge.
                    // A later date appends. Anything else leaves the list as it was.
                    if (nowDate == lastHisDate && isChange) {
                        currentList.set(currentList.size() - 1, mergeBar(quoteOHLCItem, lastHisItem, false));
                    } else if (nowDate > lastHisDate) {
                        currentList.add(quoteOHLCItem);
                    }
                } else if (klineType.equals("weekk")) {
                    if (nowDate > lastHisDate) {
                        try {
                            // Example: 20250103 / 10000 = 2025 is greater than 20241230 / 10000 =
                            // 2024, so a new year always starts a new weekly bar without comparing
                            // week numbers.
                            if (nowDate / 10000 > lastHisDate / 10000) {
                                currentList.add(quoteOHLCItem);
                            } else if (nowDate / 10000 == lastHisDate / 10000) { // 同一年才比较周数
                                // Within one year, equal week numbers merge into the last weekly
                                // bar and sum the volumes. A larger week number appends a new bar.
                                int getWeeknow = getWeekOfYear(nowDate);
                                int getWeeklast = getWeekOfYear(lastHisDate);
                                if (getWeeknow == getWeeklast) {
                                    currentList.set(currentList.size() - 1, mergeBar(quoteOHLCItem, lastHisItem, true));
                                } else if (getWeeknow > getWeeklast) {
                                    currentList.add(quoteOHLCItem);
                                }
                            }
                        }catch(ParseException e){
                            // A date that cannot be parsed skips the weekly update and leaves the
                            // list unchanged.
                            L.printStackTrace(e);
                        }
                    }
                } else if (klineType.equals("monthk")) {
                    if (nowDate > lastHisDate) {
                       if (nowDate / 10000 > lastHisDate / 10000) {
                            currentList.add(quoteOHLCItem);
                        } else if (nowDate / 10000 == lastHisDate / 10000) { // 同一年才比较月份
                            // Example: 20240315 / 100 % 100 = 3, so dates in the same year and
                            // month merge into the last monthly bar with summed volume.
                            long getMouthnow = nowDate / 100 % 100;
                            long getMouthlast = lastHisDate / 100 % 100;
                            if (getMouthnow == getMouthlast) {
                                currentList.set(currentList.size() - 1, mergeBar(quoteOHLCItem, lastHisItem, true));
                            } else if (getMouthnow > getMouthlast) {
                                currentList.add(quoteOHLCItem);
                            }
                        }
                    }
                } else if (klineType.equals("yeark")) {
                    if (nowDate > lastHisDate) {
                        // Any later date in the same year merges into the last yearly bar. A later
                        // year appends. Minute types match none of these branches, so a non-empty
                        // minute list is returned unchanged.
                        if (nowDate / 10000 == lastHisDate / 10000) {
                            currentList.set(currentList.size() - 1, mergeBar(quoteOHLCItem, lastHisItem, true));
                        } else if (nowDate / 10000 > lastHisDate / 10000) {
                            currentList.add(quoteOHLCItem);
                        }
                    }
                }
            } else {
                currentList.add(quoteOHLCItem);
            }
        }

        return currentList;
    }

    /**
     * Fetches adjustment factors remotely when the cache has none, then finishes the response the
     * same way requestCachedKline does when factors are cached. The callback fires only after the
     * sub-request returns.
     */
    private void requestWithFuQuan(final QuoteItem quoteItem, final int rightType, final OHLCResponse response, final
                                   OHLCItem final_OHLCItem, final String klineType, final IResponseCallback callback) {
        // With no live bar to place, the response is delivered at once without factors and without
        // calling appendKlineItem.
        if (final_OHLCItem != null) {
                final OHLCItem finalItem = final_OHLCItem;
                final String quoteId = quoteItem.id;
                final String subtype = quoteItem.subtype;
                new OHLCSubRequest().sendV2(quoteId, new IResponseInfoCallback() {

                    @Override
                    public void callback(Response _response) {
                        OHLCSubResponseV2 ohlcSubResponse = (OHLCSubResponseV2) _response;
                        OHLCItem resultItem = finalItem;

                        // Only rightType 1 adjusts the live bar with the fetched factors. Other
                        // values keep the raw quote prices.
                        if (rightType == 1) {
                            // 复权
                            resultItem = OHLCAdjuster.adjustOHLC(finalItem, ohlcSubResponse.fq, quoteItem);
                        }

                        // For hk ids with subtype "1400", the live bar's volume is forced to "0"
                        // before it is merged into the list.
                        if (quoteId != null
                                && quoteId.contains("hk")
                                && subtype != null
                                && !subtype.equals("")) {
                            if (subtype.equals("1400")) {
                                // 港股子类型1400不显示成交量
                                if (resultItem != null) {
                                    resultItem.tradeVolume = "0";
                                }
                            }
                        }

                        // The factors are attached to the response even when null. Only non-null
                        // factors are stored in CacheFuQuanK for later calls.
                        response.fq = ohlcSubResponse.fq;
                        // 将复权因子缓存起来
                        if (response.fq != null) {
                            CacheFuQuanK.getInstance().addToCache(quoteId, response.fq);
                        }

                        // The live bar is merged only here, after the factor fetch, so the daily
                        // volume check and the weekly, monthly and yearly summing use the adjusted
                        // bar.
                        response.historyItems = appendKlineItem(response.historyItems, klineType, quoteItem, resultItem);
                        callback.callback(response);
                    }

                    @Override
                    public void exception(ErrorInfo errorInfo) {
                        deliverError(callback, errorInfo);// 返回错误信息
                    }
                });
            } else {
                // The list is delivered without the live bar and without requesting factors.
                callback.callback(response);
            }
    }

    // 以缓存的最后一根k线为起点请求k线，与缓存合并后拼接行情的最新数据
    private void requestCachedKline(final QuoteItem quoteItem, final String klineType, final int rightType, final IResponseCallback callback) {
        // Holds a lock on the id string object while reading the cache and preparing the request.
        // The response callback takes the same lock again before merging into the cache.
        synchronized (quoteItem.id) {
            // 复权类型与id一起作为缓存key
            CopyOnWriteArrayList<OHLCItem> historyItems = ChartCacheRouter.getInstance().getKline(klineType, quoteItem.id + "_" + rightType);
            // A missing cache entry is treated as an empty list, so no Param is sent and the
            // server decides the starting point.
            if (historyItems == null) {
                historyItems = new CopyOnWriteArrayList<>();
            }
            // Example: a last cached bar with datetime "20240115" and time "1030" gives Param
            // "202401151030". A day bar with a null time gives just "20240115".
            String cacheDateStr = null;
            if (historyItems != null && historyItems.size() > 0) {
                OHLCItem lastHistroyItem = historyItems.get(historyItems.size() - 1);
                if (lastHistroyItem != null) {
                    cacheDateStr = lastHistroyItem.datetime;
                    if (lastHistroyItem.time != null) {
                        cacheDateStr = cacheDateStr + lastHistroyItem.time;
                    }
                }
            }

            final String param = cacheDateStr;
            final String quoteId = quoteItem.id;
            final String subtype = quoteItem.subtype;

            // The handler parses the reply, merges it with the cache, stores the result, appends
            // the live bar and delivers it. It does not look at the cached list read above.
            final IRequestInfoCallback requestInfoCallback = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData httpData) {
                    synchronized (quoteItem.id) {
                        // Reads the cache again inside the lock, because the entry may have
                        // changed between sending the request and receiving the reply.
                        CopyOnWriteArrayList<OHLCItem> latestHistroyItems = ChartCacheRouter.getInstance().getKline(klineType, quoteItem.id + "_" + rightType);
                        if (latestHistroyItems == null) {
                            latestHistroyItems = new CopyOnWriteArrayList<>();
                        }

                        // Parses by period, using the market and subtype of the quote. The
                        // result's historyItems may be null when nothing came back.
                        OHLCResponse response = OHLCHistoryParser.parseKlineByPeriodFormatted(klineType,
                                httpData.data, quoteItem.market, quoteItem.subtype);

                        // 合并缓存数据和最新请求的数据，因为每次k线请求的数据不一定是从当前缓存中最后一天开始的数据，所以需要在此合并2份数据
                        if (latestHistroyItems != null && latestHistroyItems.size() > 0) {
                            // 如果没有任何结果
                            if (response.historyItems == null) {
                                // An empty reply leaves the cached list as the result.
                                response.historyItems = latestHistroyItems;
                            } else {
                                // Dates default to "-1" when an item is missing, so the numeric
                                // comparisons below still run without a null check.
                                OHLCItem latestCacheItem = null;
                                OHLCItem requestItem = null;

                                if (latestHistroyItems.size() > 0) {
                                    latestCacheItem = latestHistroyItems.get(latestHistroyItems.size() - 1);
                                }

                                // 缓存数据最后一天的日期
                                String sDate1 = "-1";
                                if (latestHistroyItems.size() > 0 && latestCacheItem != null) {
                                    sDate1 = latestCacheItem.datetime;
                                }

                                if (response.historyItems.size() > 0) {
                                    requestItem = response.historyItems.get(0);
                                }

                                String sDate2 = "-1"; //本次请求数据的第一天
                                if (response.historyItems.size() > 0 && requestItem != null) {
                                    sDate2 = requestItem.datetime;
                                }

                                // Minute types compare the date first and the intraday time
                                // second. A reply starting on a later date than the cache matches
                                // neither branch below, so only the fresh bars remain in the
                                // response.
                                if (klineType.equals("m5") || klineType.equals("m15")
                                        || klineType.equals("m30") || klineType.equals("m60")
                                        || klineType.equals("m120")) {
                                    String time1 = "-1";
                                    if (latestHistroyItems.size() > 0 && latestCacheItem != null) {
                                        time1 = latestCacheItem.time;
                                    }

                                    String time2 = "-1";
                                    if (response.historyItems.size() > 0 && requestItem != null) {
                                        time2 = requestItem.time;
                                    }
                                    // 最新返回的数据比缓存中的还旧，直接丢弃
                                    if (FormatUtility.formatStringToLong(sDate2) < FormatUtility.formatStringToLong(sDate1)) {
                                        // A reply starting before the last cached bar is ignored
                                        // and the cache is kept as it is.
                                        response.historyItems = latestHistroyItems;
                                    } else if (FormatUtility.formatStringToLong(sDate2) == FormatUtility.formatStringToLong(sDate1)) {
                                        // Same date: an earlier start time keeps the cache, while
                                        // an equal or later time replaces the cached last bar with
                                        // the reply.
                                        if (FormatUtility.formatStringToInt(time2) < FormatUtility.formatStringToInt(time1)) {
                                            response.historyItems = latestHistroyItems;
                                        } else {  //最新返回的数据时间比缓存中晚，或相等
                                            // The cached last bar is dropped before appending
                                            // because the reply starts at that same bar. Otherwise
                                            // it would appear twice.
                                            int lastIndex = latestHistroyItems.size() - 1;
                                            try {
                                                // The remove sits in a try block, so a failed
                                                // removal is only logged and the append still
                                                // happens.
                                                latestHistroyItems.remove(lastIndex);
                                            } catch (Exception e) {
                                                L.printStackTrace(e);
                                            }
                                            latestHistroyItems.addAll(response.historyItems);
                                            response.historyItems = latestHistroyItems;
                                        }
                                    }
                                } else if (klineType.equals("dayk ") || klineType.equals("weekk") || klineType.equals("monthk")) {
                                    // 最新返回的数据比缓存中的还旧，直接丢弃
                                    if (FormatUtility.formatStringToLong(sDate2) < FormatUtility.formatStringToLong(sDate1)) {
                                        // Day, week and month types compare dates only. The year
                                        // type is not merged here, so its result is the fresh
                                        // reply alone.
                                        response.historyItems = latestHistroyItems;
                                    } else {  //最新返回的数据时间比缓存中晚，或相等
                                        // 因为这次响应数据的日期有可能和缓存的最后一个数据的日期相同，所以先移除缓存的最后一个数据然后直接合并这次响应数据
                                        int lastIndex = latestHistroyItems.size() - 1;
                                        try {
                                            // Example: cache ends on 20240115 and the reply starts
                                            // on 20240115. The cached 20240115 bar is removed and
                                            // the reply's bars are appended, so exactly one bar
                                            // remains for that date.
                                            latestHistroyItems.remove(lastIndex);
                                        } catch (Exception e) {
                                            L.printStackTrace(e);
                                        }
                                        latestHistroyItems.addAll(response.historyItems);
                                        response.historyItems = latestHistroyItems;
                                    }
                                }
                            }
                        }

                        // Guarantees a non-null list for the cache write and for the size checks
                        // below.
                        if (response.historyItems == null) {
                            response.historyItems = new CopyOnWriteArrayList<>();
                        }

                        // 将最新的数据放入缓存, 复权类型与id一起作为key
                        CopyOnWriteArrayList<OHLCItem> addItems = new CopyOnWriteArrayList<OHLCItem>();
                        // A separate list is cached, so later changes to response.historyItems,
                        // such as appending the live bar, do not alter the stored entry.
                        addItems.addAll(response.historyItems);
                        // Stored under the same "id_rightType" key it was read from, for example
                        // "600000.sh_0". The live bar added below is therefore never written to
                        // the cache.
                        ChartCacheRouter.getInstance().addToCache2(klineType, quoteItem.id + "_" + rightType, addItems);

                        // 用行情数据构造当天的k线item
                        OHLCItem quoteItem_OHLCItem = new OHLCItem();
                        OHLCItem final_OHLCItem;

                        try {
                            // The quote datetime's first eight characters become the bar date and
                            // the rest becomes the time. A datetime that is null or shorter than
                            // eight characters throws and takes the catch path.
                            quoteItem_OHLCItem.datetime = quoteItem.datetime.substring(0, 8);
                            quoteItem_OHLCItem.openPrice = quoteItem.openPrice;
                            quoteItem_OHLCItem.highPrice = quoteItem.highPrice;
                            quoteItem_OHLCItem.lowPrice = quoteItem.lowPrice;
                            quoteItem_OHLCItem.closePrice = quoteItem.lastPrice;
                            quoteItem_OHLCItem.reference_price = quoteItem.preClosePrice;
                            quoteItem_OHLCItem.fp_volume = quoteItem.afterHoursVolume;
                            quoteItem_OHLCItem.fp_amount = quoteItem.afterHoursAmount;

                            // Lengths of eight or more always hold here, because the substring
                            // call above would have thrown otherwise. A datetime of exactly eight
                            // characters gives an empty time.
                            if (quoteItem.datetime.length() >= 8) {
                                quoteItem_OHLCItem.time = quoteItem.datetime.substring(8);
                            }

                            quoteItem_OHLCItem.tradeVolume = quoteItem.volume;
                            // Empty, "--" and "-" volumes become "0" so the float comparisons and
                            // sums in appendKlineItem see a number.
                            if (quoteItem_OHLCItem.tradeVolume == null || quoteItem_OHLCItem.tradeVolume.equals("")
                                    || quoteItem_OHLCItem.tradeVolume.equals("--")
                                    || quoteItem_OHLCItem.tradeVolume.equals("-")) {
                                quoteItem_OHLCItem.tradeVolume = "0";
                            }
                            quoteItem_OHLCItem.transaction_price = quoteItem.amount;
                            if (quoteItem_OHLCItem.transaction_price == null || quoteItem_OHLCItem.transaction_price.equals("")) {
                                quoteItem_OHLCItem.transaction_price = "0";
                            }

                            // If any price is the "一" placeholder, the bar is replaced by the last
                            // history bar. appendKlineItem then merges that bar with itself or
                            // finds no newer date.
                            if (quoteItem_OHLCItem.openPrice.equals("一")
                                    || quoteItem_OHLCItem.lowPrice.equals("一")
                                    || quoteItem_OHLCItem.highPrice.equals("一")
                                    || quoteItem_OHLCItem.closePrice.equals("一")) {
                                // That history bar is shared with the list and the cache copy, so
                                // later changes to final_OHLCItem, such as the volume reset, reach
                                // that shared object.
                                if (response.historyItems != null && response.historyItems.size() > 0) {
                                    quoteItem_OHLCItem = response.historyItems.get(response.historyItems.size() - 1);
                                }
                            }
                            final_OHLCItem = quoteItem_OHLCItem;
                        } catch (Exception e) {
                            // Any failure while building the bar falls back to the last history
                            // bar, or to null when the list is empty. A null item makes
                            // appendKlineItem return the list unchanged.
                            if (response.historyItems.size() > 0) {
                                final_OHLCItem = response.historyItems.get(response.historyItems.size() - 1);
                            } else {
                                final_OHLCItem = null;
                            }
                        }
                        // 日k，周k，月k，年k
                        if (klineType.equals("dayk ") || klineType.equals("weekk") || klineType.equals("monthk") || klineType.equals("yeark")) {
                            // 从本地复权缓存中去拿这个股票的复权数据,有的话直接返回,没有的话去远程取
                            response.fq = CacheFuQuanK.getInstance().getFromCache(quoteId);
                            // Period types need adjustment factors. A cache miss hands the rest of
                            // the work to requestWithFuQuan, which calls back after its own
                            // request.
                            if (response.fq == null) { // 获取复权因子为null
                                requestWithFuQuan(quoteItem, rightType, response, final_OHLCItem, klineType, callback);
                            } else { // 获取到复权因子了
                                // Cached factors let the response finish here without a second
                                // request, with the same rightType 1 adjustment and hk 1400 volume
                                // rule that requestWithFuQuan applies.
                                if (rightType == 1) {
                                    // 复权
                                    final_OHLCItem = OHLCAdjuster.adjustOHLC(final_OHLCItem, response.fq, quoteItem);
                                }
                                if (quoteId != null
                                        && quoteId.contains("hk")
                                        && subtype != null
                                        && !subtype.equals("")) {
                                    if (subtype.equals("1400")) {
                                        // 港股子类型1400不显示成交量
                                        if (final_OHLCItem != null) {
                                            final_OHLCItem.tradeVolume = "0";
                                        }
                                    }
                                }

                                // Merges the live bar into the period bars and delivers it without
                                // further steps.
                                response.historyItems = appendKlineItem(response.historyItems, klineType, quoteItem, final_OHLCItem);
                                callback.callback(response);
                            }
                        } else {
                            // Minute types get no factors. appendKlineItem adds the live bar only
                            // when the list is empty.
                            response.historyItems = appendKlineItem(response.historyItems, klineType, quoteItem, final_OHLCItem);

                            // For hk ids with subtype 1400 on minute types, every bar's volume is
                            // set to "0", not just the live one.
                            if (quoteId != null
                                    && quoteId.contains("hk")
                                    && subtype != null
                                    && !subtype.equals("")
                                    && subtype.equals("1400")) {
                                if (response != null && response.historyItems != null && response.historyItems.size() > 0) {
                                    for (int i = 0; i < response.historyItems.size(); i++) { // 港股子类型1400不显示成交量
                                        OHLCItem tempItem = response.historyItems.get(i);
                                        tempItem.tradeVolume = "0";
                                    }
                                }
                            }

                            callback.callback(response);
                        }
                    }
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);// 返回错误信息
                }
            };

            // Maps the type and rightType to the server method. rightType 0 gives the "fk" names,
            // 1 gives the "bk" names, and any other value gives the plain names.
            String kType;
            // 0 前复权 1 后复权 其他不复权
            if (rightType == 0) {
                if (klineType.equals("dayk ")) {
                    kType = "dayfk";
                } else if (klineType.equals("weekk")) {
                    kType = "weekfk";
                } else if (klineType.equals("monthk")) {
                    kType = "monthfk";
                } else if (klineType.equals("yeark")) {
                    kType = "yearfk";
                }
                else {
                    kType = null;
                }
            } else if (rightType == 1) {
                if (klineType.equals("dayk ")) {
                    kType = "daybk";
                } else if (klineType.equals("weekk")) {
                    kType = "weekbk";
                } else if (klineType.equals("monthk")) {
                    kType = "monthbk";
                } else if (klineType.equals("yeark")) {
                    kType = "yearbk";
                }
                else {
                    kType = null;
                }
            } else {
                if (klineType.equals("dayk ")) {
                    kType = "dayk";
                } else if (klineType.equals("weekk")) {
                    kType = "weekk";
                } else if (klineType.equals("monthk")) {
                    kType = "monthk";
                } else if (klineType.equals("yeark")) {
                    kType = "yeark";
                }
                else {
                    kType = null;
                }
            }

            // Minute types override the mapping above, so their method does not depend on
            // rightType.
            if (klineType.equals("m1")) {
                kType = "m1";
            }else if (klineType.equals("m5")) {
                kType = "m5";
            } else if (klineType.equals("m15")) {
                kType = "m15";
            } else if (klineType.equals("m30")) {
                kType = "m30";
            } else if (klineType.equals("m60")) {
                kType = "m60";
            } else if (klineType.equals("m120")) {
                kType = "m120";
            }

            // Example: klineType "weekk" with rightType 0 gives method "/weekfk".
            String method = "/" + kType;

            String[][] params = null;

            String permission = null;
            String market = null;
            try {
                // Permission is checked before any request. A null permission reports error -8
                // with the bundled message and sends nothing.
                permission = MarketPermission.getInstance().getPermission(quoteItem.id);
                if (permission != null) {
                    // sh and sz ids always use the "pb" market. Other suffixes use the market that
                    // MarketPermission maps from the permission.
                    if (!quoteId.endsWith("sh") && !quoteId.endsWith("sz")) { // 沪深使用pb
                        market = MarketPermission.getInstance().getMarket(permission);
                    } else {
                        market = "pb";
                    }
                } else {
                    if (callback != null) {
                        deliverError(callback, -8,
                                "\u62b1\u6b49,\u60a8\u65e0\u8be5\u80a1\u7968\u7c7b\u578b\u6743\u9650");
                    }
                    return;
                }
            } catch (Exception e) {
                // Any exception during the permission lookup is logged and reported as error -4,
                // and no request is sent.
                L.printStackTrace(e);
                deliverError(callback, -4,
                        "\u53c2\u6570\u6709\u8bef");
                return;
            }

            // Without cached bars, Param is left out of the request parameters.
            if (param == null) {
                params = new String[][]{{"Token", AppInfo.token}, {"Symbol", quoteId},{"permis", permission}};
            } else {
                params = new String[][]{{"Token", AppInfo.token}, {"Symbol", quoteId}, {"Param", param},{"permis", permission}};
            }
            get(market, method, params, requestInfoCallback, "v3");
        }
    }

    // 填充k线的复权因子,没有缓存时请求
    private void applyFuQuan(final OHLCResponse response, final String quoteId,
                             final IResponseCallback callback) {
        // Makes sure the list is non-null before it is delivered. The bars themselves are never
        // adjusted here; only the factors are attached.
        if (response.historyItems == null) {
            response.historyItems = new CopyOnWriteArrayList<>();
        } else {
            response.historyItems = response.historyItems;
        }

        // 从本地复权缓存中去拿这个股票的复权数据,有的话直接返回,没有的话去远程取
        response.fq = CacheFuQuanK.getInstance().getFromCache(quoteId);
        // On a cache miss, the factors are fetched and cached when present, then the response is
        // delivered.
        if (response.fq == null) {
            new OHLCSubRequest().sendV2(quoteId, new IResponseCallback() {
                @Override
                public void callback(Response _response) {
                    OHLCSubResponseV2 ohlcSubResponse = (OHLCSubResponseV2) _response;
                    response.fq = ohlcSubResponse.fq;
                    // 将复权因子缓存起来
                    if (response.fq != null) {
                        CacheFuQuanK.getInstance().addToCache(quoteId, response.fq);
                    }

                    callback.callback(response);
                }

                // A failed factor fetch still delivers the unadjusted bars, with response.fq left
                // null.
                @Override
                public void exception(int errorCode, String errorMessage) {
                    //复权因子没有取到,可以展示没有复权的K线
                    callback.callback(response);
                }
            });
        } else {
            callback.callback(response);
        }
    }

    /**
     * Main entry for a full quote item. It checks input, appends "#" to a non-empty param, and
     * routes by id suffix. The cached path and the bj/hk path do not use param.
     */
    public void send(QuoteItem quoteItem, String klineType, int rightType, String param, IResponseCallback callback) {
        // A null callback returns with no report. Any other invalid input reports error -4 through
        // the callback.
        if (quoteItem == null || TextUtils.isEmpty(quoteItem.id) || TextUtils.isEmpty(klineType) || !quoteItem.id.contains(".") || callback == null) {
            if (callback != null) {
                deliverError(callback, -4,
                        "\u53c2\u6570\u6709\u8bef");
            }
            return;
        }
        // Example: param "20240115" becomes "20240115#". A param that already contains "#" is kept
        // as it is.
        if (!TextUtils.isEmpty(param) && !param.contains("#")) {
            param = param + "#";
        }
        //期货
        if (quoteItem.id.endsWith("cff")) {
            // Futures ids, those ending in "cff", are handled entirely by KLineRequestCff.
            new KLineRequestCff().sendCff(quoteItem, param, klineType, callback);
        } else if (ExchangeUtil.exchangeCode(quoteItem.id)) {
            // 汇率类代码单独请求
            new ExchangeKlineRequest().send(quoteItem.id, param, klineType, rightType, callback);
        } else {
            String id = quoteItem.id;
            // bj and hk ids go to OHLCRequest. All other ids use the cached merge path.
            if (id.endsWith("bj") || id.endsWith("hk")) {
                new OHLCRequest().send(quoteItem, klineType, rightType, callback);
            } else {
                // 使用缓存k线拼接行情最新数据
                requestCachedKline(quoteItem, klineType, rightType, callback);
            }
        }
    }

    @Deprecated
    public void send(QuoteItem quoteItem, String klineType, IResponseCallback callback) {
        // rightType -1 falls into the plain method names of requestCachedKline, so the bars are
        // unadjusted, and param is null.
        send(quoteItem, klineType, -1, null, callback);
    }

    /**
     * Paged request without the cache or the live bar. param selects the range and must not
     * contain "#". The result comes back with only the adjustment factors attached.
     */
    public void send(QuoteItem quoteItem, String param, String klineType, int rightType, IResponseCallback callback) {
        // Rejects a non-empty param that contains "#" with error -4, along with the same basic
        // checks as the other overloads.
        if (quoteItem == null || TextUtils.isEmpty(quoteItem.id) || TextUtils.isEmpty(klineType) || !quoteItem.id.contains(".") || callback == null || (!TextUtils.isEmpty(param) && param.contains("#"))) {
            if (callback != null) {
                deliverError(callback, -4,
                        "\u53c2\u6570\u6709\u8bef");
            }
            return;
        }
        //期货
        if (quoteItem.id.endsWith("cff")) {
            new KLineRequestCff().sendCff(quoteItem, param, klineType, callback);
        } else if (ExchangeUtil.exchangeCode(quoteItem.id)) {
                // 汇率类代码单独请求
                new ExchangeKlineRequest().send(quoteItem.id, param, klineType, 2, callback);
        } else {
            // bj and hk ids are delegated to OHLCRequestV2 with the same arguments.
            if (quoteItem.id.endsWith("bj") || quoteItem.id.endsWith("hk")) {
                new OHLCRequestV2().send(quoteItem, param, klineType, rightType, callback);
            } else {
                final String id = quoteItem.id;
                final String subtype = quoteItem.subtype;
                String tempMarket;
                String permission;
                // The same permission and market lookup as requestCachedKline. A null permission
                // gives error -8, and an exception gives error -4.
                try {
                    permission = MarketPermission.getInstance().getPermission(quoteItem.id);
                    if (permission != null) {
                        if (!id.endsWith("sh") && !id.endsWith("sz")) { // 沪深使用pb
                            tempMarket = MarketPermission.getInstance().getMarket(permission);
                        } else {
                            tempMarket = "pb";
                        }
                    } else {
                        if (callback != null) {
                            deliverError(callback, -8,
                                    "\u62b1\u6b49,\u60a8\u65e0\u8be5\u80a1\u7968\u7c7b\u578b\u6743\u9650");
                        }
                        return;
                    }
                } catch (Exception e) {
                    L.printStackTrace(e);
                    deliverError(callback, -4,
                            "\u53c2\u6570\u6709\u8bef");
                    return;
                }
                final String optStr = tempMarket;
                // Ids ending in "gb" use the v3 period method on the "pb" market. All other ids
                // use a v1 URL from buildKlineUrl on the looked-up market.
                if (id.endsWith("gb")){
                    // Parses by period, then only attaches adjustment factors through applyFuQuan
                    // before delivery.
                    final IRequestInfoCallback coreCallback = new IRequestInfoCallback() {
                        @Override
                        public void callback(HttpData httpData) {
                            OHLCResponse response = OHLCHistoryParser.parseKlineByPeriodFormatted(klineType,
                                    httpData.data, quoteItem.market, quoteItem.subtype);
                            applyFuQuan(response, id, callback);
                        }

                        @Override
                        public void exception(ErrorInfo errorInfo) {
                            deliverError(callback, errorInfo);// 返回错误信息
                        }
                    };
                    // An empty param sends no Param. Otherwise ",300" is appended, so "20240115"
                    // becomes "20240115,300".
                    String _param = "";
                    if (!TextUtils.isEmpty(param)) {
                        if (param.endsWith("#")) {
                            _param = param.substring(0, param.length() - 1);
                        } else {
                            _param = param + "," + 300;
                        }
                    }
                    String[][] params;
                    if (!TextUtils.isEmpty(_param)) {
                        params = new String[][]{{"Token", AppInfo.token}, {"Symbol", quoteItem.id}, {"Param", _param}};
                    } else {
                        params = new String[][]{{"Token", AppInfo.token}, {"Symbol", quoteItem.id}};
                    }
                    // Uses the raw klineType as the method name, with no adjustment suffix, unlike
                    // requestCachedKline.
                    String newUrl = "/" + klineType;
                    get("pb", newUrl, params, coreCallback, "v3");
                } else {
                    String begin = null;
                    String end = null;

                    // With no param, the URL asks for begin -301 and end -1.
                    if (TextUtils.isEmpty(param)) {
                        begin = "-301";
                        end = "-1";
                    } else {
                        if (param.endsWith("#")) {
                            begin = param.substring(0, param.length() - 1);
                            end = "300";
                        } else {
                            // A non-empty param becomes the end value with begin "300". Example:
                            // "20240115" gives "&begin=300&end=20240115".
                            begin = "300";
                            end = param;
                        }
                    }
                    // today=n here. Example: "600000.sh", "dayk " with rightType 1 gives
                    // "/sh1/dayk/600000?today=n&select=...&recovered=backward" plus the begin and
                    // end values.
                    String baseUrl = buildKlineUrl(false, id, subtype, klineType, rightType);
                    String url = baseUrl + "&begin=" + begin + "&end=" + end;

                    final IRequestInfoCallback coreCallback = new IRequestInfoCallback() {

                        @Override
                        public void callback(HttpData httpData) {
                            // Parses with parseKlines, not the period parser, and then attaches
                            // factors through applyFuQuan.
                            OHLCResponse response = OHLCHistoryParser.parseKlines(httpData.data, quoteItem.market, quoteItem.subtype);
                            applyFuQuan(response, id, callback);
                        }

                        @Override
                        public void exception(ErrorInfo errorInfo) {
                            deliverError(callback, errorInfo);// 返回错误信息
                        }
                    };

                    // The v1 endpoint receives the literal Symbol "getline", because the
                    // instrument is carried in the URL path.
                    String[][] params = new String[][]{{"Token", AppInfo.token}, {"Symbol", "getline"},{"permis", permission}};
                    get(optStr, url, params, coreCallback, "v1");
                }
            }
        }
    }

    /**
     * Explicit-range request. It has no futures, exchange-rate or bj/hk routing, and no cache or
     * factors. The parsed reply goes straight to the callback.
     */
    public void send(QuoteItem quoteItem, String begin, String end, String klineType, int rightType, IResponseCallback callback) {
        if (quoteItem == null || TextUtils.isEmpty(quoteItem.id) || TextUtils.isEmpty(klineType) || !quoteItem.id.contains(".") || callback == null) {
            if (callback != null) {
                deliverError(callback, -4,
                        "\u53c2\u6570\u6709\u8bef");
            }
            return;
        }

        // Missing bounds default to "300" for both begin and end.
        if (TextUtils.isEmpty(begin)) {
            begin = "300";
        }

        if (TextUtils.isEmpty(end)) {
            end = "300";
        }

            // The same permission and market rules as the other paths, except that exceptions are
            // logged through ThrowableExtension.
            String id = quoteItem.id;
            String permission;
            String tempMarket;
            try {
                permission = MarketPermission.getInstance().getPermission(id);
                if (permission != null) {
                    if (!id.endsWith("sh") && !id.endsWith("sz")) { // 沪深使用pb
                        tempMarket = MarketPermission.getInstance().getMarket(permission);
                    } else {
                        tempMarket = "pb";
                    }
                } else {
                    if (callback != null) {
                        deliverError(callback, -8,
                                "\u62b1\u6b49,\u60a8\u65e0\u8be5\u80a1\u7968\u7c7b\u578b\u6743\u9650");
                    }
                    return;
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                deliverError(callback, -4,
                        "\u53c2\u6570\u6709\u8bef");
                return;
            }
            final String optStr = tempMarket;
            // charType true adds today=y, so the current day is requested along with the given
            // range.
            String baseUrl = buildKlineUrl(true, id, quoteItem.subtype, klineType, rightType);
            String url = baseUrl + "&begin=" + begin + "&end=" + end;

            final IRequestInfoCallback coreCallback = new IRequestInfoCallback() {

                @Override
                public void callback(HttpData httpData) {
                    // Delivers the parsed response as it is, with no merge and no adjustment
                    // factors.
                    OHLCResponse response = OHLCHistoryParser.parseKlines(httpData.data, quoteItem.market, quoteItem.subtype);
                    callback.callback(response);
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);// 返回错误信息
                }
            };

            // Same parameters as the other v1 path: the token, the "getline" symbol and the
            // permission.
            String[][] params = new String[][]{{"Token", AppInfo.token}, {"Symbol", "getline"}, {"permis", permission}};
            get(optStr, url, params, coreCallback, "v1");

    }

    /**
     * Id-only variant of the cached path. Exchange-rate codes go straight to ExchangeKlineRequest
     * with the caller's rightType. Other ids first fetch a quote, because the cached path needs
     * the quote's prices and datetime.
     */
    public void send(String id, String klineType, int rightType, String param, IResponseCallback callback) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(klineType) || !id.contains(".") || callback == null) {
            if (callback != null) {
                deliverError(callback, -4,
                        "\u53c2\u6570\u6709\u8bef");
            }
            return;
        }

        if (ExchangeUtil.exchangeCode(id)) {
            // 汇率类代码单独请求
            new ExchangeKlineRequest().send(id, param, klineType, rightType, callback);
        } else {
            // 先拉到行情数据
            new QuoteDetailRequest().send(id, detailFields, null, new IResponseInfoCallback() {

                @Override
                public void callback(Response _response) {
                    QuoteResponse response = (QuoteResponse) _response;
                    // Takes the first quote returned, or null. A null quote is rejected by the
                    // QuoteItem overload with error -4.
                    QuoteItem quoteItem = (response.quoteItems != null && response.quoteItems.size() > 0) ? response.quoteItems.get(0) : null;

                    // Resolves to the QuoteItem overload with (klineType, rightType, param), so
                    // param gets the same "#" suffix rule there.
                    send(quoteItem, klineType, rightType, param, callback);
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);// 返回错误信息
                }
            });
        }
    }

    /**
     * Deprecated id-only form. Exchange-rate codes use fixed rightType 2, and other ids fetch the
     * quote and call the deprecated QuoteItem overload, which uses rightType -1.
     */
    @Deprecated
    public void send(String id, String klineType, IResponseCallback callback) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(klineType) || !id.contains(".") || callback == null) {
            if (callback != null) {
                deliverError(callback, -4,
                        "\u53c2\u6570\u6709\u8bef");
            }
            return;
        }
        if (ExchangeUtil.exchangeCode(id)) {
                // 汇率类代码单独请求
                new ExchangeKlineRequest().send(id, null, klineType, 2, callback);
        } else {
            // 先拉到行情数据
            new QuoteDetailRequest().send(id, detailFields, null, new IResponseInfoCallback() {

                @Override
                public void callback(Response _response) {
                    QuoteResponse response = (QuoteResponse) _response;
                    QuoteItem quoteItem = (response.quoteItems != null && response.quoteItems.size() > 0) ? response.quoteItems.get(0) : null;

                    // Resolves to the three-argument QuoteItem overload, so the bars come back
                    // unadjusted.
                    send(quoteItem, klineType, callback);
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);// 返回错误信息
                }
            });
        }
    }

    /**
     * Id-only form of the paged param-first request. Exchange-rate codes use fixed rightType 2,
     * while other ids fetch the quote before calling the QuoteItem overload.
     */
    public void send(String id, String param, String klineType, int rightType, IResponseCallback callback) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(klineType) || !id.contains(".") || callback == null) {
            if (callback != null) {
                deliverError(callback, -4,
                        "\u53c2\u6570\u6709\u8bef");
            }
            return;
        }
        if (ExchangeUtil.exchangeCode(id)) {
                // 汇率类代码单独请求
                new ExchangeKlineRequest().send(id, param, klineType, 2, callback);
        } else {
            // 先拉到行情数据
            new QuoteDetailRequest().send(id, detailFields, null, new IResponseInfoCallback() {

                @Override
                public void callback(Response _response) {
                    QuoteResponse response = (QuoteResponse) _response;
                    QuoteItem quoteItem = (response.quoteItems != null && response.quoteItems.size() > 0) ? response.quoteItems.get(0) : null;
                    // Resolves to the param-first QuoteItem overload, which rejects a param
                    // containing "#" and skips the cache and the live bar.
                    send(quoteItem, param, klineType, rightType, callback);
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);// 返回错误信息
                }
            });
        }
    }

}
