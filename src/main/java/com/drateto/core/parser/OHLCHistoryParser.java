/*
 * Turns K-line (OHLC bar) history payloads into OHLCResponse objects holding lists of OHLCItem,
 * from two input shapes. JSON bodies go through parseKlines, which maps fixed array positions to
 * fields, or through parseKlinesByDate, which keeps only the rows of one day. Delimited text
 * bodies are split into records and fields, each field is decoded with Base93, and it is assigned
 * by the column key array chosen for the period. The two period dispatchers differ only in the row
 * parser they call: one stores decoded values as they are, the other passes prices through
 * FormatUtility.formatPrice. Each parser starts historyItems as an empty CopyOnWriteArrayList, but
 * a dispatcher given an unmatched period returns a bare OHLCResponse.
 */
package com.drateto.core.parser;

import android.text.TextUtils;

import com.drateto.core.OHLCItem;
import com.drateto.core.disklrucache.L;
import com.drateto.core.response.OHLCResponse;
import com.drateto.core.util.FormatUtility;
import com.drateto.util.Base93;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OHLCHistoryParser {
    private static String TAG = OHLCHistoryParser.class.getSimpleName();

    /**
     * Column order for the delimited rows: position 0 is the date, 1 ("none") the time of day, 2
     * to 5 open/high/low/close, 6 volume, 7 reference price, 8 transaction price, and 9 and 10 the
     * fp volume and amount. A field's position in a record selects its key here, so reordering
     * entries changes which OHLCItem field each column fills. All ten period arrays hold this same
     * order.
     */
    private static final String[] dayKeys = { "datetime", "none", "openPrice",
            "highPrice", "lowPrice", "closePrice", "tradeVolume",
            "reference_price", "transaction_price", "fp_volume", "fp_amount"};

    private static final String[] weekKeys = { "datetime", "none", "openPrice",
            "highPrice", "lowPrice", "closePrice", "tradeVolume",
            "reference_price", "transaction_price", "fp_volume", "fp_amount"};

    private static final String[] monthKeys = { "datetime", "none", "openPrice",
            "highPrice", "lowPrice", "closePrice", "tradeVolume",
            "reference_price", "transaction_price", "fp_volume", "fp_amount"};

    private static final String[] yearKeys = { "datetime", "none", "openPrice",
            "highPrice", "lowPrice", "closePrice", "tradeVolume",
            "reference_price", "transaction_price", "fp_volume", "fp_amount"};

    private static final String[] m1Keys = { "datetime", "none", "openPrice",
            "highPrice", "lowPrice", "closePrice", "tradeVolume",
            "reference_price", "transaction_price", "fp_volume", "fp_amount"};

    private static final String[] m5Keys = { "datetime", "none", "openPrice",
            "highPrice", "lowPrice", "closePrice", "tradeVolume",
            "reference_price", "transaction_price", "fp_volume", "fp_amount"};

    private static final String[] m15Keys = { "datetime", "none", "openPrice",
            "highPrice", "lowPrice", "closePrice", "tradeVolume",
            "reference_price", "transaction_price", "fp_volume", "fp_amount"};

    private static final String[] m30Keys = { "datetime", "none", "openPrice",
            "highPrice", "lowPrice", "closePrice", "tradeVolume",
            "reference_price", "transaction_price", "fp_volume", "fp_amount"};

    private static final String[] m60Keys = { "datetime", "none", "openPrice",
            "highPrice", "lowPrice", "closePrice", "tradeVolume",
            "reference_price", "transaction_price", "fp_volume", "fp_amount"};

    private static final String[] m120Keys = { "datetime", "none", "openPrice",
            "highPrice", "lowPrice", "closePrice", "tradeVolume",
            "reference_price", "transaction_price", "fp_volume", "fp_amount"};


    /**
     * Reads a JSON object with code, total, begin, end and a "kline" array whose entries are
     * arrays in the fixed order date, open, high, low, close, volume, transaction price, reference
     * price, fp volume, fp amount. Positions 6 and 7 hold these two prices in the opposite order
     * to the key arrays. Volumes go through formatVolumeRowData with market and subtype; prices
     * are kept as the raw strings.
     */
    public static OHLCResponse parseKlines(String jsonStr,String market,String subtype) {
        OHLCResponse response = new OHLCResponse();
        // The list is created before the empty check, so a null or empty body still returns an
        // empty, non-null list.
        response.historyItems = new CopyOnWriteArrayList<>();
        List<OHLCItem> items = new ArrayList<OHLCItem>();

        if (jsonStr == null || jsonStr.length() == 0) {
            return response;
        }

        try {
            // Missing top-level keys fall back to the opt defaults (empty string or 0) instead of
            // throwing.
            JSONObject json = new JSONObject(jsonStr);
            response.code = json.optString("code");
            response.total = json.optInt("total");
            response.begin = json.optLong("begin");
            response.end = json.optLong("end");

            JSONArray jsonArray = json.optJSONArray("kline");
            // A missing "kline" array ends the loop at once and leaves the list empty.
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                OHLCItem item = new OHLCItem();
                // getJSONArray throws if an entry is not an array, and the catch below then stops
                // parsing, but the rows collected so far are still added after the catch.
                JSONArray klineArray = jsonArray.getJSONArray(i);
                if (klineArray == null || klineArray.length() == 0) {
                    continue;
                }
                String dateTime = klineArray.optString(0);
                // Splits a combined date-time. A 14-character value gives datetime = its first 8
                // characters and time = characters 8 to 13. A 10-character value sets only
                // datetime, to its first 8 characters. A value of 8 characters or fewer is stored
                // whole in datetime, with time left unset.
                if (!TextUtils.isEmpty(dateTime) && dateTime.length() > 8) {
                    item.datetime = dateTime.substring(0, 8); // yyyymmdd
                    if (dateTime.length() >= 14) {
                        item.time = dateTime.substring(8, 14);
                    }
                } else {
                    item.datetime = dateTime;
                }
                item.openPrice = klineArray.optString(1);
                item.highPrice = klineArray.optString(2);
                item.lowPrice = klineArray.optString(3);
                item.closePrice = klineArray.optString(4);

                // 交易量
                String tradeVolume = klineArray.optString(5);
                item.tradeVolume = FormatUtility.formatVolumeRowData(
                        tradeVolume, market, subtype);

                // 成交值
                String transaction_price = klineArray.optString(6);
                item.transaction_price = transaction_price;

                String reference_price = klineArray.optString(7);
                item.reference_price = reference_price;

                String fp_volume = klineArray.optString(8);
                item.fp_volume = FormatUtility.formatVolumeRowData(fp_volume,market,subtype);
                item.fp_amount = klineArray.optString(9);
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Filling the copy-on-write list once at the end, from a plain ArrayList, copies its
        // backing array once instead of on every row.
        response.historyItems.addAll(items);
        return response;
    }

    /**
     * Variant for a single day's rows: each kline entry is read as datetime, close, volume,
     * average price and reference price. Only entries whose first 8 datetime characters equal date
     * are kept, so with date "12345678" the value "12345678093000" passes and "12345679093000" is
     * skipped. A datetime shorter than 8 characters is kept without comparison; that length test
     * running first also keeps substring from throwing.
     */
    public static OHLCResponse parseKlinesByDate(String date, String jsonStr,String market,String subtype) {
        OHLCResponse response = new OHLCResponse();
        response.historyItems = new CopyOnWriteArrayList<>();
        List<OHLCItem> items = new ArrayList<>();

        if (jsonStr == null || jsonStr.length() == 0) {
            return response;
        }

        try {
            JSONObject json = new JSONObject(jsonStr);
            response.code = json.optString("code");
            response.total = json.optInt("total");
            response.begin = json.optLong("begin");
            response.end = json.optLong("end");

            JSONArray jsonArray = json.optJSONArray("kline");
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                OHLCItem item = new OHLCItem();
                JSONArray klineArray = jsonArray.getJSONArray(i);
                if (klineArray == null || klineArray.length() == 0) {
                    continue;
                }
                // Unlike parseKlines, the full datetime string is stored here and no time is split
                // out.
                item.datetime = klineArray.optString(0);
                if (item.datetime.length() < 8 || item.datetime.substring(0, 8).equals(date)) {
                    item.closePrice = klineArray.optString(1);
                    // 交易量
                    String tradeVolume = klineArray.optString(2);
                    item.tradeVolume = FormatUtility.formatVolumeRowData(
                            tradeVolume, market, subtype);
                    item.averagePrice = klineArray.optString(3);
                    item.reference_price = klineArray.optString(4);
                    items.add(item);
                }
            }
        } catch (JSONException e) {
            // As in parseKlines, a parse error still returns the rows already collected.
            L.printStackTrace(e);
        }

        response.historyItems.addAll(items);
        return response;
    }

    /**
     * Splits the body into records on RECORD_SEPARATOR and each record into fields on
     * FIELD_SEPARATOR, then assigns field i using key[i] through setFormattedKlineField. Fields
     * beyond key.length are ignored, and a short record leaves its later fields unset. Each record
     * adds exactly one item, in input order.
     */
    private static OHLCResponse parseKlineRows(String period, String[] key,
                                               String sourceStr,String market,String subtype) {
        OHLCResponse response = new OHLCResponse();
        response.historyItems = new CopyOnWriteArrayList<>();
        if (sourceStr == null || sourceStr.length() == 0) {
            return response;
        }
        String[] lines = sourceStr.split(SeparatorConstants.RECORD_SEPARATOR);
        if (lines.length > 0) {
            for (String line : lines) {
                OHLCItem item = new OHLCItem();
                String[] columns = line.split(SeparatorConstants.FIELD_SEPARATOR);
                for (int i = 0; i < columns.length; i++) {
                    if (i < key.length) {
                        setFormattedKlineField(period, key[i], item, columns[i],market,subtype);
                    }
                }
                response.historyItems.add(item);
            }
        }
        return response;
    }

    /**
     * Decodes the raw field with Base93.getDecodeNumber first, then routes the decoded value to
     * the OHLCItem field named by type. Prices, including the reference price, pass through
     * FormatUtility.formatPrice for the given market and subtype. Transaction price and fp amount
     * stay as decoded. A type name with no branch is ignored.
     */
    private static void setFormattedKlineField(String period, String type,
                                               OHLCItem item, String data,String market,String subtype) {
        String decodeStr = Base93.getDecodeNumber(data);
        if (type.equals("datetime")) {
            item.datetime = decodeStr;
        } else if (type.equals("openPrice")) {
            item.openPrice = FormatUtility.formatPrice(decodeStr, market, subtype);
        } else if (type.equals("highPrice")) {
            item.highPrice = FormatUtility.formatPrice(decodeStr, market, subtype);
        } else if (type.equals("lowPrice")) {
            item.lowPrice = FormatUtility.formatPrice(decodeStr, market, subtype);
        } else if (type.equals("closePrice")) {
            item.closePrice = FormatUtility.formatPrice(decodeStr, market, subtype);
        } else if (type.equals("tradeVolume")) {
            // TextUtils.isEmpty treats null and empty alike, so a missing market or subtype leaves
            // the decoded volume unformatted.
            if (!TextUtils.isEmpty(market) && !TextUtils.isEmpty(subtype)) {
                item.tradeVolume = FormatUtility.formatVolumeRowData(
                        decodeStr, market, subtype);
            } else {
                item.tradeVolume = decodeStr;
            }
        } else if (type.equals("reference_price")) {
            item.reference_price = FormatUtility.formatPrice(decodeStr, market, subtype);
        } else if (type.equals("transaction_price")) {
            item.transaction_price = decodeStr;
        } else if (type.equals("fp_volume")) {
            if (!TextUtils.isEmpty(market) && !TextUtils.isEmpty(subtype)) {
                item.fp_volume = FormatUtility.formatVolumeRowData(
                        decodeStr, market, subtype);
            } else {
                item.fp_volume = decodeStr;
            }
        } else if (type.equals("fp_amount")) {
            item.fp_amount = decodeStr;
        } else if (type.equals("none")) {
            if (decodeStr != null && decodeStr.length() == 5) {
                item.time = "0" + decodeStr;
            } else {
                item.time = decodeStr;
            }
        }
    }
    /**
     * Chooses the column key array for period and parses the delimited body with
     * parseRawKlineRows, so all values stay as decoded except volumes. period is compared with
     * exact equals, so case and any spaces must match the literals below; a null period throws
     * NullPointerException. An unmatched period returns a fresh OHLCResponse whose historyItems
     * this class does not set, unlike the empty list the row parsers return.
     */
    public static OHLCResponse parseKlineByPeriod(String period,
                                                  String taRQbody,String market,String subtype) {
        if (period.equals("dayk ")) {
            return parseRawKlineRows(period, dayKeys, taRQbody,market,subtype);
        } else if (period.equals("weekk")) {
            return parseRawKlineRows(period, weekKeys, taRQbody,market,subtype);
        } else if (period.equals("monthk")) {
            return parseRawKlineRows(period, monthKeys, taRQbody,market,subtype);
        } else if (period.equals("yeark")) {
            return parseRawKlineRows(period, yearKeys, taRQbody,market,subtype);
        } else if (period.equals("m1")) {
            return parseRawKlineRows(period, m1Keys, taRQbody,market,subtype);
        } else if (period.equals("m5")) {
            return parseRawKlineRows(period, m5Keys, taRQbody,market,subtype);
        } else if (period.equals("m15")) {
            return parseRawKlineRows(period, m15Keys, taRQbody,market,subtype);
        } else if (period.equals("m30")) {
            return parseRawKlineRows(period, m30Keys, taRQbody,market,subtype);
        } else if (period.equals("m60")) {
            return parseRawKlineRows(period, m60Keys, taRQbody,market,subtype);
        } else if (period.equals("m120")) {
            return parseRawKlineRows(period, m120Keys, taRQbody,market,subtype);
        }
        return new OHLCResponse();
    }

    /**
     * Uses the same record and field splitting as parseKlineRows, but assigns each field through
     * setRawKlineField.
     */
    private static OHLCResponse parseRawKlineRows(String period, String[] key, String sourceStr,String market,String subtype) {
        OHLCResponse response = new OHLCResponse();
        response.historyItems = new CopyOnWriteArrayList<>();
        if (sourceStr == null || sourceStr.length() == 0) {
            return response;
        }
        String[] lines = sourceStr.split(SeparatorConstants.RECORD_SEPARATOR);
        if (lines.length > 0) {
            for (String line : lines) {
                OHLCItem item = new OHLCItem();
                String[] columns = line.split(SeparatorConstants.FIELD_SEPARATOR);
                for (int i = 0; i < columns.length; i++) {
                    if (i < key.length) {
                        setRawKlineField(period, key[i], item, columns[i], market, subtype);
                    }
                }
                response.historyItems.add(item);
            }
        }
        return response;
    }

    /**
     * Unlike setFormattedKlineField, prices are stored exactly as decoded, and only tradeVolume is
     * formatted, only when market and subtype are both non-empty. The fp_volume and fp_amount keys
     * have no branch here, so those columns are decoded and then dropped.
     */
    private static void setRawKlineField(String period, String type,
                                         OHLCItem item, String data,String market,String subtype) {
        String decodeStr = Base93.getDecodeNumber(data);
        if (type.equals("datetime")) {
            item.datetime = decodeStr;
        } else if (type.equals("openPrice")) {
            item.openPrice = decodeStr;
        } else if (type.equals("highPrice")) {
            item.highPrice = decodeStr;
        } else if (type.equals("lowPrice")) {
            item.lowPrice = decodeStr;
        } else if (type.equals("closePrice")) {
            item.closePrice = decodeStr;
        } else if (type.equals("tradeVolume")) {
            if (!TextUtils.isEmpty(market) && !TextUtils.isEmpty(subtype)) {
                item.tradeVolume = FormatUtility.formatVolumeRowData(
                        decodeStr, market, subtype);
            } else {
                item.tradeVolume = decodeStr;
            }
        } else if (type.equals("reference_price")) {
            item.reference_price = decodeStr;
        } else if (type.equals("transaction_price")) {
            item.transaction_price = decodeStr;
        } else if (type.equals("none")) {
            if (decodeStr != null && decodeStr.length() == 5) {
                item.time = "0" + decodeStr;
            } else {
                item.time = decodeStr;
            }
        }
    }

    /**
     * 依周期解析K线，价格按市场格式化
     * @param period  dayk,weekk,monthk,yeark,m1,m5,m15,m30,m60,m120
     */
    public static OHLCResponse parseKlineByPeriodFormatted(String period,
                                                           String taRQbody, String market, String subtype) {
        // Same period dispatch as parseKlineByPeriod, but rows go through parseKlineRows, so
        // prices are formatted. An unmatched period again yields a bare OHLCResponse.
        if (period.equals("dayk ")) {
            return parseKlineRows(period, dayKeys, taRQbody,market,subtype);
        } else if (period.equals("weekk")) {
            return parseKlineRows(period, weekKeys, taRQbody,market,subtype);
        } else if (period.equals("monthk")) {
            return parseKlineRows(period, monthKeys, taRQbody,market,subtype);
        } else if (period.equals("yeark")) {
            return parseKlineRows(period, yearKeys, taRQbody,market,subtype);
        } else if (period.equals("m1")) {
            return parseKlineRows(period, m1Keys, taRQbody,market,subtype);
        } else if (period.equals("m5")) {
            return parseKlineRows(period, m5Keys, taRQbody,market,subtype);
        } else if (period.equals("m15")) {
            return parseKlineRows(period, m15Keys, taRQbody,market,subtype);
        } else if (period.equals("m30")) {
            return parseKlineRows(period, m30Keys, taRQbody,market,subtype);
        } else if (period.equals("m60")) {
            return parseKlineRows(period, m60Keys, taRQbody,market,subtype);
        } else if (period.equals("m120")) {
            return parseKlineRows(period, m120Keys, taRQbody,market,subtype);
        }
        return new OHLCResponse();
    }
}
