/*
 * Builds candlestick (OHLC bar) lists for a security from three sources: bars cached per period
 * and key, a server fetch that resumes after the last cached bar, and the live quote folded in as
 * the newest bar. The quote-based send routes cff-suffixed ids and exchange codes to other request
 * classes. For all other ids it checks market permission, reads the cache to set lastBarTime and
 * issues a GET for the period. The callback splices fetched bars onto cached ones, writes them
 * back, merges the quote, may apply price adjustment to daily bars, then delivers. The String-id
 * overloads first fetch a quote through QuoteDetailRequest, then call the quote-based send.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.CacheFuQuanK;
import com.drateto.core.OHLCItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.model.ChartCacheRouter;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.OHLCHistoryParser;
import com.drateto.core.parser.OHLCSub;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * get, verSion, deliverError and deliverResponse are not declared here, so they come from Request.
 * Period strings are compared exactly, and the daily period only matches "dayk " with its trailing
 * space.
 */
public class OHLCRequest extends Request {

    /**
     * Cache key of the newest cached bar, written at the start of each quote-based send as
     * datetime plus time. When non-null, it is sent as the Param header so the server returns bars
     * from that point on. It is instance state, so a new send on the same object overwrites it.
     */
    private String lastBarTime;

    /**
     * Parses an eight-digit yyyyMMdd value, for example 20190404 from Long.toString, and returns
     * its Calendar week number. The year is dropped, so callers must compare years themselves
     * before comparing weeks. An input that does not parse throws ParseException to the caller.
     */
    private int getWeekOfYear(long yyyymmdd) throws ParseException {
        // 同一周的yyyymmdd保证weekofyear一样，取出weekofyear，舍弃年份信息
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        Date date = df.parse(Long.toString(yyyymmdd));
        // The locale fixes the first day of the week and the first-week rule, which decide whether
        // two dates share a week number.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Folds an older bar B into a newer bar A and returns A, mutated in place. Callers pass the
     * quote bar as A and the cached last bar as B. The result keeps A's close, takes B's open and
     * reference price, and widens high and low to cover both bars. When b is true, volume and
     * amount are summed, because each bar then holds only part of the period.
     */
    private OHLCItem mergeOHLCItem(OHLCItem ohlcItemA, OHLCItem ohlcItemB, boolean b) {

        // The merged bar starts where the earlier cached bar opened, not where the quote bar
        // opened.
        ohlcItemA.openPrice = ohlcItemB.openPrice;

        if (FormatUtility.formatStringToFloat(ohlcItemB.highPrice) > FormatUtility.formatStringToFloat(ohlcItemA.highPrice)) {
            ohlcItemA.highPrice = ohlcItemB.highPrice;
        }

        if (FormatUtility.formatStringToFloat(ohlcItemB.lowPrice) < FormatUtility.formatStringToFloat(ohlcItemA.lowPrice)) {
            ohlcItemA.lowPrice = ohlcItemB.lowPrice;
        }

        // This assignment copies B's reference price. The assignment at 89 in mergeQuoteIntoList
        // leaves A's closePrice as the latest price.
        ohlcItemA.reference_price = ohlcItemB.reference_price;
        // Daily merges pass false: the quote's volume already covers the whole day, so adding the
        // cached value would count it twice. Weekly and monthly merges pass true, so the day's
        // volume adds to the rest of the period.
        if (b) {
            // The sum of two floats is concatenated into a string. Volume 100 plus 50 is stored as
            // "150.0".
            ohlcItemA.tradeVolume = FormatUtility.formatStringToFloat(ohlcItemB.tradeVolume) + FormatUtility.formatStringToFloat(ohlcItemA.tradeVolume) + "";
            ohlcItemA.transaction_price = FormatUtility.formatStringToLong(ohlcItemB.transaction_price) + FormatUtility.formatStringToLong(ohlcItemA.transaction_price) + "";
        }
        return ohlcItemA;
    }

    /**
     * Appends the live quote to the bar list as the newest bar, or merges it into the last bar,
     * and returns the same list. The list is returned unchanged for a null list or quote, an empty
     * id, or a datetime shorter than eight characters. It is also unchanged for minute periods,
     * for periods not matched below, and for a quote older than the last bar.
     */
    private CopyOnWriteArrayList<OHLCItem> mergeQuoteIntoList(
            CopyOnWriteArrayList<OHLCItem> kLineItems,
            String period,
            QuoteItem quoteItem) {

        if (kLineItems == null
                || quoteItem == null
                || TextUtils.isEmpty(quoteItem.id)
                || TextUtils.isEmpty(quoteItem.datetime)
                || quoteItem.datetime.length() < "20190404".length()) {
            return kLineItems;
        }

        OHLCItem barItem = new OHLCItem();
        // The first eight characters form the date part, which is the width of the "20190404"
        // template. The remainder, possibly empty, becomes the bar's time.
        barItem.datetime = quoteItem.datetime.substring(0, "20190404".length());
        if (quoteItem.datetime.length() >= "20190404".length()) {
            barItem.time = quoteItem.datetime.substring("20190404".length());
        }
        barItem.openPrice = quoteItem.openPrice;
        barItem.highPrice = quoteItem.highPrice;
        barItem.lowPrice = quoteItem.lowPrice;
        barItem.closePrice = quoteItem.lastPrice;
        barItem.reference_price = quoteItem.preClosePrice;
        // Placeholder volumes "", "--" and "-" become "0" so that later numeric comparisons and
        // sums work. A null amount or an empty amount also becomes "0".
        barItem.tradeVolume = quoteItem.volume != null && !quoteItem.volume.equals("") && !quoteItem.volume.equals("--") && !quoteItem.volume.equals("-") ? quoteItem.volume : "0";
        barItem.transaction_price = quoteItem.amount != null && !quoteItem.amount.equals("") ? quoteItem.amount : "0";

        // TODO: 这里判断的是“一”最合适吗??
        if (barItem.openPrice.equals("一")
                || barItem.lowPrice.equals("一")
                || barItem.highPrice.equals("一")
                || barItem.closePrice.equals("一")) { //无交易时不插入
            return kLineItems;
        }

        // An empty list simply receives the quote bar as its only element (see the else branch).
        if (kLineItems.size() > 0) {
            OHLCItem lastBarItem = kLineItems.get(kLineItems.size() - 1);
            // The cached last bar's volume is normalised in place the same way before it is
            // compared with the quote's volume.
            lastBarItem.tradeVolume = lastBarItem.tradeVolume != null && !lastBarItem.tradeVolume.equals("") && !lastBarItem.tradeVolume.equals("--") && !lastBarItem.tradeVolume.equals("-") ? lastBarItem.tradeVolume : "0";

            // Dates compare as integers in yyyyMMdd order, so 20190404 is greater than 20190329.
            long latestIntDate = FormatUtility.formatStringToLong(barItem.datetime);
            long lastIntDate = FormatUtility.formatStringToLong(lastBarItem.datetime);

            // TODO: 应该考虑用kLineType的枚举类型实现
            if (period.equals("dayk ")) {
                if (latestIntDate == lastIntDate) { // 同一天
                    // Within the same day, the quote replaces the cached bar only when its volume
                    // is higher, meaning it reflects more trading than the cached bar. A lower or
                    // equal volume leaves the list as it was.
                    if (FormatUtility.formatStringToFloat(barItem.tradeVolume) > FormatUtility.formatStringToFloat(lastBarItem.tradeVolume)) { // 当天成交量更大，则更新k线
                        kLineItems.set(kLineItems.size() - 1, mergeOHLCItem(barItem, lastBarItem, false));
                    }

                } else if (latestIntDate > lastIntDate) { // 更晚的日期，追加到后面
                    // A quote dated before the last bar falls through both branches and is
                    // ignored.
                    kLineItems.add(barItem);
                }

            } else if (period.equals("weekk")) {
                // Weekly bars only change when the quote is strictly later. A quote on the same
                // day as the last bar is ignored here, unlike the daily branch.
                if (latestIntDate > lastIntDate) {
                    try {
                        // Integer division by 10000 gives the year: 20190404 / 10000 = 2019. A
                        // later year always starts a new bar, so week numbers are only compared
                        // within one year.
                        int latestYear = (int) (latestIntDate / 10000);
                        int lastYear = (int) (lastIntDate / 10000);
                        if (latestYear > lastYear) {
                            kLineItems.add(barItem);
                        } else if (latestYear == lastYear) {
                            int latestWeekOfYear = getWeekOfYear(latestIntDate);
                            int lastWeekOfYear = getWeekOfYear(lastIntDate);
                            if (latestWeekOfYear == lastWeekOfYear) {
                                // Same week, so the quote's day is added to the running weekly
                                // bar, with volume and amount summed.
                                kLineItems.set(kLineItems.size() - 1, mergeOHLCItem(barItem, lastBarItem, true));
                            } else if (latestWeekOfYear > lastWeekOfYear) {
                                kLineItems.add(barItem);
                            }
                        }

                    } catch (ParseException e) {
                        L.printStackTrace(e);
                    }
                }


            } else if (period.equals("monthk")) {
                if (latestIntDate > lastIntDate) {
                    int latestYear = (int) (latestIntDate / 10000);
                    int lastYear = (int) (lastIntDate / 10000);
                    if (latestYear > lastYear) {
                        kLineItems.add(barItem);

                    } else if (latestYear == lastYear) {
                        // The month is the middle two digits: 20190415 / 100 = 201904, and 201904
                        // % 100 = 4. With a last bar on 20190401, the quote merges into it; a
                        // quote on 20190502 gives 5 and is appended.
                        int latestMonth = (int) (latestIntDate / 100 % 100);
                        int lastMonth = (int) (lastIntDate / 100 % 100);
                        if (latestMonth == lastMonth) {
                            kLineItems.set(kLineItems.size() - 1, mergeOHLCItem(barItem, lastBarItem, true));
                        } else if (latestMonth > lastMonth) {
                            kLineItems.add(barItem);
                        }
                    }

                }

            }


        } else {
            kLineItems.add(barItem);
        }

        return kLineItems;
    }

    /**
     * @param quoteItem
     * @param period
     * @param adjustType 0 前复权 1 后复权 其他 不复权
     * @param callback
     */
    @Deprecated
    public void send(final QuoteItem quoteItem, final String period, final int adjustType, final IResponseCallback callback) {

        // The callback is optional here; with no callback, bad input just returns.
        if (quoteItem == null
                || TextUtils.isEmpty(quoteItem.id)
                || TextUtils.isEmpty(period)) {
            if (callback != null) {
                deliverError(callback, -4, "参数有误");
            }
            return;
        }

        // Ids ending in "cff" and ids recognised by ExchangeUtil.exchangeCode are handled by other
        // request classes. Neither of those routes uses the cache or the merging below.
        if (quoteItem.id.endsWith("cff")) {
            KLineRequestCff request = new KLineRequestCff();
            request.sendCff(quoteItem, period, callback);

        } else if (ExchangeUtil.exchangeCode(quoteItem.id)) {
            ExchangeKlineRequest request = new ExchangeKlineRequest();
            request.send(quoteItem.id, null, period, adjustType, callback);

        } else {
            final String stockId = quoteItem.id, market = quoteItem.market, subtype = quoteItem.subtype;
            final String permission;
            final String cmdTerm;

            try { // 验证权限
                // A null permission means the user may not view this security, reported as code
                // -8.
                permission = MarketPermission.getInstance().getPermission(stockId);
                if (permission == null) {
                    if (callback != null) {
                        deliverError(callback, -8, "抱歉,您无该股票类型权限");
                    }
                    return;
                }

                // Ids ending in "sh" or "sz" always use the "pb" command term. Other ids map their
                // permission to a market through MarketPermission.
                if (stockId.endsWith("sh") || stockId.endsWith("sz")) {
                    cmdTerm = "pb";
                } else {
                    cmdTerm = MarketPermission.getInstance().getMarket(permission);
                }

            } catch (Exception e) { // 异常
                // Any failure in the permission lookup is logged and reported as code -4.
                L.printStackTrace(e);
                deliverError(callback, -4, "参数有误");
                return;
            }

            final String lastQuoteId;
            // With permission HKD1, minute periods use a cache key of the id plus "_" plus
            // permission, so those bars are kept apart from bars cached under the plain id. Every
            // other case uses the id alone.
            if ("HKD1".equals(permission) && (period.equals("m1") || period.equals("m5")
                    || period.equals("m15") || period.equals("m30") || period.equals("m60")
                    || period.equals("m120"))) {
                lastQuoteId = stockId + "_" + permission;
            } else {
                lastQuoteId = stockId;
            }

            CopyOnWriteArrayList<OHLCItem> tmpHistoryItems;
            // A cache miss is replaced by an empty list, which leaves lastBarTime null so the
            // request asks for the full history.
            if ((tmpHistoryItems = ChartCacheRouter.getInstance().getKline(period, lastQuoteId)) == null) {
                tmpHistoryItems = new CopyOnWriteArrayList<>();
            }

            // lastBarTime is reset on every call so that a value from a previous send on this
            // object is never reused. For example, a last cached bar with datetime 20190404 and
            // time 1030 gives "201904041030".
            lastBarTime = null;
            if (tmpHistoryItems != null && tmpHistoryItems.size() > 0) {
                OHLCItem lastBarItem = tmpHistoryItems.get(tmpHistoryItems.size() - 1);
                if (lastBarItem != null) {
                    lastBarTime = lastBarItem.datetime;
                    if (lastBarItem.time != null) {
                        lastBarTime += lastBarItem.time;
                    }
                }
            }

            // barDateTime holds the cache key, not a time; the callback uses it for both reading
            // and writing the cache.
            final String barDateTime = lastQuoteId;
            IRequestInfoCallback barRequestCallback = new IRequestInfoCallback() {

                @Override
                public void callback(HttpData data) {
                    // The cache is read again when the response arrives instead of reusing
                    // tmpHistoryItems. The splice then starts from whatever the cache holds at
                    // that moment.
                    CopyOnWriteArrayList<OHLCItem> tmp = ChartCacheRouter.getInstance().getKline(period, barDateTime);
                    if (tmp == null) {
                        tmp = new CopyOnWriteArrayList<>();
                    }
                    // Bars are parsed using the quote's market and subtype. When the cache is
                    // empty, the parsed list is used as is.
                    final OHLCResponse barResponse = OHLCHistoryParser.parseKlineByPeriodFormatted(period, data.data, quoteItem.market, quoteItem.subtype);

                    if (tmp != null && tmp.size() > 0) {
                        // A null fetched list means nothing new was parsed, so the cached bars are
                        // used as they are.
                        if (barResponse.historyItems == null) {
                            barResponse.historyItems = tmp;
                        } else {

                            OHLCItem lastSave = null, firstGet = null;
                            if (tmp.size() > 0) {
                                lastSave = tmp.get(tmp.size() - 1);
                            }
                            if (barResponse.historyItems.size() > 0) {
                                firstGet = barResponse.historyItems.get(0);
                            }

                            // "-1" stands in for a missing first fetched bar or last cached bar
                            // when the date strings are filled in below.
                            String lastSaveDT = "-1", firstGetDT = "-1";
                            if (tmp.size() > 0 && lastSave != null) {
                                lastSaveDT = lastSave.datetime;
                            }
                            if (barResponse.historyItems.size() > 0 && firstGet != null) {
                                firstGetDT = firstGet.datetime;
                            }

                            // m1 is not listed here or below, so for m1 the fetched bars replace
                            // the cache outright whenever the fetch returns a non-null list. For
                            // these periods a first fetched date later than the last cached date
                            // appends the fetched bars after the whole cache.
                            if (period.equals("m5")
                                    || period.equals("m15")
                                    || period.equals("m30")
                                    || period.equals("m60")
                                    || period.equals("m120")) {

                                String lastSaveTime = "-1", firstGetTime = "-1";
                                if (tmp.size() > 0 && lastSave != null) {
                                    lastSaveTime = lastSave.time;
                                }
                                if (barResponse.historyItems.size() > 0 && firstGet != null) {
                                    firstGetTime = firstGet.time;
                                }

                                // A fetch that starts before the last cached date is discarded and
                                // the cache is kept as it is.
                                if (FormatUtility.formatStringToLong(firstGetDT) < FormatUtility.formatStringToLong(lastSaveDT)) {
                                    barResponse.historyItems = tmp;

                                } else if (FormatUtility.formatStringToLong(firstGetDT) == FormatUtility.formatStringToLong(lastSaveDT)) {
                                    // On the same date, the time decides the outcome. A fetched
                                    // first bar at 1000 against a cached last bar at 1030 keeps
                                    // the cache. At 1030 or later, the cached last bar is dropped
                                    // and all fetched bars are appended.
                                    if (FormatUtility.formatStringToInt(firstGetTime) < FormatUtility.formatStringToInt(lastSaveTime)) {
                                        barResponse.historyItems = tmp;
                                    } else { // firstGetTime >= lastSaveTime
                                        // The last cached bar is removed because the server
                                        // resends the bar at that position, which may have been
                                        // still forming when it was cached. Keeping it would
                                        // duplicate that bar.
                                        int lastIndex = tmp.size() - 1;
                                        try {
                                            tmp.remove(lastIndex);
                                        } catch (Exception ex) {
                                            L.printStackTrace(ex);
                                        }
                                        tmp.addAll(barResponse.historyItems);
                                        barResponse.historyItems = tmp;
                                    }
                                } else { // firstGetDT > lastSaveDT
                                    tmp.addAll(barResponse.historyItems);
                                    barResponse.historyItems = tmp;
                                }

                            } else if (period.equals("dayk ")
                                    || period.equals("weekk")
                                    || period.equals("monthk")) {
                                // Daily, weekly and monthly bars compare dates only. An earlier
                                // first fetched date keeps the cache; an equal or later one drops
                                // the last cached bar and appends the fetched bars.
                                if (FormatUtility.formatStringToLong(firstGetDT) < FormatUtility.formatStringToLong(lastSaveDT)) {
                                    barResponse.historyItems = tmp;

                                } else {
                                    int lastIndex = tmp.size() - 1;
                                    try {
                                        tmp.remove(lastIndex);
                                    } catch (Exception ex) {
                                        L.printStackTrace(ex);
                                    }
                                    tmp.addAll(barResponse.historyItems);
                                    barResponse.historyItems = tmp;
                                }
                            }
                        }
                    }

                    // The cache receives a separate list holding the spliced bars before the quote
                    // is merged, so the live quote bar is never written to the cache.
                    CopyOnWriteArrayList<OHLCItem> tmp2 = new CopyOnWriteArrayList<>();
                    if (barResponse.historyItems != null) {
                        tmp2.addAll(barResponse.historyItems);
                    }
                    ChartCacheRouter.getInstance().addToCache2(period, barDateTime, tmp2);


                    // Merging happens after caching. The quote is folded into the delivered list
                    // only, with the rules in mergeQuoteIntoList.
                    barResponse.historyItems = mergeQuoteIntoList(barResponse.historyItems, period, quoteItem);


                    // Only daily bars of ids not ending in "bj" get adjustment factors. All other
                    // cases skip to the volume rule and deliver the bars unadjusted.
                    if (period.equals("dayk ") && !stockId.endsWith("bj")) {
                        // 优先使用缓存的复权数据，没有时再请求
                        barResponse.fq = CacheFuQuanK.getInstance().getFromCache(stockId);
                        if (barResponse.fq == null) {

                            // tmp3 holds the bars while the adjustment factors are fetched, and it
                            // is the response delivered from that request's callback.
                            final OHLCResponse tmp3 = new OHLCResponse();
                            tmp3.historyItems = barResponse.historyItems;

                            new OHLCSubRequest().sendV2(stockId, new IResponseInfoCallback() {

                                @Override
                                public void callback(Response response) {
                                    OHLCSubResponseV2 subResponse = (OHLCSubResponseV2) response;
                                    if (subResponse.fq != null && subResponse.fq.size() > 0) {
                                        // adjustType 0 applies the forward adjustment and 1
                                        // applies the backward adjustment. Any other value, such
                                        // as 2 from the overloads, leaves prices unadjusted but
                                        // still attaches fq.
                                        if (adjustType == 0) {
                                            tmp3.historyItems = OHLCSub.OHLCSubAgo(tmp3.historyItems, subResponse.fq, market, subtype);
                                        } else if (adjustType == 1) {
                                            tmp3.historyItems = OHLCSub.OHLCSubAfter(tmp3.historyItems, subResponse.fq, market, subtype);
                                        }
                                    }
                                    // Fetched factors are cached per id, so later daily requests
                                    // for this id take the synchronous branch below.
                                    tmp3.fq = subResponse.fq;
                                    if (tmp3.fq != null) {
                                        CacheFuQuanK.getInstance().addToCache(stockId, tmp3.fq);
                                    }

                                    // For ids containing "hk" with subtype "1400", every bar's
                                    // volume is set to "0" before delivery. The same rule is
                                    // repeated in the other two delivery paths.
                                    if (stockId != null && stockId.contains("hk")) {
                                        if (subtype != null && !subtype.equals("")) {
                                            if (subtype.equals("1400")) {
                                                if (barResponse != null && tmp3.historyItems != null && tmp3.historyItems.size() > 0) {
                                                    for (int i = 0; i < tmp3.historyItems.size(); i++) {
                                                        tmp3.historyItems.get(i).tradeVolume = "0";
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    deliverResponse(callback, tmp3);
                                }

                                @Override
                                public void exception(ErrorInfo e) {
                                    // A failure to fetch the factors is reported through the main
                                    // callback, so no bars are delivered in that case.
                                    deliverError(callback, e);
                                }

                            });

                        } else {
                            // Cached factors are applied right away with the same adjustType rule,
                            // and the response is delivered without a second request.
                            if (barResponse.fq.size() > 0) {
                                if (adjustType == 0) {
                                    barResponse.historyItems = OHLCSub.OHLCSubAgo(barResponse.historyItems, barResponse.fq, market, subtype);
                                } else if (adjustType == 1) {
                                    barResponse.historyItems = OHLCSub.OHLCSubAfter(barResponse.historyItems, barResponse.fq, market, subtype);
                                }
                            }

                            if (stockId != null && stockId.contains("hk")) {
                                if (subtype != null && !subtype.equals("")) {
                                    if (subtype.equals("1400")) {
                                        if (barResponse != null && barResponse.historyItems != null && barResponse.historyItems.size() > 0) {
                                            for (int i = 0; i < barResponse.historyItems.size(); i++) {
                                                barResponse.historyItems.get(i).tradeVolume = "0";
                                            }
                                        }
                                    }
                                }
                            }

                            deliverResponse(callback, barResponse);
                        }


                    } else {
                        // Every delivery that skips the adjustment step ends here: periods other
                        // than daily, and daily bars for ids ending in "bj".
                        if (stockId != null && stockId.contains("hk")) {
                            if (subtype != null && !subtype.equals("")) {
                                if (subtype.equals("1400")) {
                                    if (barResponse != null && barResponse.historyItems != null && barResponse.historyItems.size() > 0) {
                                        for (int i = 0; i < barResponse.historyItems.size(); i++) {
                                            barResponse.historyItems.get(i).tradeVolume = "0";
                                        }
                                    }
                                }
                            }
                        }

                        deliverResponse(callback, barResponse);
                    }

                }

                @Override
                public void exception(ErrorInfo e) {
                    deliverError(callback, e);
                }

            };

            // Each known period maps to the path of the same name. The Param header is added only
            // when a cached bar exists. A period matching none of these branches sends no request,
            // so the callback is not called.
            if (period.equals("dayk ")) {
                if (lastBarTime == null) {
                    get(cmdTerm, "/dayk", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockId}, {"permis", permission}}, barRequestCallback, verSion);
                } else {
                    get(cmdTerm, "/dayk", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockId}, {"Param", lastBarTime}, {"permis", permission}}, barRequestCallback, verSion);
                }

            } else if (period.equals("weekk")) {
                if (lastBarTime == null) {
                    get(cmdTerm, "/weekk", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockId}, {"permis", permission}}, barRequestCallback, verSion);
                } else {
                    get(cmdTerm, "/weekk", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockId}, {"Param", lastBarTime}, {"permis", permission}}, barRequestCallback, verSion);
                }

            } else if (period.equals("monthk")) {
                if (lastBarTime == null) {
                    get(cmdTerm, "/monthk", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockId}, {"permis", permission}}, barRequestCallback, verSion);
                } else {
                    get(cmdTerm, "/monthk", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockId}, {"Param", lastBarTime}, {"permis", permission}}, barRequestCallback, verSion);
                }

            } else if (period.equals("m1")) {
                // One-minute bars are requested with version "v3"; all other periods use the
                // inherited verSion.
                if (lastBarTime == null) {
                    get(cmdTerm, "/m1", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockId}, {"permis", permission}}, barRequestCallback, "v3");
                } else {
                    get(cmdTerm, "/m1", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockId}, {"Param", lastBarTime}, {"permis", permission}}, barRequestCallback, "v3");
                }

            } else if (period.equals("m5")) {
                if (lastBarTime == null) {
                    get(cmdTerm, "/m5", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockId}, {"permis", permission}}, barRequestCallback, verSion);
                } else {
                    get(cmdTerm, "/m5", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockId}, {"Param", lastBarTime}, {"permis", permission}}, barRequestCallback, verSion);
                }

            } else if (period.equals("m15")) {
                if (lastBarTime == null) {
                    get(cmdTerm, "/m15", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockId}, {"permis", permission}}, barRequestCallback, verSion);
                } else {
                    get(cmdTerm, "/m15", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockId}, {"Param", lastBarTime}, {"permis", permission}}, barRequestCallback, verSion);
                }

            } else if (period.equals("m30")) {
                if (lastBarTime == null) {
                    get(cmdTerm, "/m30", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockId}, {"permis", permission}}, barRequestCallback, verSion);
                } else {
                    get(cmdTerm, "/m30", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockId}, {"Param", lastBarTime}, {"permis", permission}}, barRequestCallback, verSion);
                }

            } else if (period.equals("m60")) {
                if (lastBarTime == null) {
                    get(cmdTerm, "/m60", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockId}, {"permis", permission}}, barRequestCallback, verSion);
                } else {
                    get(cmdTerm, "/m60", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockId}, {"Param", lastBarTime}, {"permis", permission}}, barRequestCallback, verSion);
                }

            } else if (period.equals("m120")) {
                if (lastBarTime == null) {
                    get(cmdTerm, "/m120", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockId}, {"permis", permission}}, barRequestCallback, verSion);
                } else {
                    get(cmdTerm, "/m120", new String[][]{{"Token", AppInfo.token}, {"Symbol", stockId}, {"Param", lastBarTime}, {"permis", permission}}, barRequestCallback, verSion);
                }
            }
        }
    }

    /**
     * 不复权
     */
    @Deprecated
    public void send(QuoteItem quoteItem, String period, IResponseCallback callback) {
        // 2 falls in the "other" case of adjustType, which means unadjusted.
        send(quoteItem, period, 2, callback);
    }

    /**
     * 查股票id OHLC
     */
    public void send(String stockID, final String period, final int adjustType, final IResponseCallback callback) {

        // Unlike the quote-based overload, a missing id or period is checked here before any
        // lookup is made.
        if (TextUtils.isEmpty(stockID) || TextUtils.isEmpty(period)) {
            if (callback != null) {
                deliverError(callback, -4, "参数有误");
            }
            return;
        }

        // Exchange codes go straight to ExchangeKlineRequest without fetching a quote first.
        if (ExchangeUtil.exchangeCode(stockID)) {
            ExchangeKlineRequest r = new ExchangeKlineRequest();
            r.send(stockID, null, period, adjustType, callback);

        } else {
            // Other ids first fetch a quote so the quote-based send has the market, subtype and
            // latest prices it needs.
            QuoteDetailRequest r = new QuoteDetailRequest();
            r.send(stockID, new IResponseInfoCallback() {
                @Override
                public void callback(final Response response) {
                    QuoteResponse quoteResponse = (QuoteResponse) response;
                    ArrayList<QuoteItem> quoteItems = quoteResponse.quoteItems;
                    // An empty or null quote list gives a null quote, which the quote-based send
                    // reports as code -4.
                    final QuoteItem quoteItem = quoteItems != null && quoteItems.size() > 0 ? quoteResponse.quoteItems.get(0) : null;
                    // The same instance is reused, so lastBarTime is set by this nested call.
                    OHLCRequest.this.send(quoteItem, period, adjustType, callback);

                }

                @Override
                public void exception(ErrorInfo e) {
                    deliverError(callback, e);
                }

            });
        }
    }

    /**
     * 不复权
     */
    public void send(String stockID, final String period, final IResponseCallback callback) {

        if (TextUtils.isEmpty(stockID) || TextUtils.isEmpty(period)) {
            if (callback != null) {
                deliverError(callback, -4, "参数有误");
            }
            return;
        }

        if (ExchangeUtil.exchangeCode(stockID)) {
            ExchangeKlineRequest r = new ExchangeKlineRequest();
            // This overload is fixed at 2, meaning unadjusted. It matches the three-argument
            // quote-based overload used below.
            r.send(stockID, null, period, 2, callback);

        } else {
            QuoteDetailRequest r = new QuoteDetailRequest();
            r.send(stockID, new IResponseInfoCallback() {
                @Override
                public void callback(final Response response) {
                    QuoteResponse quoteResponse = (QuoteResponse) response;
                    ArrayList<QuoteItem> quoteItems = quoteResponse.quoteItems;
                    final QuoteItem quoteItem = quoteItems != null && quoteItems.size() > 0 ? quoteResponse.quoteItems.get(0) : null;
                    // This delegates to the deprecated unadjusted overload, which calls the
                    // four-argument quote-based send with adjustType 2.
                    OHLCRequest.this.send(quoteItem, period, callback);

                }

                @Override
                public void exception(ErrorInfo e) {
                    deliverError(callback, e);
                }

            });
        }
    }

}
