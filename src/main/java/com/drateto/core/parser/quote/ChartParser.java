/*
 * Parses exchange minute charts, K-lines and ticks from a RespData JSON array into response
 * objects. Each parser goes through respData, which yields an empty array instead of failing when
 * there is nothing to read. OHLC points are built by toItem, and ticks are built inline.
 * parseChart(HttpData, String) also shares state through ChartCacheRouter: it merges new points
 * after the cached ones, writes the result back, and can drop the cache and return null so that
 * the caller requests the full series again.
 */
package com.drateto.core.parser.quote;

import android.text.TextUtils;

import com.drateto.core.OHLCItem;
import com.drateto.core.bean.TickItem;
import com.drateto.core.disklrucache.L;
import com.drateto.core.model.ChartCacheRouter;
import com.drateto.core.network.HttpData;
import com.drateto.core.response.ChartResponse;
import com.drateto.core.response.OHLCResponse;
import com.drateto.core.response.TickResponse;
import com.drateto.core.util.DateFormatUtility;
import com.drateto.core.util.FormatUtility;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 交易所(外汇、全球指数、商品期货)的分时、K线与分笔应答解析，与 QuoteParser 同一种格式：
 * {"RespData":[{...}, ...]}，每项用拼音字段名：ShiJian 时间戳(秒)，ZuiXinJia 最新/收盘价，
 * KaiPanJia 开盘，ZuiGaoJia 最高，ZuiDiJia 最低，JunJia 均价，ChengJiaoLiang 成交量，
 * ChengJiaoE 成交额，XianShou 现手，MaiMaiFangXiang 内外盘("B"/"S")，
 * XiaoShuWei 小数位，ChengJiaoLiangDanWei 成交量单位。
 */
public class ChartParser {

    /**
     * Returns an empty array when httpData is null, its data is empty, or RespData is missing, so
     * the callers' loops run zero times. Only malformed JSON throws.
     */
    private static JSONArray respData(HttpData httpData) throws Exception {
        if (httpData == null || TextUtils.isEmpty(httpData.data)) {
            return new JSONArray();
        }
        JSONArray array = new JSONObject(httpData.data).optJSONArray("RespData");
        return array == null ? new JSONArray() : array;
    }

    /**
     * The ShiJian text is passed to formatDateTime with the caller's pattern. The pattern decides
     * whether a point carries a full timestamp or only a time of day.
     */
    private static String time(JSONObject obj, String pattern) {
        return DateFormatUtility.formatDateTime(obj.optString("ShiJian"), pattern);
    }

    /**
     * The decimal places and the volume unit are read per record, so each record's prices and
     * volume follow its own settings. optLong turns a missing or non-numeric volume or amount into
     * 0, giving "0". The amount is kept unformatted.
     */
    private static OHLCItem toItem(JSONObject obj, String pattern) {
        String decimal = obj.optString("XiaoShuWei");
        String unit = obj.optString("ChengJiaoLiangDanWei");
        OHLCItem item = new OHLCItem();
        item.datetime = time(obj, pattern);
        item.openPrice = FormatUtility.formatExchangePrice(obj.optString("KaiPanJia"), decimal);
        item.highPrice = FormatUtility.formatExchangePrice(obj.optString("ZuiGaoJia"), decimal);
        item.lowPrice = FormatUtility.formatExchangePrice(obj.optString("ZuiDiJia"), decimal);
        item.closePrice = FormatUtility.formatExchangePrice(obj.optString("ZuiXinJia"), decimal);
        item.averagePrice = FormatUtility.formatExchangePrice(obj.optString("JunJia"), decimal);
        item.tradeVolume = FormatUtility.formatExchangeVolume("" + obj.optLong("ChengJiaoLiang"), unit);
        item.fp_amount = "" + obj.optLong("ChengJiaoE");
        return item;
    }

    /**
     * 分时(一日/五日)。请求只要缓存最后一点之后的数据，这里把新点接在缓存后面(同一时间的点以新的为准)，
     * 再把整份应答存回缓存。一日分时缓存的日期与新数据不是同一天时清掉缓存并返回 null，由调用方重新整份请求。
     */
    public ChartResponse parseChart(HttpData httpData, String chartType) {
        ChartResponse response = new ChartResponse();
        response.historyItems = new CopyOnWriteArrayList<OHLCItem>();
        try {
            JSONArray array = respData(httpData);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                if (obj != null) {
                    response.historyItems.add(toItem(obj, "yyyyMMddHHmm"));
                }
            }
        } catch (Exception e) {
            // If parsing fails, the points read so far are returned without merging or caching, so
            // a bad reply leaves the stored series untouched.
            L.printStackTrace(e);
            return response;
        }
        String code = httpData.stockid;
        ChartResponse cached = ChartCacheRouter.getInstance().getChartResponse2(code, chartType);
        // Merging needs both a non-empty cache and at least one new point. Otherwise the new
        // points stand alone, or the cached ones are reused below.
        if (cached != null && cached.historyItems != null && !cached.historyItems.isEmpty()
                && !response.historyItems.isEmpty()) {
            OHLCItem last = cached.historyItems.get(cached.historyItems.size() - 1);
            String firstNew = response.historyItems.get(0).datetime;
            // The first eight characters are yyyyMMdd. If a one-day chart's new data starts on a
            // different day from the last cached point, the cache is removed and null is returned.
            if ("ChartTypeOneDay".equals(chartType) && !firstNew.substring(0, 8).equals(last.datetime.substring(0, 8))) {
                ChartCacheRouter.getInstance().removeChartResponse2(code, chartType);
                return null;
            }
            CopyOnWriteArrayList<OHLCItem> merged = new CopyOnWriteArrayList<OHLCItem>();
            for (OHLCItem item : cached.historyItems) {
                // A string comparison works because yyyyMMddHHmm is fixed width. For cached points
                // ending 0930, 0931 and 0932 with firstNew ending 0932, only 0930 and 0931 are
                // kept, and the re-sent 0932 replaces the cached one.
                if (item.datetime.compareTo(firstNew) < 0) {
                    merged.add(item);
                }
            }
            merged.addAll(response.historyItems);
            response.historyItems = merged;
        } else if (cached != null && response.historyItems.isEmpty()) {
            response.historyItems = cached.historyItems;
        }
        // mainTime is the time of the last point, so it moves forward with each merge.
        if (!response.historyItems.isEmpty()) {
            response.mainTime = response.historyItems.get(response.historyItems.size() - 1).datetime;
        }
        // The whole merged response is stored, including an empty one, so the next call merges
        // against everything received so far.
        ChartCacheRouter.getInstance().putChartResponse2(code, response, chartType);
        return response;
    }

    /**
     * K线；timeFormat 为 K 线时间的格式(日K "yyyyMMdd"，分钟K "yyyyMMddHHmmss")。
     */
    public OHLCResponse parse(HttpData httpData, String timeFormat) {
        OHLCResponse response = new OHLCResponse();
        response.historyItems = new CopyOnWriteArrayList<OHLCItem>();
        // The code is copied before parsing so that it is set even when parsing fails.
        response.code = httpData == null ? null : httpData.stockid;
        try {
            JSONArray array = respData(httpData);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                if (obj != null) {
                    response.historyItems.add(toItem(obj, timeFormat));
                }
            }
        } catch (Exception e) {
            // Items parsed before a failure are kept, and total below counts only those items.
            L.printStackTrace(e);
        }
        // total is the number of items actually built, not a figure taken from the reply.
        response.total = response.historyItems.size();
        return response;
    }

    /**
     * 分笔成交；时间为 HHmmss。
     */
    public TickResponse parseChart(HttpData httpData) {
        TickResponse response = new TickResponse();
        response.tickItems = new ArrayList<TickItem>();
        response.code = httpData == null ? null : httpData.stockid;
        try {
            JSONArray array = respData(httpData);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                // Array entries that are not objects are skipped, so the tick count can be smaller
                // than the array length.
                if (obj == null) {
                    continue;
                }
                TickItem tickItem = new TickItem();
                tickItem.code = response.code;
                // Only the time of day is kept. Ticks from different days would share the same
                // form.
                tickItem.setTransactionTime(time(obj, "HHmmss"));
                tickItem.setTransactionPrice(FormatUtility.formatExchangePrice(obj.optString("ZuiXinJia"), obj.optString("XiaoShuWei")));
                tickItem.setSingleVolume(FormatUtility.formatExchangeVolume("" + obj.optLong("XianShou"), obj.optString("ChengJiaoLiangDanWei")));
                // The buy/sell flag is stored as the raw string, without mapping.
                tickItem.setTransactionStatus(obj.optString("MaiMaiFangXiang"));
                response.tickItems.add(tickItem);
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
        return response;
    }
}
