/*
 * Routes chart data reads and writes to per-chart-type singleton caches, picking the cache by a
 * string chart type. The one-day and five-day intraday types also have a stored ChartResponse, a
 * ref map and an IOPV ref map, reached through the "...2" and ref methods. The K-line types ("dayk
 * ", "weekk", "monthk", "m5", "m15", "m30", "m60", "m120") are reached only through addToCache2
 * and getKline. Plate trends go to a separate cache keyed by code alone. The router holds no data
 * itself; each call looks up the target cache's singleton, so writes and reads for one type and
 * code meet in the same cache.
 */
package com.drateto.core.model;

import com.drateto.core.AfterPlateTrendCache;
import com.drateto.core.CacheChartFiveDay;
import com.drateto.core.CacheChartOneDay;
import com.drateto.core.CacheDayK;
import com.drateto.core.CacheFifteenK;
import com.drateto.core.CacheFiveK;
import com.drateto.core.CacheMonthK;
import com.drateto.core.CacheOnehunderedTwentyk;
import com.drateto.core.CacheSixtyK;
import com.drateto.core.CacheThirtyK;
import com.drateto.core.CacheWeekK;
import com.drateto.core.OHLCItem;
import com.drateto.core.response.ChartResponse;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/*
用于处理chart缓存
 */

public class ChartCacheRouter {
    /**
     * Lazily created shared router, set once by getInstance.
     */
    static ChartCacheRouter instance;

    public ChartCacheRouter() {
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the router exists, and the
     * inner check stops two racing threads from each creating one.
     */
    public static ChartCacheRouter getInstance(){
        if (instance == null){
            synchronized (ChartCacheRouter.class){
                if (instance == null){
                    instance = new ChartCacheRouter();
                }
            }
        }

        return instance;
    }

    /**
     * Reads the plate trend list for a code from the after-plate trend cache; no chart type is
     * involved.
     */
    public CopyOnWriteArrayList<OHLCItem> getPlateTrend(String code){
        return AfterPlateTrendCache.getInstance().getFromCache(code);
    }

    /**
     * Only the two intraday types are routed here; any other type, K-line types included, returns
     * the fresh empty list built on the next line, so an unknown type yields an empty list rather
     * than null.
     */
    public CopyOnWriteArrayList<OHLCItem> getFromCache2(String type, String code) {
        CopyOnWriteArrayList<OHLCItem> itemCopyOnWriteArrayList = new CopyOnWriteArrayList<>();
        switch (type) {
            case "ChartTypeOneDay":
                itemCopyOnWriteArrayList = CacheChartOneDay.getInstance().getFromCache(code);
                break;
            case "ChartTypeFiveDay":
                itemCopyOnWriteArrayList = CacheChartFiveDay.getInstance().getFromCache(code);
                break;
        }
        return itemCopyOnWriteArrayList;
    }

    /**
     * Stores the full ChartResponse for a code; types other than the two intraday ones are ignored
     * and nothing is written.
     */
    public void putChartResponse2(String code, ChartResponse chartResponse, String type) {
        switch (type) {
            case "ChartTypeOneDay":
                CacheChartOneDay.getInstance().putChartResponse(code, chartResponse);
                break;
            case "ChartTypeFiveDay":
                CacheChartFiveDay.getInstance().putChartResponse(code, chartResponse);
                break;
        }

    }

    /**
     * Same routing as putChartResponse2, but for the string ref map of a code; an unmatched type
     * drops the data.
     */
    public void addToRefCache2(String type, String code, ConcurrentHashMap<String,String> data) {
        switch (type) {
            case "ChartTypeOneDay":
                CacheChartOneDay.getInstance().addToRefCache(code, data);
                break;
            case "ChartTypeFiveDay":
                CacheChartFiveDay.getInstance().addToRefCache(code, data);
                break;
        }
    }

    /**
     * Widest write route: the two intraday types plus eight K-line types. The day-K label is
     * matched with its trailing space, so "dayk" without it matches no case and nothing is stored.
     * getKline uses the same label, so writers and readers must pass identical strings.
     */
    public void addToCache2(String type, String code, CopyOnWriteArrayList<OHLCItem> data) {
        switch (type) {
            case "ChartTypeOneDay":
                CacheChartOneDay.getInstance().addToCache(code, data);
                break;
            case "ChartTypeFiveDay":
                CacheChartFiveDay.getInstance().addToCache(code, data);
                break;
            case "dayk ":
                CacheDayK.getInstance().addToCache(code,data);
                break;
            case "weekk":
                CacheWeekK.getInstance().addToCache(code, data);
                break;
            case "monthk":
                CacheMonthK.getInstance().addToCache(code, data);
                break;
            case "m5":
                CacheFiveK.getInstance().addToCache(code, data);
                break;
            case "m15":
                CacheFifteenK.getInstance().addToCache(code, data);
                break;
            case "m30":
                CacheThirtyK.getInstance().addToCache(code, data);
                break;
            case "m60":
                CacheSixtyK.getInstance().addToCache(code, data);
                break;
            case "m120":
                CacheOnehunderedTwentyk.getInstance().addToCache(code, data);
                break;
        }
    }

    /**
     * Stores a plate trend list keyed by code only; pairs with getPlateTrend and removePlateTrend.
     */
    public void addPlateTrend(String code, CopyOnWriteArrayList<OHLCItem> items){
        AfterPlateTrendCache.getInstance().addToCache(code,items);
    }

    /**
     * Read counterpart of addToCache2, with the same ten labels; unlike getFromCache2 it also
     * reaches the K-line caches. An unknown label hits the default and gets a new empty list, e.g.
     * getKline("m1", code) returns an empty list.
     */
    public CopyOnWriteArrayList<OHLCItem> getKline(String chart, String code){
        CopyOnWriteArrayList<OHLCItem> itemCopyOnWriteArrayList;
        switch (chart){
            case "ChartTypeOneDay":
                itemCopyOnWriteArrayList = CacheChartOneDay.getInstance().getFromCache(code);
                break;
            case "ChartTypeFiveDay":
                itemCopyOnWriteArrayList = CacheChartFiveDay.getInstance().getFromCache(code);
                break;
            case "dayk ":
                itemCopyOnWriteArrayList = CacheDayK.getInstance().getFromCache(code);
                break;
            case "weekk":
                itemCopyOnWriteArrayList = CacheWeekK.getInstance().getFromCache(code);
                break;
            case "monthk":
                itemCopyOnWriteArrayList = CacheMonthK.getInstance().getFromCache(code);
                break;
            case "m5":
                itemCopyOnWriteArrayList = CacheFiveK.getInstance().getFromCache(code);
                break;
            case "m15":
                itemCopyOnWriteArrayList = CacheFifteenK.getInstance().getFromCache(code);
                break;
            case "m30":
                itemCopyOnWriteArrayList = CacheThirtyK.getInstance().getFromCache(code);
                break;
            case "m60":
                itemCopyOnWriteArrayList = CacheSixtyK.getInstance().getFromCache(code);
                break;
            case "m120":
                itemCopyOnWriteArrayList = CacheOnehunderedTwentyk.getInstance().getFromCache(code);
                break;
            default:
                itemCopyOnWriteArrayList = new CopyOnWriteArrayList<>();
        }

        return itemCopyOnWriteArrayList;
    }

    /**
     * Drops the plate trend entry for the code.
     */
    public void removePlateTrend(String code){
        AfterPlateTrendCache.getInstance().removeCache(code);
    }

    /**
     * Writes the IOPV ref map for a code; it is read back through getRefIopvCache with the same
     * type.
     */
    public void addToRefIopvCache(String type, String code, ConcurrentHashMap<String,String> data) {
        switch (type) {
            case "ChartTypeOneDay":
                CacheChartOneDay.getInstance().addToRefIOPVCache(code, data);
                break;
            case "ChartTypeFiveDay":
                CacheChartFiveDay.getInstance().addToRefIOPVCache(code, data);
                break;
        }
    }

    /**
     * Removes only the stored ChartResponse for the code; the OHLC list is removed separately
     * through removeCache2.
     */
    public void removeChartResponse2(String code, String type) {
        switch (type) {
            case "ChartTypeOneDay":
                CacheChartOneDay.getInstance().removeChartResponse(code);
                break;
            case "ChartTypeFiveDay":
                CacheChartFiveDay.getInstance().removeChartResponse(code);
                break;
        }
    }

    /**
     * Matching types return the cache's result directly. An unmatched type falls through to the
     * null set above, so callers must handle null here, unlike getRefCache, which gives an empty
     * map.
     */
    public ChartResponse getChartResponse2(String code, String type) {
        ChartResponse chartResponse = null;
        switch (type) {
            case "ChartTypeOneDay":
                return CacheChartOneDay.getInstance().getChartResponse(code);
            case "ChartTypeFiveDay":
                return CacheChartFiveDay.getInstance().getChartResponse(code);
        }

        return chartResponse;
    }

    /**
     * For an unmatched type the empty map created here is returned; for the two intraday types the
     * cache's own result is passed through unchanged.
     */
    public ConcurrentHashMap<String,String> getRefCache(String type, String code) {
        ConcurrentHashMap<String,String> map = new ConcurrentHashMap<>();
        switch (type) {
            case "ChartTypeOneDay":
                return CacheChartOneDay.getInstance().getFromRefCache(code);
            case "ChartTypeFiveDay":
                return CacheChartFiveDay.getInstance().getFromRefCache(code);
        }

        return map;
    }

    /**
     * Same fallback as getRefCache, reading the IOPV ref store instead.
     */
    public ConcurrentHashMap<String,String> getRefIopvCache(String type, String code) {
        ConcurrentHashMap<String,String> map = new ConcurrentHashMap<>();
        switch (type) {
            case "ChartTypeOneDay":
                return CacheChartOneDay.getInstance().getFromRefIOPVCache(code);
            case "ChartTypeFiveDay":
                return CacheChartFiveDay.getInstance().getFromRefIOPVCache(code);
        }

        return map;
    }

    /**
     * Removes the OHLC list for a code from one of the intraday caches; this router offers no
     * removal route for the K-line caches.
     */
    public void removeCache2(String type, String code) {
        switch (type) {
            case "ChartTypeOneDay":
                CacheChartOneDay.getInstance().removeCache(code);
                break;
            case "ChartTypeFiveDay":
                CacheChartFiveDay.getInstance().removeCache(code);
                break;
        }
    }
}
