/*
 * Keeps per-market trading-session settings parsed lazily from one exchange JSON response, and
 * derives session lengths and closing-time text from them. init stores the response, get builds a
 * MarketInfoItem for a market key on first request and caches it in a static table, and the
 * remaining helpers read the 'sh1006' or 'sh' item through get. All state is static and shared, so
 * init must run before lookups can succeed, and only clear() makes get rebuild items after the
 * source changes.
 */
package com.drateto.core;

import com.drateto.core.disklrucache.L;
import com.drateto.core.util.ExchangeUtil;
import com.drateto.core.util.FormatUtility;
import com.drateto.core.util.SseSerializable;

import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易时间类
 */
public class MarketInfo implements SseSerializable {

    /**
     * Cache of parsed items keyed by the full market key; only successful builds are stored, so a
     * missing key is looked up in sourceJson again on every call.
     */
    private static Hashtable<String, MarketInfoItem> itemCache = new Hashtable<String, MarketInfoItem>();
    private static JSONObject sourceJson;

    /**
     * Empties the cache but keeps sourceJson, so the next get reparses from the current source.
     */
    public static void clear() {
        if (itemCache != null) itemCache.clear();
    }

    /**
     * Returns the cached item, else parses it from sourceJson, else null when there is no source,
     * no such key, or the value is not a JSON object.
     */
    public static MarketInfoItem get(String marketType) {
        MarketInfoItem item = null;

        try {
            if (itemCache.get(marketType) != null) {
                return itemCache.get(marketType);
            } else if (sourceJson != null && sourceJson.has(marketType)) {
                JSONObject json = sourceJson.optJSONObject(marketType);
                if (json == null) return null;

                item = new MarketInfoItem();
                item.key = marketType;
                // The first two characters of the key become market and the rest subType, e.g.
                // 'sh1006' gives 'sh' and '1006'; a key shorter than two characters throws, and
                // the outer catch turns that into a null result.
                item.market = marketType.substring(0, 2);
                item.subType = marketType.substring(2, marketType.length());
                // Missing numeric settings default to the string '0' before conversion.
                item.driftLen = FormatUtility.formatStringToInt(json.optString("power", "0"));
                item.suffixRetainLen = FormatUtility.formatStringToInt(json.optString("float", "0"));
                item.unit = FormatUtility.formatStringToInt(json.optString("unit", "0"));

                // Each of the three session lists is an array of {open, close} objects copied into
                // an n-by-2 array, with column 0 holding open and column 1 holding close.
                if (json.has("callAuction")) {
                    // If the value is not a JSON array, array is null and length() throws outside
                    // the inner try, so the outer catch makes get return null without caching
                    // anything.
                    JSONArray array = json.optJSONArray("callAuction");
                    item.callAuction = new String[array.length()][2];
                    // An element that fails to read is logged and leaves its row and all later
                    // rows null, yet the item is still cached.
                    try {
                        for (int k = 0; k < array.length(); k++) {
                            JSONObject jobj = array.getJSONObject(k);
                            item.callAuction[k][0] = jobj.optString("open");
                            item.callAuction[k][1] = jobj.optString("close");
                        }
                    } catch (Exception e) {
                        L.printStackTrace(e);
                    }
                }

                if (json.has("timezone")) {
                    JSONArray array = json.optJSONArray("timezone");
                    item.timezone = new String[array.length()][2];
                    try {
                        for (int k = 0; k < array.length(); k++) {
                            JSONObject jobj = array.getJSONObject(k);
                            item.timezone[k][0] = jobj.optString("open");
                            item.timezone[k][1] = jobj.optString("close");
                        }
                    } catch (Exception e) {
                        L.printStackTrace(e);
                    }
                }

                if (json.has("afterTrading")) {
                    JSONArray array = json.optJSONArray("afterTrading");
                    item.afterTrading = new String[array.length()][2];
                    try {
                        for (int k = 0; k < array.length(); k++) {
                            JSONObject jobj = array.getJSONObject(k);
                            item.afterTrading[k][0] = jobj.optString("open");
                            item.afterTrading[k][1] = jobj.optString("close");
                        }
                    } catch (Exception e) {
                        L.printStackTrace(e);
                    }
                }

                itemCache.put(marketType, item);

            }
        } catch (Exception e) {
            L.printStackTrace(e);
            item = null;
        }
        return item;
    }

    public static String getSource() {
        // Returns an empty string rather than null when init has not run.
        if (sourceJson == null) return "";
        return sourceJson.toString();
    }

    /**
     * A malformed response throws JSONException before the assignment, leaving the previous source
     * in place; the cache is not cleared here, so items parsed from an earlier source keep being
     * returned until clear() is called.
     */
    public static boolean init(String exchangeResponse) throws JSONException {
        sourceJson = new JSONObject(exchangeResponse);
        return true;
    }

    public static int getTotalTimes() {
        MarketInfoItem item = get("sh1006");
        if (item == null) item = get("sh");

        // Times are HHMM integers, so each hour crossed adds 100 to the difference instead of 60,
        // hence minus 40 per hour: 930 to 1130 gives 200 - 2*40 + 1 = 121 points counting the
        // opening minute, and a second session 1300 to 1500 adds 120 more, matching the default
        // 241; the first two timezone rows are read.
        int times = 241;
        if (item != null && item.afterTrading != null) {
            int start = FormatUtility.formatStringToInt(item.timezone[0][0]);
            int end = FormatUtility.formatStringToInt(item.timezone[0][1]);
            times = ((end - start) - ((end / 100) - (start / 100)) * 40) + 1;

            start = FormatUtility.formatStringToInt(item.timezone[1][0]);
            end = FormatUtility.formatStringToInt(item.timezone[1][1]);
            times += ((end - start) - ((end / 100) - (start / 100)) * 40);
        }
        return times;
    }

    public static String getTimeText() {
        MarketInfoItem item = get("sh1006");
        if (item == null) item = get("sh");

        // Defaults used when settings are absent; the result pairs the end of the second timezone
        // row with the start of the first after-hours row, e.g. '15:00/15:05'.
        String afterTrading = "15:05";
        String timezone = "15:00";
        if (item != null && item.timezone != null) {
            timezone = ExchangeUtil.stringInsert(item.timezone[1][1]);
        }
        if (item != null && item.afterTrading != null) {
            afterTrading = ExchangeUtil.stringInsert(item.afterTrading[0][0]);
        }
        return timezone + "/" + afterTrading;
    }

    public static int getAfterHoursTotalTimes() {
        MarketInfoItem item = get("sh1006");
        if (item == null) item = get("sh");

        int start = 0;
        int end = 0;
        int times = 0;
        if (item != null && item.afterTrading != null) {
            start = FormatUtility.formatStringToInt(item.afterTrading[0][0]);
            end = FormatUtility.formatStringToInt(item.afterTrading[0][1]);
        }

        // A zero start or end, including when no after-hours settings exist, falls back to 26;
        // otherwise e.g. 1505 to 1530 gives 25 - 0*40 + 1 = 26 minute points.
        if (start == 0 || end == 0)
            times = 26;
        else
            times = ((end - start) - ((end / 100) - (start / 100)) * 40) + 1;

        return times;
    }

    public static String getAfterHoursCloseTimeText() {
        MarketInfoItem item = get("sh1006");
        if (item == null) item = get("sh");
        // Returns the end of the first after-hours row, or '15:30' when none is configured.
        String CloseTime = "15:30";
        if (item != null && item.afterTrading != null) {
            CloseTime = ExchangeUtil.stringInsert(item.afterTrading[0][1]);
        }
        return CloseTime;
    }


}
