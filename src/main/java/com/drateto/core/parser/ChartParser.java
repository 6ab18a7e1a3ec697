/*
 * Turns minute-level chart payloads into ChartResponse objects, then pads or trims their points so
 * that a one-day or five-day chart holds one point per elapsed trading minute. The parse methods
 * split the body with SeparatorConstants, decode fields through Base93, keep per-day reference
 * price and IOPV maps in ChartCacheRouter, and drop points stamped before the opening minute.
 * buildChart merges those points with the cached list for the same chart type and id, derives the
 * day list and trading sessions, then calls fillOneDayChart or fillFiveDayChart. Session bounds
 * come from MarketInfo timezone rows of HHmm strings: row 0 is the first session and row 1 the
 * second.
 */
package com.drateto.core.parser;

import android.text.TextUtils;

import com.drateto.core.MarketInfo;
import com.drateto.core.MarketInfoItem;
import com.drateto.core.OHLCItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.bean.exchange.TimeZone;
import com.drateto.core.disklrucache.L;
import com.drateto.core.model.ChartCacheRouter;
import com.drateto.core.network.HttpData;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.ChartResponse;
import com.drateto.core.response.ChartSubResponse;
import com.drateto.core.util.FormatUtility;
import com.drateto.util.Base93;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChartParser {
    /**
     * Gives the position of each value inside one record after it is split on FIELD_SEPARATOR. The
     * parse loops walk this array in order, so datetime at index 2 is already set when index 4
     * (reference price) and index 6 (previous IOPV) use its first eight characters as the day key.
     * Index 4 is handled even when the record is shorter. Any other index past the record's end is
     * skipped and keeps the OHLCItem default.
     */
    private static String[] FIELD_KEYS = {
            "closePrice",
            "tradeVolume",
            "datetime",
            "averagePrice",
            "reference_price",
            "iopv",
            "iopvPre"
    };

    /**
     * Returns the opening minute as the milliseconds of an "HH:mm" parse, which is a time on the
     * epoch day in the default time zone. It therefore only compares with other values parsed the
     * same way, as in isBeforeTime. Session data is looked up under market plus subtype first, and
     * under the bare market when that entry or its timezone is missing.
     */
    private static long getOpenTimeMillis(String market, String subtype) {
        String fields[][] = null;
        MarketInfoItem item = MarketInfo.get(market + subtype);
        if (item != null && item.timezone != null) {
            fields = item.timezone;
        } else {
            fields = MarketInfo.get(market).timezone;
        }
        // Row 0, column 0 holds the opening time as HHmm; for example "0930" becomes "09:30"
        // before parsing.
        String opentime = insertColonAt(fields[0][0], ":", 2);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date openDate = null;
        try {
            openDate = sdf.parse(opentime);
        } catch (ParseException pe) {
            L.printStackTrace(pe);
        }
        return openDate.getTime();
    }

    /**
     * Parses a body whose section 0 holds minute records and whose optional section 1 holds
     * per-day reference prices. Prices are stored decoded but unformatted; only trade volume goes
     * through formatVolumeRowData. The reference price and previous IOPV maps start from the
     * cached ones and are written back at the end, so values learned in earlier calls still apply.
     * An empty body returns a response with only mainTime set.
     */
    public static ChartResponse parseHttpChart(HttpData httpData, String reportID, String reportName, String market, String subtype) {
        ChartResponse response = new ChartResponse();

        // The "it" header decodes to the server time. Its first eight characters become the day
        // key whenever a reference record carries no decodable date.
        String it = httpData.headers.get("it");
        String serverTime = Base93.getDecodeNumber(it);
        response.mainTime = serverTime;

        String sqData = httpData.data;

        if (!TextUtils.isEmpty(sqData)) {
            String sqSubData[] = sqData.split(SeparatorConstants.SUB_SEPARATOR);
            // split never returns null. A body made only of separators gives length 0, and the
            // response then leaves both reference maps unset.
            if (sqSubData == null || sqSubData.length == 0) {
                return response;
            }

            //参考价
            ConcurrentHashMap<String, String> referencePriceHash = ChartCacheRouter
                    .getInstance().getRefCache(reportName, reportID);
            // With no cached map a fresh one is used; either way it is handed to the cache at the
            // end.
            if (referencePriceHash == null) {
                referencePriceHash = new ConcurrentHashMap<String, String>();
            }

            if (sqSubData.length > 1 && !TextUtils.isEmpty(sqSubData[1])) {
                // Each reference record carries an encoded date in field 0 and an encoded price in
                // field 1. Records with fewer than two fields are ignored.
                String refRecordIDs[] = sqSubData[1].split(SeparatorConstants.RECORD_SEPARATOR);

                if (refRecordIDs.length > 0) {
                    for (int i = 0; i < refRecordIDs.length; i++) {
                        String fields[] = refRecordIDs[i].split(SeparatorConstants.FIELD_SEPARATOR);
                        if (fields.length > 1) {
                            String datetime = Base93.getDecodeNumber(fields[0]);

                            String keyTime;
                            if (!TextUtils.isEmpty(datetime)) {
                                // Keys are the yyyyMMdd part of the decoded date, so several
                                // records for one day overwrite each other and the last one wins.
                                keyTime = datetime.substring(0, 8);
                            } else {
                                keyTime = response.mainTime.substring(0, 8);
                            }
                            String value = Base93.getDecodeNumber(fields[1]);

                            // An empty decoded price is not stored, so a value cached earlier for
                            // that day survives.
                            if (!TextUtils.isEmpty(value)) {
                                referencePriceHash.put(keyTime, value);
                            }
                        }
                    }
                }
            }


            //IOPV 阵列
            ConcurrentHashMap<String, String> referenceIOPVHash = ChartCacheRouter
                    .getInstance().getRefIopvCache(reportName, reportID);
            if (referenceIOPVHash == null) {
                referenceIOPVHash = new ConcurrentHashMap<String, String>();
            }

            // Section 0 holds the minute records. When it is empty, historyItems keeps whatever
            // default ChartResponse gives it.
            if (!TextUtils.isEmpty(sqSubData[0])) {
                String recordIDs[] = sqSubData[0].split(SeparatorConstants.RECORD_SEPARATOR);

                if (recordIDs.length > 0) {
                    response.historyItems = new CopyOnWriteArrayList<OHLCItem>();
                    for (int i = 0; i < recordIDs.length; i++) {

                        OHLCItem ohlcItem = new OHLCItem();

                        // Fields inside a record follow the FIELD_KEYS order.
                        String recordId[] = recordIDs[i].split(SeparatorConstants.FIELD_SEPARATOR);

                        for (int j = 0; j < FIELD_KEYS.length; j++) {
                            // Picks the reference price for the point. For market "bj", the
                            // record's own value first replaces the day entry. For other markets,
                            // the day entry from section 1 or the cache wins, and the record's
                            // value is used only when the day has none. The chosen value is passed
                            // already decoded, and assignRawField stores reference_price without
                            // decoding it again.
                            if (j == 4) {//参考价
                                if (market.equals("bj") && recordId.length >= 5) {
                                    String datetime = ohlcItem.datetime.substring(0, 8);
                                    referencePriceHash.put(datetime, Base93.getDecodeNumber(recordId[j]));
                                }

                                String datetime = null;
                                // A missing entry becomes "", so the emptiness test below treats
                                // missing and empty the same way.
                                if (referencePriceHash.get(ohlcItem.datetime.substring(0, 8)) == null) {
                                    datetime = "";
                                } else {
                                    datetime = referencePriceHash.get(ohlcItem.datetime.substring(0, 8));
                                }
                                if (TextUtils.isEmpty(datetime)) {
                                    // A length of at least 5 means index 4 exists. A shorter
                                    // record leaves the value empty, and it is still assigned.
                                    if (recordId.length >= 5) {
                                        datetime = Base93.getDecodeNumber(recordId[j]);
                                    }
                                }
                                assignRawField(FIELD_KEYS[j], ohlcItem, datetime, market, subtype);
                            } else if (j < recordId.length) {
                                // Index 6 is the previous IOPV. The first record of a day fixes
                                // the day's value in referenceIOPVHash, and every later record of
                                // that day reuses it, whatever it carries itself.
                                if (j == 6) {
                                    String datetime = referenceIOPVHash.get(ohlcItem.datetime.substring(0, 8));
                                    if (TextUtils.isEmpty(datetime)) {
                                        String datetime2 = Base93.getDecodeNumber(recordId[j]);
                                        assignRawField(FIELD_KEYS[j], ohlcItem, datetime2, market, subtype);
                                        referenceIOPVHash.put(ohlcItem.datetime.substring(0, 8), datetime2);
                                    } else {
                                        assignRawField(FIELD_KEYS[j], ohlcItem, datetime, market, subtype);
                                    }
                                } else {
                                    // The still-encoded field goes to assignRawField, which
                                    // decodes it. Index 5 (iopv) also fills iopvPre there, and
                                    // index 6 overwrites that later when the record has it.
                                    assignRawField(FIELD_KEYS[j], ohlcItem, recordId[j], market, subtype);
                                }
                            }
                        }

                        // Points whose HH:mm is earlier than the opening minute are dropped. With
                        // a 0930 open, a 0925 point is skipped while 0930 is kept, since an equal
                        // time does not count as before.
                        long openTimeInMillis = getOpenTimeMillis(market, subtype);
                        if (!ChartParser.isBeforeTime(openTimeInMillis, ohlcItem.datetime)) {
                            response.historyItems.add(ohlcItem);
                        }
                    }
                }
            }

            // Both maps, including the entries merged in this call, are stored back in the cache
            // and exposed on the response.
            ChartCacheRouter.getInstance().addToRefCache2(reportName, reportID, referencePriceHash);
            response.referencePrice = referencePriceHash;

            ChartCacheRouter.getInstance().addToRefIopvCache(reportName, reportID, referenceIOPVHash);
            response.referenceIOPVPrice = referenceIOPVHash;
        }

        return response;
    }


    /**
     * Rebuilds a response from already parsed points. It drops those before the opening minute and
     * attaches the cached reference maps, which may be null when nothing was cached. The kept
     * OHLCItem objects are the caller's own, added by reference.
     */
    public static ChartResponse buildChartFromList(CopyOnWriteArrayList<OHLCItem> recordIDs, String market, String subtype, String reportName, String reportID) {
        ChartResponse response = new ChartResponse();

        if (recordIDs == null || recordIDs.size() == 0) {
            return response;
        }

        // The opening minute is computed once here for the whole list, whereas the parse loops
        // compute it for each record.
        long openTimeInMillis = getOpenTimeMillis(market, subtype);

        if (recordIDs.size() > 0) {
            response.historyItems = new CopyOnWriteArrayList<OHLCItem>();
            for (int i = 0; i < recordIDs.size(); i++) {
                if (!ChartParser.isBeforeTime(openTimeInMillis, recordIDs.get(i).datetime)) {
                    response.historyItems.add(recordIDs.get(i));
                }
            }
        }

        ConcurrentHashMap<String, String> referencePriceHash = ChartCacheRouter
                .getInstance().getRefCache(reportName, reportID);
        ConcurrentHashMap<String, String> referenceIOPVHash = ChartCacheRouter
                .getInstance().getRefIopvCache(reportName, reportID);

        response.referencePrice = referencePriceHash;
        response.referenceIOPVPrice = referenceIOPVHash;

        return response;
    }

    /**
     * Parses a JSON object with code, date, begin, end and a "line" array of rows into a string
     * matrix. field names the columns as a comma list, with a default list when null. The names
     * only matter for finding the "bigNetVolume" column, whose cells are formatted as volumes. A
     * cell that cannot be read becomes "0", and a malformed document leaves the response filled up
     * to the failing step.
     */
    public static ChartSubResponse parseChartSubResponse(String jsonStr, String field, String market, String subtype) {
        String STR_FIELD = "seqNo,time,bbd,ddx,ddy,ddz,ratioBS";

        if (field == null) {
            field = STR_FIELD;
        }

        String[] column = field.split(",");
        ChartSubResponse response = new ChartSubResponse();
        try {
            JSONObject obj = new JSONObject(jsonStr);
            response.code = obj.optString("code");
            response.date = obj.optString("date");
            response.begin = obj.optInt("begin");
            response.end = obj.optInt("end");

            JSONArray jsonArray = obj.optJSONArray("line");

            int size = 0;
            int line = 1;
            if (jsonArray != null && jsonArray.length() > 0) {
                size = jsonArray.length();
                // The row width comes from the first row. Shorter rows get "0" for their missing
                // cells through the inner catch, and extra cells in longer rows are ignored.
                line = jsonArray.getJSONArray(0).length();
            }

            // A missing or empty "line" array gives a 0 by 1 matrix rather than null.
            response.line = new String[size][line];

            for (int i = 0; i < size; i++) {
                JSONArray array = jsonArray.getJSONArray(i);
                for (int j = 0; j < line; j++) {
                    try {
                        String tmpString = array.get(j).toString();
                        // When field lists fewer names than a row has cells, column[j] throws and
                        // that cell also becomes "0".
                        if (column[j].equals("bigNetVolume")) {
                            response.line[i][j] = FormatUtility.formatVolumeRowData(tmpString, market, subtype);
                        } else {
                            response.line[i][j] = tmpString;
                        }
                    } catch (Exception innerException) {
                        response.line[i][j] = "0";
                    }
                }
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }

        return response;
    }

    /**
     * Chooses the previous close. For ids ending in ".cff" or charts flagged as original
     * timestamp, it is srcPreClosePrice formatted for the market. Otherwise it is preClosePrice as
     * stored, which fillPreCloseInfo sets from the reference cache. Returns null when the chosen
     * value is not numeric according to couldNum.
     */
    private static String getPreClosePrice(QuoteItem quoteItem, boolean isOriginalTimeStampChart) {
        String preClosePrice = null;

        if (quoteItem.id.endsWith(".cff") || isOriginalTimeStampChart) {
            if (FormatUtility.couldNum(quoteItem.srcPreClosePrice)) {
                preClosePrice = FormatUtility.formatPrice(quoteItem.srcPreClosePrice, quoteItem.market, quoteItem.subtype);
            }
        } else {
            if (FormatUtility.couldNum(quoteItem.preClosePrice)) {
                preClosePrice = quoteItem.preClosePrice;
            }
        }
        return preClosePrice;
    }

    /**
     * Inserts target before the character at position; for example ("0930", ":", 2) gives "09:30".
     * A source shorter than position throws StringIndexOutOfBoundsException.
     */
    private static String insertColonAt(String source, String target, int position) {
        String returnString = "";
        returnString = source.substring(0, position) + target + source.substring(position, source.length());
        return returnString;
    }

    /**
     * Produces the four-digit HHmm form in the default time zone. This is the form the point
     * datetimes end with, so filler times can be compared with them as strings.
     */
    private static String formatHhMm(Date source) {
        return new SimpleDateFormat("HHmm").format(source);
    }

    /**
     * Takes the close of the last point in cache2, or failing that the close of the last point of
     * the cached kline for chartType and reportID. Returns null when both are empty or missing.
     */
    private static String getLastClosePrice(CopyOnWriteArrayList<OHLCItem> cache2, String chartType, String reportID) {
        String referencePrice = null;

        if (cache2 != null && !cache2.isEmpty()) {
            referencePrice = cache2.get(cache2.size() - 1).closePrice;
        } else {
            CopyOnWriteArrayList<OHLCItem> array = ChartCacheRouter.getInstance().getKline(chartType, reportID);
            if (array != null && !array.isEmpty()) {
                referencePrice = array.get(array.size() - 1).closePrice;
            }
        }
        return referencePrice;
    }

    /**
     * Lists the distinct yyyyMMdd days of historyItems in order of first appearance, in a
     * fixed-length list padded with "". It has five slots for "ChartTypeFiveDay", one for
     * "ChartTypeOneDay" and none for any other type. For points on days A, A, B with five slots,
     * the result is [A, B, "", "", ""]. The list is also stored on chartResponse.dayList.
     */
    public static ArrayList<String> buildDayList(String market, String subtype, ChartResponse chartResponse, String lastPropType) {
        int max = 0;
        if (lastPropType.equals("ChartTypeFiveDay")) {
            max = 5;
        } else if (lastPropType.equals("ChartTypeOneDay")) {
            max = 1;
        }

        ArrayList<String> dayList = new ArrayList<String>();
        for (int i = 0; i < max; i++) {
            dayList.add("");
        }

        if (chartResponse.historyItems == null) {
            chartResponse.dayList = dayList;
            return dayList;
        }

        ArrayList<OHLCItem> ohlcItems = new ArrayList<OHLCItem>();
        if (chartResponse.historyItems != null) {
            ohlcItems.addAll(chartResponse.historyItems);
        }

        int ohlcItemSize = ohlcItems.size();

        if (ohlcItemSize == 0) {
            chartResponse.dayList = dayList;

            return dayList;
        }

        int pos = 0;
        String datePrev = "";
        for (int i = 0; i < ohlcItemSize; i++) {
            try {
                // Only a change from the previous point starts a new slot, so points must be
                // grouped by day. A day that reappears later takes another slot.
                String date = ohlcItems.get(i).datetime.substring(0, 8);
                if (!datePrev.equals(date)) {
                    datePrev = date;
                    dayList.set(pos, date);

                    pos++;
                } else {
                    datePrev = date;
                }
            } catch (Exception e) {
                L.printStackTrace(e);
            }

            // Stops once every slot is filled, so a one-day chart records only the first day
            // present.
            if (pos >= max) {
                break;
            }
        }

        chartResponse.dayList = dayList;

        return dayList;
    }

    /**
     * Returns null when the text does not parse as HH:mm.
     */
    private static Date parseHhMm(String hour) {
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            date = sdf.parse(hour);
        } catch (ParseException e) {
            L.printStackTrace(e);
        }
        return date;
    }

    /**
     * Keeps the five most recent days by walking from the last point backwards and counting each
     * change of day. Points of the sixth day and older are collected for removal; for days A to F
     * in order, every point of day A is removed.
     */
    private static CopyOnWriteArrayList<OHLCItem> trimToFiveDays(CopyOnWriteArrayList<OHLCItem> ohlcItems) {
        if (ohlcItems == null) {
            return ohlcItems;
        }

        ArrayList<Integer> removeItemIndices = new ArrayList<Integer>();

        String datePrev = "";

        int size = ohlcItems.size();
        int days = 0;
        for (int i = size - 1; i >= 0; i--) {
            if (datePrev.equals("") || !datePrev.equals(ohlcItems.get(i).datetime.substring(0, 8))) {
                datePrev = ohlcItems.get(i).datetime.substring(0, 8);

                days++;
            }

            if (days > 5) {
                removeItemIndices.add(i);
            }
        }

        // The indices were gathered from the end, so they are in descending order. Removing them
        // in that order leaves the indices still to be removed unchanged.
        for (int i = 0; i < removeItemIndices.size(); i++) {
            ohlcItems.remove(removeItemIndices.get(i).intValue());
        }

        return ohlcItems;
    }

    /**
     * Splices source into destination where its first time fits, and drops every destination point
     * after the splice, so newer data replaces the tail. Scanning from the end, source goes after
     * the first older point or in place of an equal one. For example, destination 0930, 0931, 0932
     * and source 0931', 0932', 0933' give 0930, 0931', 0932', 0933'. The destination argument
     * itself is modified by addAll; the returned list is a new one.
     */
    public static CopyOnWriteArrayList<OHLCItem> mergeHistoryItems(CopyOnWriteArrayList<OHLCItem> destination, CopyOnWriteArrayList<OHLCItem> source) {
        if (source == null || source.size() == 0) {
            return destination;
        }

        // Times are compared as the numbers formatStringToLong gives for the full datetime
        // strings.
        long newDataFirstDateTime = FormatUtility.formatStringToLong(source.get(0).datetime);
        int index = -1;
        CopyOnWriteArrayList<OHLCItem> ohlcItems = new CopyOnWriteArrayList<OHLCItem>();
        for (int i = destination.size() - 1; i >= 0; i--) {
            OHLCItem oldOhlcItem = destination.get(i);
            // A null destination point is compared as "-1".
            long oldDataDateTime = FormatUtility.formatStringToLong(oldOhlcItem != null ? oldOhlcItem.datetime : "-1");

            if (newDataFirstDateTime > oldDataDateTime) {
                index = i + 1;
                destination.addAll(i + 1, source);
                break;
            } else if (newDataFirstDateTime == oldDataDateTime) {
                destination.addAll(i, source);
                index = i;
                break;
            }
        }

        // When source starts before every destination point it goes to the front, and the sublist
        // then keeps only the source points.
        if (index < 0) {
            destination.addAll(0, source);
            index = 0;
        }

        ohlcItems.addAll(destination.subList(0, index + source.size()));
        destination = ohlcItems;
        return destination;
    }

    /**
     * Pads or trims today's minute points toward one point per due slot, drawing gaps flat at the
     * previous point's price with zero volume. It refreshes the previous close, stops when that
     * close is not positive, and works out the current minute and the due count completeIndex. It
     * then stores the price range on response and either fills gaps in the existing list or, when
     * there is no list, builds a flat line at the previous close. With state 2 one extra slot is
     * counted; with 1 the second session's fill starts one minute later.
     */
    private static void fillOneDayChart(QuoteItem quoteItem, int state, ChartResponse response, boolean isOriginalTimeStampChart) {
        int outputSize = 0;

        if (!quoteItem.id.endsWith(".cff") && !isOriginalTimeStampChart) {
            // The cache refresh is skipped for ".cff" ids and original timestamp charts, which
            // take srcPreClosePrice instead.
            fillPreCloseInfo("ChartTypeOneDay", quoteItem, response);
        }

        String historyServiceTime = response.mainTime;

        float preClose = FormatUtility.formatStringToFloat(getPreClosePrice(quoteItem, isOriginalTimeStampChart));
        // A missing or non-positive previous close leaves the chart as it is.
        if (preClose <= 0) {
            L.e("没有昨收");

            return;
        }

        MarketInfoItem item = MarketInfo.get(quoteItem.market + quoteItem.subtype);
        if (item == null || item.timezone == null) {
            item = MarketInfo.get(quoteItem.market);
        }
        if (item == null || item.timezone == null) {
            return;
        }
        String fields[][] = item.timezone;

        // The first session runs from opentime to closetime and the second from breakBegin to
        // breakEnd. All four are HHmm strings turned into HH:mm.
        String opentime = insertColonAt(fields[0][0], ":", 2);
        String closetime = insertColonAt(fields[0][1], ":", 2);
        String breakBegin = insertColonAt(fields[1][0], ":", 2);
        String breakEnd = insertColonAt(fields[1][1], ":", 2);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        try {
            Date openDate = sdf.parse(opentime);
            Date closeDate = sdf.parse(closetime);
            Date breakBeginDate = sdf.parse(breakBegin);
            Date breakEndDate = sdf.parse(breakEnd);

            int completeIndex = 0;
            //上午上班多少時間
            int intAMTimes = (int) (closeDate.getTime() - openDate.getTime()) / 1000 / 60;
            intAMTimes = intAMTimes + 1;
            //下午到午休多少時間
            int intPMTimes = (int) (breakEndDate.getTime() - breakBeginDate.getTime()) / 1000 / 60;
            // With a second session of 1300 to 1500 (120 minutes) and the 121 above, the total is
            // 242 slots when state is 2 and 241 otherwise.
            int intTotalTimes = intAMTimes;
            if (state == 2) {
                intTotalTimes = intAMTimes + intPMTimes + 1;
            } else {
                intTotalTimes = intAMTimes + intPMTimes;
            }
            response.totalTimes = intTotalTimes;

            Date nowDate = new Date();
            // Takes the device clock's minute, reparsed so that it lies on the same epoch day as
            // the session times.
            Date now = sdf.parse(sdf.format(nowDate));

            //时间
            try {
                // The current minute comes from the server time when it is longer than 12
                // characters, else from the quote's datetime, else from the last point. If one of
                // these throws, the device clock value stays.
                if (historyServiceTime != null && historyServiceTime.length() > 12) {
                    String inputString = insertColonAt(FormatUtility.formatToChartTime(historyServiceTime), ":", 2);
                    now = parseHhMm(inputString);
                } else {
                    if (quoteItem.datetime != null && quoteItem.datetime.length() > 12) {
                        String inputString = insertColonAt(FormatUtility.formatToChartTime(quoteItem.datetime), ":", 2);
                        now = parseHhMm(inputString);
                    } else if (response.historyItems != null && response.historyItems.size() > 0) {
                        String inputString = insertColonAt(FormatUtility.formatToChartTime(response.historyItems.get(response.historyItems.size() - 1).datetime), ":", 2);
                        now = parseHhMm(inputString);
                    }
                }
            } catch (Exception e) {
                L.printStackTrace(e);
            }

            // 開盤前
            if ((now.getTime() - openDate.getTime()) < 0) {
                // For market "cff" the count is 0, so any existing points are trimmed away by the
                // branch below.
                if ("cff".equals(quoteItem.market)) { // 期貨盤前
                    completeIndex = 0;
                } else if (response.historyItems != null && response.historyItems.size() > 0) {
                    String lastReportTime = response.historyItems.get(response.historyItems.size() - 1).datetime;

                    //如果上一天的歷史資料和現在的資料不同,  清空歷史資料
                    if (!(TextUtils.isEmpty(historyServiceTime) || TextUtils.isEmpty(lastReportTime)) &&
                            historyServiceTime.length() >= 8 &&
                            lastReportTime.length() >= 8 &&
                            !historyServiceTime.substring(0, 8).equals(lastReportTime.substring(0, 8))) {
                        ChartCacheRouter.getInstance().removeCache2("ChartTypeOneDay", quoteItem.id);
                        response.historyItems = null;
                        completeIndex = 0;
                    } else {
                        completeIndex = response.historyItems.size();
                    }
                } else {
                    completeIndex = 0;
                }
                //上班时间
            } else if ((now.getTime() - openDate.getTime()) >= 0 && (now.getTime() - closeDate.getTime()) < 0) {
                // During the first session the count is the minutes since open plus one: at 0945
                // with a 0930 open it is 16.
                completeIndex = (int) (now.getTime() - openDate.getTime()) / 1000 / 60 + 1;

                if (completeIndex < 1) {
                    completeIndex = 1;
                }
                //休息间
            } else if ((now.getTime() - closeDate.getTime()) >= 0 && (now.getTime() - breakBeginDate.getTime()) < 0) {
                // Between the end of the first session and the start of the second, the whole
                // first session is due.
                completeIndex = intAMTimes;
                //午休休息时间
            } else if ((now.getTime() - breakBeginDate.getTime()) >= 0 && (now.getTime() - breakEndDate.getTime()) < 0) {
                // During the second session the count adds its elapsed minutes to the first
                // session. At 1310, with 121 first-session slots and a 1300 start, it is 131, or
                // 132 when state is 2.
                completeIndex = intAMTimes + (int) (now.getTime() - breakBeginDate.getTime()) / 1000 / 60;
                if (state == 2) {
                    completeIndex = completeIndex + 1;
                }
                //下班时间
            } else if ((now.getTime() - breakEndDate.getTime()) >= 0) {
                // From the end of the second session onwards every slot is due.
                completeIndex = intTotalTimes;
            }

            //计算最大交易数, 价格数据
            float[] maxClosePriceSet = computePriceRange(response.historyItems, preClose);
            response.maxClosePrice = maxClosePriceSet[0];
            response.minClosePrice = maxClosePriceSet[1];
            response.preCloceFloat = preClose;
            response.maxVolume = maxClosePriceSet[3];

            if (response.historyItems != null && response.historyItems.size() > 0) {
                String datePrefix;

                // With fewer points than due slots the gaps are filled; otherwise the else branch
                // below only trims.
                if (response.historyItems.size() < completeIndex) {
                    OHLCItem firstOHLCItem = response.historyItems.get(0);
                    String firstPart = firstOHLCItem.datetime.substring(8, firstOHLCItem.datetime.length());

                    // When the first point is not at the opening minute, an opening point is made
                    // with zero volume and the day's previous IOPV. Its reference and close are
                    // that day's reference price, or the previous close as text when there is
                    // none.
                    if (!firstPart.equals(opentime.replace(":", ""))) {
                        OHLCItem item2 = new OHLCItem();
                        item2.datetime = response.historyItems.get(0).datetime.substring(0, 8) + opentime.replace(":", "");

                        item2.reference_price =
                                (response.referencePrice != null && !TextUtils.isEmpty(response.referencePrice.get(item2.datetime.substring(0, 8))))
                                        ? response.referencePrice.get(item2.datetime.substring(0, 8)) : "" + preClose;

                        item2.closePrice = item2.reference_price;
                        item2.tradeVolume = "0";

                        item2.iopvPre =
                                (response.referenceIOPVPrice != null && !TextUtils.isEmpty(response.referenceIOPVPrice.get(item2.datetime.substring(0, 8))))
                                        ? response.referenceIOPVPrice.get(item2.datetime.substring(0, 8)) : quoteItem.preIOPV;

                        if (response.historyItems.size() < completeIndex) {
                            response.historyItems.add(0, item2);
                        }
                    }

                    // checkIndex is the slot that should hold minute i. It starts at 1 because
                    // slot 0 is the opening minute, and falls back to 0 for a one-point list.
                    int checkIndex = 1;
                    if (checkIndex >= response.historyItems.size()) {
                        checkIndex = 0;
                    }

                    // Filler times take their day from the point at checkIndex.
                    datePrefix = response.historyItems.get(checkIndex).datetime.substring(0, 8);

                    // First-session filling stops at the due count, for example 16 slots at 0945,
                    // or at the end of the session.
                    int amLimit = completeIndex >= intAMTimes ? intAMTimes : completeIndex;

                    // For each first-session minute with no point at its slot, a copy of the point
                    // before the slot is inserted with the filler time and zero volume, so the
                    // line stays flat across the gap. Insertion stops once the list reaches
                    // completeIndex.
                    for (int i = 1; i < amLimit; i++) {
                        Date date = new Date();
                        date.setTime(openDate.getTime() + (i) * 1000 * 60);
                        String fillTime = datePrefix + formatHhMm(date);

                        OHLCItem ohlcItem = response.historyItems.get(checkIndex);
                        if (ohlcItem == null) {
                            L.e("走势线数据异常");
                            break;
                        }

                        if (!ohlcItem.datetime.equals(fillTime)) {
                            // Once checkIndex sits on the last point and i has passed it, the last
                            // point itself is copied, so a trailing gap repeats the latest price.
                            if ((i > checkIndex) && checkIndex == response.historyItems.size() - 1) {
                                //do nothing
                            } else {
                                ohlcItem = response.historyItems.get(checkIndex - 1);
                            }

                            OHLCItem item2 = new OHLCItem();
                            item2.averagePrice = ohlcItem.averagePrice;
                            item2.closePrice = ohlcItem.closePrice;
                            item2.datetime = fillTime;
                            item2.tradeVolume = "0";

                            item2.reference_price = ohlcItem.reference_price;
                            item2.iopv = ohlcItem.iopv;
                            item2.iopvPre = ohlcItem.iopvPre;

                            if (response.historyItems.size() < completeIndex) {
                                response.historyItems.add(i, item2);
                            }
                        }

                        // checkIndex moves one slot per minute but is held on the last point so
                        // that later get calls stay in range.
                        checkIndex++;
                        if (checkIndex >= response.historyItems.size()) {
                            checkIndex--;
                        }
                    }

                    // Limits the second-session loop to the slots already due.
                    if (completeIndex < intTotalTimes) {
                        intTotalTimes = completeIndex;
                    }

                    // When the second session is due, a point stamped one minute after the first
                    // session's end, or after the second session's end, is merged into slot
                    // intAMTimes - 1. Closes, averages and IOPVs are copied over and volumes are
                    // added. With a 1130 close, a 1131 point of volume 5 on a 1130 slot of volume
                    // 20 leaves 25.
                    if (intAMTimes < intTotalTimes) {
                        OHLCItem ohlcItem = response.historyItems.get(checkIndex);
                        String lastHistoryServiceTime = ohlcItem.datetime;
                        // 收盘后一分钟的项目并入前一项，然后移除它
                        Date amData = new Date();
                        amData.setTime(closeDate.getTime() + 1 * 1000 * 60);
                        Date pmData = new Date();
                        pmData.setTime(breakEndDate.getTime() + 1 * 1000 * 60);

                        if (lastHistoryServiceTime.endsWith(formatHhMm(amData)) ||
                                lastHistoryServiceTime.endsWith(formatHhMm(pmData))) {
                            response.historyItems.get(intAMTimes - 1).averagePrice = ohlcItem.averagePrice;
                            response.historyItems.get(intAMTimes - 1).closePrice = ohlcItem.closePrice;
                            response.historyItems.get(intAMTimes - 1).tradeVolume =
                                    (FormatUtility.formatStringToInt(response.historyItems.get(intAMTimes - 1).tradeVolume) + FormatUtility.formatStringToInt(ohlcItem.tradeVolume)) + "";
                            response.historyItems.get(intAMTimes - 1).reference_price = ohlcItem.reference_price;
                            response.historyItems.get(intAMTimes - 1).iopv = ohlcItem.iopv;
                            response.historyItems.get(intAMTimes - 1).iopvPre = ohlcItem.iopvPre;

                            response.historyItems.remove(ohlcItem);

                            if (checkIndex >= response.historyItems.size()) {
                                checkIndex--;
                            }
                        }
                    }

                    // With state 1 the second-session loop starts one slot later and runs one slot
                    // longer, so its first filler is one minute after breakBegin and is inserted
                    // at i - 1. Otherwise the loop starts at intAMTimes, at breakBegin itself.
                    if (1 == state) {
                        outputSize = intAMTimes + 1;
                        intTotalTimes += 1;
                    } else {
                        outputSize = intAMTimes;
                    }

                    for (int i = outputSize; i < intTotalTimes; i++) {

                        String fillTime = "";

                        Date date = new Date();
                        // Slot i maps to breakBegin plus (i - intAMTimes) minutes; for example,
                        // slot 121 with a 1300 start is 1300.
                        date.setTime(breakBeginDate.getTime() + (i - intAMTimes) * 1000 * 60);
                        fillTime = datePrefix + formatHhMm(date);

                        OHLCItem ohlcItem = response.historyItems.get(checkIndex);
                        if (ohlcItem == null) {
                            L.e("走势线数据异常");
                            break;
                        }

                        if (!ohlcItem.datetime.equals(fillTime)) {
                            // Uses the same template rule as the first session, except that with
                            // state 1 the slot index runs one ahead of checkIndex.
                            if ((i > (1 == state ? checkIndex + 1 : checkIndex) && checkIndex == response.historyItems.size() - 1)) {
                                //do nothing
                            } else {
                                ohlcItem = response.historyItems.get(checkIndex - 1);
                            }

                            OHLCItem item2 = new OHLCItem();
                            item2.averagePrice = ohlcItem.averagePrice;
                            item2.closePrice = ohlcItem.closePrice;
                            item2.datetime = fillTime;
                            item2.tradeVolume = "0";

                            item2.reference_price = ohlcItem.reference_price;
                            item2.iopv = ohlcItem.iopv;
                            item2.iopvPre = ohlcItem.iopvPre;

                            // Inserts only while the list holds at most completeIndex points.
                            if (response.historyItems.size() > completeIndex) {
                                //do nothing
                            } else {
                                if (state == 2) {
                                    response.historyItems.add(i, item2);
                                } else if (state == 1) {
                                    response.historyItems.add(i - 1, item2);
                                }
                            }
                        }

                        checkIndex++;
                        if (checkIndex >= response.historyItems.size()) {
                            checkIndex--;
                        }
                    }
                } else {
                    if (state == 2) {
                        if (response.historyItems.size() > intAMTimes) {
                            // 在午休休息時間點, 加入一個新的項目(交易量為0)
                            OHLCItem indexReportData = response.historyItems.get(intAMTimes - 1);
                            String day = indexReportData.datetime.substring(0, 8);
                            Date breakBeginTime = new Date();
                            breakBeginTime.setTime(breakBeginDate.getTime());
                            day += formatHhMm(breakBeginTime);
                            if (!day.substring(8, 12).equals(breakBegin.replace(":", ""))) {
                                OHLCItem item2 = new OHLCItem();
                                item2.averagePrice = indexReportData.averagePrice;
                                item2.closePrice = indexReportData.closePrice;
                                item2.datetime = day;
                                item2.tradeVolume = "0";
                                item2.iopv = indexReportData.iopv;
                                item2.iopvPre = indexReportData.iopvPre;
                                item2.reference_price = indexReportData.reference_price;
                                if (completeIndex > response.historyItems.size()) {
                                    //do nothing
                                } else {
                                    response.historyItems.add(intAMTimes, item2);
                                }
                            }
                        }
                    }

                    // Drops points from the end until the list is no longer than the due count, so
                    // it ends at the current minute's slot.
                    if (response.historyItems.size() > completeIndex) {
                        while (response.historyItems.size() > completeIndex) {
                            response.historyItems.remove(response.historyItems.size() - 1);
                        }
                    }
                }
            } else {
                // With no points at all, a flat line at the previous close is built for every due
                // minute, with zero volume and the quote's IOPV values.
                response.historyItems = new CopyOnWriteArrayList<OHLCItem>();


                String preColsePrice = getPreClosePrice(quoteItem, isOriginalTimeStampChart);
                // The day comes from the server time, else from the quote's datetime, else from
                // the device date.
                String dayPrefix = new SimpleDateFormat("yyyyMMdd").format(nowDate);

                if (historyServiceTime == null) {
                    if (quoteItem.datetime != null) {
                        dayPrefix = quoteItem.datetime.substring(0, 8);
                    }
                } else {
                    dayPrefix = historyServiceTime.substring(0, 8);
                }

                int amLimit = completeIndex >= intAMTimes ? intAMTimes : completeIndex;

                for (int i = 0; i < amLimit; i++) {
                    Date date = new Date();
                    date.setTime(openDate.getTime() + (i) * 1000 * 60);
                    String fillTime = dayPrefix + formatHhMm(date);

                    OHLCItem ohlcItem = new OHLCItem();
                    ohlcItem.closePrice = preColsePrice;
                    ohlcItem.datetime = fillTime;
                    ohlcItem.tradeVolume = "0";
                    ohlcItem.reference_price = preColsePrice;

                    ohlcItem.iopv = quoteItem.IOPV;
                    ohlcItem.iopvPre = quoteItem.preIOPV;

                    response.historyItems.add(ohlcItem);
                }

                if (completeIndex < intTotalTimes) {
                    intTotalTimes = completeIndex;
                }


                //补齐全部的时间
                if (1 == state) {
                    outputSize = intAMTimes + 1;
                    intTotalTimes += 1;
                } else {
                    outputSize = intAMTimes;
                }


                // Second-session slots follow the same state rule and minute mapping as in the
                // filling branch above.
                for (int i = outputSize; i < intTotalTimes; i++) {
                    Date date = new Date();
                    date.setTime(breakBeginDate.getTime() + (i - intAMTimes) * 1000 * 60);
                    String fillTime = dayPrefix + formatHhMm(date);

                    OHLCItem ohlcItem = new OHLCItem();
                    ohlcItem.closePrice = preColsePrice;
                    ohlcItem.datetime = fillTime;
                    ohlcItem.tradeVolume = "0";
                    ohlcItem.reference_price = preColsePrice;

                    ohlcItem.iopv = quoteItem.IOPV;
                    ohlcItem.iopvPre = quoteItem.preIOPV;

                    response.historyItems.add(ohlcItem);
                }
            }
        } catch (ParseException e) {
            L.printStackTrace(e);
        }
    }

    /**
     * Makes sure the chart's own day, taken from the server time or else the quote's datetime, is
     * in dayList, then builds the trading sessions for every listed day. The day goes into the
     * slot whose index equals the count of non-empty days. That is the first empty slot when the
     * filled days lead the list, as buildDayList leaves them: [A, B, "", "", ""] with day C
     * becomes [A, B, C, "", ""]. A full list is left unchanged.
     */
    public static void prepareChartDays(QuoteItem quoteItem, ChartResponse chartResponse) {
        try {
            String chartDateStr = "";
            if (chartResponse.mainTime != null && chartResponse.mainTime.length() >= 8) {
                chartDateStr = chartResponse.mainTime.substring(0, 8);
            } else if (quoteItem != null && quoteItem.datetime != null && quoteItem.datetime.length() >= 8) {
                chartDateStr = quoteItem.datetime.substring(0, 8);
            }

            // When no day is known chartDateStr is "", which a padded list already contains, so
            // nothing is written.
            if (!chartResponse.dayList.contains(chartDateStr)) {
                int emptySlot = 0;
                int size = chartResponse.dayList.size();
                for (int i = 0; i < size; i++) {
                    if (!TextUtils.isEmpty(chartResponse.dayList.get(i))) {
                        emptySlot += 1;
                    }
                }
                if (emptySlot < size) {
                    chartResponse.dayList.set(emptySlot, chartDateStr);
                }
            }

            fillTradingTime(quoteItem.market, quoteItem.subtype, chartResponse, chartResponse.dayList);

        } catch (Exception e) {
            L.printStackTrace(e);
        }
    }

    /**
     * Builds the after-hours chart from the close of the last regular point, or else the last
     * cached kline close, falling back to lastClosePrice when neither is found.
     */
    private static void fillAfterHoursChart(ChartResponse response, String name, String subChartData,
                                            String lastClosePrice, String datetime, String reportID, String market, String subtype) {
        String closePrice = getLastClosePrice(response.historyItems, name, reportID);
        response.afterHoursChartResponse = AfterHoursChartParser.parseChartData(subChartData,
                TextUtils.isEmpty(closePrice) ? lastClosePrice : closePrice, lastClosePrice, datetime, reportID, market, subtype);
    }

    /**
     * Parses minute records like parseHttpChartFormatted, formatting prices before storing, but
     * uses the reference price map it is given. The IOPV map starts from the cache. Both maps are
     * written back to the cache and set on response even when sqData is empty.
     */
    private static void parseHistoryWithPrices(final ChartResponse response, final String sqData,
                                               final String market, final String subtype,
                                               final String reportName, final String reportID,
                                               final ConcurrentHashMap<String, String> referencePriceHash) {
        //IOPV 阵列
        ConcurrentHashMap<String, String> referenceIOPVHash = ChartCacheRouter
                .getInstance().getRefIopvCache(reportName, reportID);
        if (referenceIOPVHash == null) {
            referenceIOPVHash = new ConcurrentHashMap<String, String>();
        }

        if (!TextUtils.isEmpty(sqData)) {
            String recordIDs[] = sqData.split(SeparatorConstants.RECORD_SEPARATOR);

            if (recordIDs.length > 0) {
                // historyItems is replaced only when sqData has records.
                response.historyItems = new CopyOnWriteArrayList<OHLCItem>();
                for (int i = 0; i < recordIDs.length; i++) {
                    OHLCItem ohlcItem = new OHLCItem();

                    String recordId[] = recordIDs[i].split(SeparatorConstants.FIELD_SEPARATOR);

                    for (int j = 0; j < FIELD_KEYS.length; j++) {
                        if (j == 4) { //参考价
                            if (market.equals("bj") && recordId.length >= 5) {
                                String key = ohlcItem.datetime.substring(0, 8);
                                String refPrice = Base93.getDecodeNumber(recordId[j]);
                                String value = FormatUtility.formatPrice(refPrice, market, subtype);
                                referencePriceHash.put(key, value);
                            }

                            String datetime = null;
                            if (referencePriceHash.get(ohlcItem.datetime.substring(0, 8)) == null) {
                                datetime = "";
                            } else {
                                datetime = referencePriceHash.get(ohlcItem.datetime.substring(0, 8));
                            }

                            if (TextUtils.isEmpty(datetime)) {
                                if (recordId.length >= 5) {
                                    String refPrice = Base93.getDecodeNumber(recordId[j]);
                                    datetime = FormatUtility.formatPrice(refPrice, market, subtype);
                                }
                            }
                            assignFormattedField(FIELD_KEYS[j], ohlcItem, datetime, market, subtype);
                        } else if (j < recordId.length) {
                            if (j == 6) {
                                String datetime = referenceIOPVHash.get(ohlcItem.datetime.substring(0, 8));

                                if (TextUtils.isEmpty(datetime)) {
                                    String fieldValue = Base93.getDecodeNumber(recordId[j]);
                                    String value = FormatUtility.formatPrice(fieldValue, market, subtype);
                                    assignFormattedField(FIELD_KEYS[j], ohlcItem, value, market, subtype);
                                    referenceIOPVHash.put(ohlcItem.datetime.substring(0, 8), value);
                                } else {
                                    assignFormattedField(FIELD_KEYS[j], ohlcItem, datetime, market, subtype);
                                }
                            } else {
                                assignFormattedField(FIELD_KEYS[j], ohlcItem, recordId[j], market, subtype);
                            }
                        }
                    }

                    long openTimeInMillis = ChartParser.getOpenTimeMillis(market, subtype);
                    if (!ChartParser.isBeforeTime(openTimeInMillis, ohlcItem.datetime)) {
                        response.historyItems.add(ohlcItem);
                    }

                }
            }
        }

        ChartCacheRouter.getInstance().addToRefCache2(reportName, reportID, referencePriceHash);
        response.referencePrice = referencePriceHash;

        ChartCacheRouter.getInstance().addToRefIopvCache(reportName, reportID, referenceIOPVHash);
        response.referenceIOPVPrice = referenceIOPVHash;
    }

    /**
     * Stores one field on ohlcItem without price formatting. reference_price and iopvPre arrive
     * already decoded and are stored as given; every other value is decoded here first.
     * averagePrice is kept only when positive. tradeVolume goes through formatVolumeRowData only
     * when market and subtype are set and the value is non-zero. Unknown keys are ignored.
     */
    private static void assignRawField(String fieldKey, OHLCItem ohlcItem, String value, String market, String subtype) {
        String tmpValue = value;
        if (fieldKey.equals("reference_price") ||
                fieldKey.equals("iopvPre")) {
        } else {
            tmpValue = Base93.getDecodeNumber(value);
        }

        switch (fieldKey) {
            case "openPrice":
                ohlcItem.openPrice = tmpValue;
                break;

            case "highPrice":
                ohlcItem.highPrice = tmpValue;
                break;

            case "lowPrice":
                ohlcItem.lowPrice = tmpValue;
                break;

            case "closePrice":
                ohlcItem.closePrice = tmpValue;
                break;

            case "averagePrice":
                if (FormatUtility.formatStringToFloat(tmpValue) > 0) {
                    ohlcItem.averagePrice = tmpValue;
                }
                break;

            case "tradeVolume":
                if (!TextUtils.isEmpty(market) && !TextUtils.isEmpty(subtype) &&
                        FormatUtility.formatStringToFloat(tmpValue) != 0) {
                    ohlcItem.tradeVolume = FormatUtility.formatVolumeRowData(tmpValue, market, subtype);
                } else {
                    ohlcItem.tradeVolume = tmpValue;
                }
                break;

            case "datetime":
                ohlcItem.datetime = tmpValue;
                break;

            case "reference_price":
                ohlcItem.reference_price = tmpValue;
                break;

            case "iopv":
                ohlcItem.iopv = tmpValue;
                // no break: iopvPre also takes the iopv value
            case "iopvPre":
                ohlcItem.iopvPre = tmpValue;
                break;
        }
    }

    /**
     * Refreshes quoteItem for the chart: market from the stock code, previous close and previous
     * IOPV from the cached per-day maps under the server day, and datetime from the server time. A
     * day with no entry sets that field to null. The steps run in order, so when one throws, the
     * fields after it keep their old values.
     */
    private static void fillPreCloseInfo(String type, QuoteItem quoteItem, ChartResponse response) {
        try {
            //前日收
            String chooseDate = response.mainTime.substring(0, 8);
            quoteItem.market = MarketPermission.getInstance().getMarketByStockCode(quoteItem.id);
            quoteItem.preClosePrice = ChartCacheRouter.getInstance()
                    .getRefCache(type, quoteItem.id).get(chooseDate);
            quoteItem.datetime = response.mainTime;

            //前日 IOPV
            quoteItem.preIOPV =
                    ChartCacheRouter.getInstance().getRefIopvCache(type, quoteItem.id).get(chooseDate);

        } catch (Exception e) {
            L.printStackTrace(e);
        }
    }

    /**
     * Assembles the final chart. It merges fresh points with the cached list for one-day and
     * five-day types, sets the time and day list, caches the merged points and zeroes volumes for
     * one subtype. It then adds md values, builds trading sessions and pads the chart. The cache
     * copy is taken before padding, so filler points are not placed in it. buildDayList must run
     * before the steps that read dayList.
     */
    public static void buildChart(String type,
                                  QuoteItem reportItem, ChartResponse chartResponse,
                                  int state, boolean isOriginalTimeStampChart) {
        CopyOnWriteArrayList<OHLCItem> cache2 = null;

        // Keeps the freshly parsed points, since historyItems may be replaced by the cached list
        // below.
        CopyOnWriteArrayList<OHLCItem> responseItems = chartResponse.historyItems;

        if (type.equals("ChartTypeOneDay") ||
                type.equals("ChartTypeFiveDay")) { //日线  5日线

            cache2 = ChartCacheRouter.getInstance().getFromCache2(type, reportItem.id);

            // A one-day cache whose last point is from a different day than the server time is
            // discarded; the five-day cache is kept across days.
            if (isOriginalTimeStampChart == false &&
                    chartResponse.mainTime != null && chartResponse.mainTime.length() >= 8 &&
                    cache2 != null && !cache2.isEmpty() &&
                    !(chartResponse.mainTime.substring(0, 8).equals(cache2.get(cache2.size() - 1).datetime.substring(0, 8)))) {
                if ("ChartTypeOneDay".equals(type)) {
                    ChartCacheRouter.getInstance().removeCache2(type, reportItem.id);

                    cache2 = null;
                }
            }
        } else { //多日线
            // Other chart types start from an empty list, so the parsed points are used unchanged.
            cache2 = new CopyOnWriteArrayList<OHLCItem>();
        }

        if (cache2 == null) {
            cache2 = new CopyOnWriteArrayList<OHLCItem>();
        }

        // With cached points, the cached list is used when nothing was parsed. Otherwise the
        // parsed points are spliced in by mergeHistoryItems, and a five-day chart is cut back to
        // five days.
        if (cache2 != null && cache2.size() > 0) {
            if (chartResponse.historyItems == null) {
                chartResponse.historyItems = cache2;
            } else {
                chartResponse.historyItems = mergeHistoryItems(cache2, responseItems);

                if (type.equals("ChartTypeFiveDay")) {
                    chartResponse.historyItems = trimToFiveDays(chartResponse.historyItems);
                }
            }
        }

        // A server time shorter than 12 characters is replaced by the quote's datetime.
        if (TextUtils.isEmpty(chartResponse.mainTime) || chartResponse.mainTime.length() < 12) {
            chartResponse.mainTime = reportItem.datetime;
        }

        chartResponse.dayList = ChartParser.buildDayList(reportItem.market, reportItem.subtype, chartResponse, type);

        // The cache gets a new list holding the merged points, so later insertions into
        // historyItems are not added to that list.
        if (reportItem.id != null) {
            if (chartResponse.historyItems != null) {
                CopyOnWriteArrayList<OHLCItem> responseItemsNew = new CopyOnWriteArrayList<OHLCItem>();
                responseItemsNew.addAll(chartResponse.historyItems);
                ChartCacheRouter.getInstance().addToCache2(type, reportItem.id, responseItemsNew);
            }
        }

        //判断是否是港股1400，如果是，把交易量改为0
        if (reportItem.id != null && reportItem.id.contains("hk") && reportItem.subtype != null
                && !reportItem.subtype.equals("") && reportItem.subtype.equals("1400")
                && chartResponse != null && chartResponse.historyItems != null && chartResponse.historyItems.size() > 0) {
            for (int i = 0; i < chartResponse.historyItems.size(); i++) {
                chartResponse.historyItems.get(i).tradeVolume = "0";
            }
        }

        // md values are computed before padding, so filler points made later carry no md.
        if ("ChartTypeOneDay".equals(type)) {
            fillMdValues(reportItem.id, chartResponse);
        }


        // Needs dayList from buildDayList, and must run before the fill methods.
        prepareChartDays(reportItem, chartResponse);

        if (type.equals("ChartTypeOneDay")) {
            fillOneDayChart(reportItem, state, chartResponse, isOriginalTimeStampChart);
        } else if (type.equals("ChartTypeFiveDay")) {
            fillFiveDayChart(reportItem, state, chartResponse, isOriginalTimeStampChart);
        }

    }


    /**
     * For the four listed ids only, gives each point an md value from two running averages of
     * averagePrice. They are a = (previous a + 2x) / 3 and b = (2 × previous b + 2x) / 4, with md
     * = a − b, and md is null on the first point. For averages of 10 then 13: a = 12, b = 11.5, md
     * = 0.5.
     */
    private static void fillMdValues(String id, ChartResponse chartResponse) {
        boolean flag = id.equals("000001.sh") ||
                id.equals("399001.sz") ||
                id.equals("399005.sz") ||
                id.equals("399006.sz");
        if (!flag) return;
        if (chartResponse.historyItems == null || chartResponse.historyItems.size() <= 0)
            return;

        CopyOnWriteArrayList<OHLCItem> items = chartResponse.historyItems;
        ArrayList<Float> ma12 = new ArrayList<Float>();
        ArrayList<Float> ma26 = new ArrayList<Float>();

        for (int j = 0; j < items.size(); j++) {
            if (j > 0) {
                float prevEma12 = (ma12.size() > 0) ?
                        ma12.get(ma12.size() - 1) :
                        FormatUtility.formatStringToFloat(items.get(0).averagePrice);
                float curEma12 = (prevEma12 * 1 + FormatUtility.formatStringToFloat(
                        items.get(j).averagePrice) * 2) / 3;
                ma12.add(curEma12);
                float prevEma26 = (ma26.size() > 0) ?
                        ma26.get(ma26.size() - 1) :
                        FormatUtility.formatStringToFloat(items.get(0).averagePrice);

                float curEma26 = (prevEma26 * 2 + FormatUtility.formatStringToFloat(
                        items.get(j).averagePrice) * 2) / 4;
                ma26.add(curEma26);

                // ma12 and ma26 hold exactly j + 1 values here, so index j is the value just
                // added.
                items.get(j).setMd(ma12.get(j) - ma26.get(j));
            } else {
                float start = FormatUtility.formatStringToFloat(items.get(0).averagePrice);
                ma12.add(start);
                ma26.add(start);
                items.get(j).setMd(null);
            }

            if (j < chartResponse.historyItems.size() && chartResponse.historyItems.get(j) != null) {
                chartResponse.historyItems.get(j).setMd(items.get(j).getMd());
            }
        }
    }

    /**
     * Replaces chartResponse.tradingTime with, for each non-empty day in dayList, the two sessions
     * from timezone rows 0 and 1, with empty open and close times. Session data is looked up under
     * market plus subtype (the market alone when subtype is empty), then under the market. Without
     * any, the method returns and tradingTime is left as it was.
     */
    private static void fillTradingTime(String market,
                                        String subtype,
                                        ChartResponse chartResponse,
                                        ArrayList<String> dayList) {
        String productID = market + ((TextUtils.isEmpty(subtype)) ? "" : subtype);

        MarketInfoItem item = MarketInfo.get(productID);
        if (item == null || item.timezone == null) {
            item = MarketInfo.get(market);
        }

        if (item == null || item.timezone == null) {
            return;
        }
        String fields[][] = item.timezone;

        try {
            // A new map is built on every call, so only the days currently listed get sessions.
            chartResponse.tradingTime = new HashMap<String, List<TimeZone>>();

            for (String datetime : dayList) {
                if (!TextUtils.isEmpty(datetime)) {
                    List<TimeZone> timeZoneList = new ArrayList<TimeZone>();
                    TimeZone timeZone = new TimeZone();
                    timeZone.setOpenHhMm(fields[0][0]);
                    timeZone.setCloseHhMm(fields[0][1]);
                    timeZone.setOpenTime("");
                    timeZone.setCloseTime("");
                    timeZoneList.add(timeZone);

                    timeZone = new TimeZone();
                    timeZone.setOpenHhMm(fields[1][0]);
                    timeZone.setCloseHhMm(fields[1][1]);
                    timeZone.setOpenTime("");
                    timeZone.setCloseTime("");
                    timeZoneList.add(timeZone);

                    chartResponse.tradingTime.put(datetime, timeZoneList);
                }
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
    }


    /**
     * Tells whether the HH:mm of datetime is earlier than the opening minute. The date part is
     * ignored, so only the time of day counts. If the point's time does not parse, the device's
     * current minute is compared instead.
     */
    private static boolean isBeforeTime(long openTimeInMillis, String datetime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String nowTimeString = sdf.format(new Date());
        Date nowDate = null;

        try {
            nowDate = sdf.parse(nowTimeString);
        } catch (ParseException e) {
            L.printStackTrace(e);
        }

        try {
            String inputString = insertColonAt(FormatUtility.formatToChartTime(datetime), ":", 2);
            nowDate = sdf.parse(inputString);
        } catch (ParseException e) {
            L.printStackTrace(e);
        }

        // Both values are milliseconds of HH:mm parses on the epoch day, so they compare as
        // minutes of the day.
        long million1 = nowDate.getTime();
        long million2 = openTimeInMillis;
        return million1 < million2;
    }

    /**
     * Computes a price axis symmetric around the previous close. The highest of all closes,
     * averages and IOPVs, and the lowest positive one, give two distances from crrPreClose, and
     * the larger is used on both sides. With a close of 10, a high of 10.5 and a low of 9.8, the
     * distance is 0.5, giving 10.5 and 9.5. Returns {top, bottom, distance, largest volume}, or
     * null when an element is null.
     */
    private static float[] computePriceRange(CopyOnWriteArrayList<OHLCItem> tempReportData, float crrPreClose) {
        float[] result = new float[4];
        float topRange = 0;              // 记录最高范围
        float downRange = Float.MAX_VALUE; // 记录最低范围
        float maxVol___ = 0;             // 记录最高成交量
        float tempHigh = 0;
        float tempLow = 0;
        float tempVol = 0;
        float tempAvg = 0;
        float tempIOPV = 0;

        float tempTopRange = 0; // 记录最高范围

        // The very large start means the first positive price always replaces it.
        float tempdownRange = Long.MAX_VALUE; // 记录最低范围
        boolean isValidPrice = false;

        if (tempReportData == null || tempReportData.size() == 0) {
            tempTopRange = crrPreClose;
            tempdownRange = crrPreClose;
        } else {
            for (int i = 0; i < tempReportData.size(); i++) {
                if (tempReportData.get(i) == null) {
                    L.e("数据错误");
                    return null;
                }

                //最大成交量
                tempVol = FormatUtility.formatStringToFloat(tempReportData.get(i).tradeVolume);
                // The largest volume seen, which the fill methods store as maxVolume.
                if (tempVol >= maxVol___) {
                    maxVol___ = tempVol;
                }

                //最大最小价格
                tempHigh = FormatUtility.formatStringToFloat((tempReportData.get(i).closePrice));
                tempAvg = FormatUtility.formatStringToFloat((tempReportData.get(i).averagePrice));
                tempIOPV = FormatUtility.formatStringToFloat((tempReportData.get(i).iopv));

                // The high takes the largest of close, average and IOPV, even when zero, while the
                // low below only considers positive values.
                if (tempHigh >= tempTopRange) {
                    tempTopRange = tempHigh;
                }

                if (tempAvg >= tempTopRange) {
                    tempTopRange = tempAvg;
                }

                if (tempIOPV >= tempTopRange) {
                    tempTopRange = tempIOPV;
                }

                //最低
                if (tempAvg > 0 && tempdownRange >= tempAvg) {
                    isValidPrice = true;
                    tempdownRange = tempAvg;
                }

                if (tempIOPV > 0 && tempdownRange >= tempIOPV) {
                    isValidPrice = true;
                    tempdownRange = tempIOPV;
                }

                if (tempHigh > 0 && tempdownRange >= tempHigh) {
                    isValidPrice = true;
                    tempdownRange = tempHigh;
                }

            }
        }

        // Without any positive price the low is the previous close, so only the high sets the
        // range.
        if (!isValidPrice) {
            tempdownRange = crrPreClose;
        }

        float forTopRange = Math.abs(tempTopRange - crrPreClose); //高于昨收的数字有可能大于最低的数字
        float forDownRange = Math.abs(crrPreClose - tempdownRange);

        float forRange;
        if (forTopRange >= forDownRange) {
            forRange = forTopRange;
        } else {
            forRange = forDownRange;
        }

        topRange = crrPreClose + forRange;
        downRange = crrPreClose - forRange;

        // 此判断就避免了平盘时图形的竖线等于零的情况
        if (topRange == downRange) {
            // A flat chart gets a ±1% band, for example 10.1 and 9.9 for a close of 10.
            topRange = (float) (crrPreClose + 0.01 * crrPreClose);
            downRange = (float) (crrPreClose - 0.01 * crrPreClose);
        }

        result[0] = topRange;
        result[1] = downRange;
        result[2] = forRange;
        result[3] = maxVol___;
        return result;
    }

    /**
     * Follows the same layout and flow as parseHttpChart, except that reference prices, IOPVs and
     * point prices are formatted with FormatUtility.formatPrice for the market before storing, and
     * fields go through assignFormattedField.
     */
    public static ChartResponse parseHttpChartFormatted(HttpData httpData, String reportID, String reportName, String market, String subtype) {
        ChartResponse response = new ChartResponse();

        String it = httpData.headers.get("it");
        response.mainTime = Base93.getDecodeNumber(it);

        String sqData = httpData.data;

        if (!TextUtils.isEmpty(sqData)) {
            String sqSubData[] = sqData.split(SeparatorConstants.SUB_SEPARATOR);
            if (sqSubData == null || sqSubData.length == 0) {
                return response;
            }

            //参考价
            ConcurrentHashMap<String, String> referencePriceHash = ChartCacheRouter
                    .getInstance().getRefCache(reportName, reportID);

            if (referencePriceHash == null) {
                referencePriceHash = new ConcurrentHashMap<String, String>();
            }

            // Reference records are formatted for the market before they go into the map.
            if (sqSubData.length > 1 && !TextUtils.isEmpty(sqSubData[1])) {
                String refRecordIDs[] = sqSubData[1].split(SeparatorConstants.RECORD_SEPARATOR);

                if (refRecordIDs.length > 0) {
                    for (int i = 0; i < refRecordIDs.length; i++) {
                        String fields[] = refRecordIDs[i].split(SeparatorConstants.FIELD_SEPARATOR);
                        if (fields.length > 1) {
                            String datetime = Base93.getDecodeNumber(fields[0]);

                            String keyTime;
                            if (!TextUtils.isEmpty(datetime)) {
                                keyTime = datetime.substring(0, 8);
                            } else {
                                keyTime = response.mainTime.substring(0, 8);
                            }

                            String value = Base93.getDecodeNumber(fields[1]);
                            if (!TextUtils.isEmpty(value)) {
                                referencePriceHash.put(keyTime, FormatUtility.formatPrice(value, market, subtype));
                            }
                        }
                    }
                }
            }

            //IOPV 阵列
            ConcurrentHashMap<String, String> referenceIOPVHash = ChartCacheRouter
                    .getInstance()
                    .getRefIopvCache(reportName, reportID);

            if (referenceIOPVHash == null) {
                referenceIOPVHash = new ConcurrentHashMap<String, String>();
            }

            if (!TextUtils.isEmpty(sqSubData[0])) {
                String recordIDs[] = sqSubData[0].split(SeparatorConstants.RECORD_SEPARATOR);

                if (recordIDs.length > 0) {
                    response.historyItems = new CopyOnWriteArrayList<OHLCItem>();
                    for (int i = 0; i < recordIDs.length; i++) {
                        OHLCItem ohlcItem = new OHLCItem();
                        String recordId[] = recordIDs[i].split(SeparatorConstants.FIELD_SEPARATOR);

                        for (int j = 0; j < FIELD_KEYS.length; j++) {
                            if (j == 4) { //参考价
                                // For market "bj" the record's own reference price, formatted,
                                // replaces the day entry before the lookup below.
                                if (market.equals("bj") && recordId.length >= 5) {
                                    String key = ohlcItem.datetime.substring(0, 8);
                                    String refPrice = Base93.getDecodeNumber(recordId[j]);
                                    String value = FormatUtility.formatPrice(refPrice, market, subtype);
                                    referencePriceHash.put(key, value);
                                }

                                String datetime = null;
                                if (referencePriceHash.get(ohlcItem.datetime.substring(0, 8)) == null) {
                                    datetime = "";
                                } else {
                                    datetime = referencePriceHash.get(ohlcItem.datetime.substring(0, 8));
                                }
                                if (TextUtils.isEmpty(datetime)) {
                                    if (recordId.length >= 5) {
                                        String refPrice = Base93.getDecodeNumber(recordId[j]);
                                        datetime = FormatUtility.formatPrice(refPrice, market, subtype);
                                    }
                                }
                                assignFormattedField(FIELD_KEYS[j], ohlcItem, datetime, market, subtype);
                            } else if (j < recordId.length) {
                                if (j == 6) {
                                    // As in parseHttpChart, the first record of a day fixes the
                                    // previous IOPV, but the value is formatted first.
                                    String datetime = referenceIOPVHash.get(ohlcItem.datetime.substring(0, 8));

                                    if (TextUtils.isEmpty(datetime)) {
                                        String fieldValue = Base93.getDecodeNumber(recordId[j]);
                                        String value = FormatUtility.formatPrice(fieldValue, market, subtype);

                                        assignFormattedField(FIELD_KEYS[j], ohlcItem, value, market, subtype);
                                        referenceIOPVHash.put(ohlcItem.datetime.substring(0, 8), value);

                                    } else {
                                        assignFormattedField(FIELD_KEYS[j], ohlcItem, datetime, market, subtype);
                                    }
                                } else {
                                    assignFormattedField(FIELD_KEYS[j], ohlcItem, recordId[j], market, subtype);
                                }
                            }
                        }

                        // Points before the opening minute are dropped, just as in the raw parse.
                        long openTimeInMillis = ChartParser.getOpenTimeMillis(market, subtype);
                        if (!ChartParser.isBeforeTime(openTimeInMillis, ohlcItem.datetime)) {
                            response.historyItems.add(ohlcItem);
                        }
                    }
                }
            }

            // The merged maps go back to the cache so later calls for the same report see them.
            ChartCacheRouter.getInstance().addToRefCache2(reportName, reportID, referencePriceHash);
            response.referencePrice = referencePriceHash;

            ChartCacheRouter.getInstance().addToRefIopvCache(reportName, reportID, referenceIOPVHash);
            response.referenceIOPVPrice = referenceIOPVHash;
        }


        return response;
    }

    /**
     * Pads a five-day chart so each listed day holds a full session of slots, with the last day
     * filled only up to the current minute. The due count is one full day per earlier listed day
     * plus today's elapsed slots. Gaps are filled day by day with flat zero-volume copies, and
     * extra points are trimmed. Without any points, a single flat day at the previous close is
     * built and recorded as the first listed day. state changes the slot arithmetic as in
     * fillOneDayChart.
     */
    private static void fillFiveDayChart(QuoteItem quoteItem,
                                         int state,
                                         ChartResponse chartResponse,
                                         boolean isOriginalTimeStampChart) {
        int outputSize = 0;
        if (!quoteItem.id.endsWith(".cff") && !isOriginalTimeStampChart) {
            fillPreCloseInfo("ChartTypeFiveDay", quoteItem, chartResponse);
        }

        ArrayList<String> dayList = chartResponse.dayList;
        String historyServiceTime = chartResponse.mainTime;
        float preClose = FormatUtility.formatStringToFloat(getPreClosePrice(quoteItem, isOriginalTimeStampChart));
        if (preClose <= 0) {
            L.e("没有昨收");

            return;
        }

        float[] maxClosePriceSet = computePriceRange(chartResponse.historyItems, preClose);

        chartResponse.maxClosePrice = maxClosePriceSet[0];
        chartResponse.minClosePrice = maxClosePriceSet[1];
        chartResponse.preCloceFloat = preClose;
        chartResponse.maxVolume = maxClosePriceSet[3];

        MarketInfoItem item = MarketInfo.get(quoteItem.market + quoteItem.subtype);
        String fields[][] = null;
        if (item != null && item.timezone != null) {
            fields = item.timezone;
        } else {
            fields = MarketInfo.get(quoteItem.market).timezone;
        }
        String opentime = insertColonAt(fields[0][0], ":", 2);
        String closetime = insertColonAt(fields[0][1], ":", 2);
        String breakBegin = insertColonAt(fields[1][0], ":", 2);
        String breakEnd = insertColonAt(fields[1][1], ":", 2);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        try {
            Date openDate = sdf.parse(opentime);
            Date closeDate = sdf.parse(closetime);
            Date breakBeginDate = sdf.parse(breakBegin);
            Date breakEndDate = sdf.parse(breakEnd);

            int completeIndex = 0;
            //上午上班多少時間
            int intAMTimes = (int) (closeDate.getTime() - openDate.getTime()) / 1000 / 60;
            intAMTimes = intAMTimes + 1;

            //下午到午休多少時間
            int intPMTimes = (int) (breakEndDate.getTime() - breakBeginDate.getTime()) / 1000 / 60;
            int intTotalTimes = intAMTimes;
            if (state == 2) {
                intTotalTimes = intAMTimes + intPMTimes + 1;
            } else {
                intTotalTimes = intAMTimes + intPMTimes;
            }
            //5天内数据累加
            chartResponse.totalTimes = intTotalTimes * 5;
            Date nowDate = new Date();
            Date now = sdf.parse(sdf.format(nowDate));
            //时间

            try {
                if (historyServiceTime != null && historyServiceTime.length() > 12) {
                    String inputString = insertColonAt(FormatUtility.formatToChartTime(historyServiceTime), ":", 2);
                    now = parseHhMm(inputString);
                } else {
                    if (quoteItem.datetime != null && quoteItem.datetime.length() > 12) {
                        String inputString = insertColonAt(FormatUtility.formatToChartTime(quoteItem.datetime), ":", 2);
                        now = parseHhMm(inputString);
                    } else if (chartResponse.historyItems != null && chartResponse.historyItems.size() > 0) {
                        String inputString = insertColonAt(FormatUtility.formatToChartTime(chartResponse.historyItems.get(chartResponse.historyItems.size() - 1).datetime), ":", 2);
                        now = parseHhMm(inputString);
                    }
                }
            } catch (Exception e) {
                L.printStackTrace(e);
            }

            // 最后一个有效日期，默认为 8 个空格
            String day = "        ";
            int daysCount = 0;
            if (dayList != null) {
                // Counts the non-empty days and keeps the last of them in day.
                for (int di = 0; di < dayList.size(); di++) {
                    if (!(dayList.get(di).equals(""))) {
                        daysCount++;
                        day = dayList.get(di);

                    }
                }
            }

            int dayListSizeEffe = daysCount;

            if (dayListSizeEffe > 0) {
                // Each earlier listed day contributes a full day: with three days listed and 241
                // slots a day, the count starts at 482.
                completeIndex = (dayListSizeEffe - 1) * intTotalTimes;
            } else {
                completeIndex = 0;
            }

            // When the quote's date is not the last listed day, that day also counts as complete.
            // When no day is listed, day holds eight spaces so that substring(0, 8) stays valid.
            if (quoteItem.datetime != null && !quoteItem.datetime.startsWith(day.substring(0, 8)) && dayListSizeEffe > 0) {
                completeIndex = completeIndex + intTotalTimes;
            }

            //上班时间
            if ((now.getTime() - openDate.getTime()) >= 0 && (now.getTime() - closeDate.getTime()) < 0) {
                completeIndex = completeIndex + (int) (now.getTime() - openDate.getTime()) / 1000 / 60 + 1;
                //休息间
            } else if ((now.getTime() - closeDate.getTime()) >= 0 && (now.getTime() - breakBeginDate.getTime()) < 0) {
                completeIndex = completeIndex + intAMTimes;
                //午休休息时间
            } else if ((now.getTime() - breakBeginDate.getTime()) >= 0 && (now.getTime() - breakEndDate.getTime()) < 0) {
                completeIndex = (int) ((completeIndex + intAMTimes) + (now.getTime() - breakBeginDate.getTime()) / 1000 / 60);
                if (state == 2) {
                    completeIndex = completeIndex + 1;
                }
                //下班时间
            } else if ((now.getTime() - breakEndDate.getTime()) >= 0) {
                completeIndex = completeIndex + intTotalTimes;
            }

            if (chartResponse.historyItems != null && chartResponse.historyItems.size() > 0) {
                String datePrefix;
                // Each listed day is taken to start at slot ii × intTotalTimes, so earlier days
                // must already be full for the offsets to line up.
                if (chartResponse.historyItems.size() < completeIndex) {
                    int checkIndexDays = 0;
                    for (int ii = 0; ii < dayList.size(); ii++) {

                        if (dayList.get(ii).equals("")) {
                            break;
                        }

                        //前一天的收 + 第一笔数据 (交易量 为0)
                        checkIndexDays = ii * intTotalTimes;
                        datePrefix = dayList.get(ii).substring(0, 8);

                        // The first day's opening point is added when missing, as in
                        // fillOneDayChart. For later days, a slot past the end of the list also
                        // counts as missing.
                        if (ii == 0) {
                            OHLCItem tempOHLCIteme = chartResponse.historyItems.get(checkIndexDays);
                            String firstPart = tempOHLCIteme.datetime.substring(8, tempOHLCIteme.datetime.length());
                            if (!firstPart.equals(opentime.replace(":", ""))) {
                                OHLCItem item2 = new OHLCItem();
                                item2.datetime = datePrefix + opentime.replace(":", "");
                                item2.reference_price =
                                        (chartResponse.referencePrice != null && !TextUtils.isEmpty(chartResponse.referencePrice.get(item2.datetime.substring(0, 8))))
                                                ? chartResponse.referencePrice.get(item2.datetime.substring(0, 8)) : "" + preClose;
                                item2.closePrice = item2.reference_price;
                                item2.tradeVolume = "0";
                                item2.iopvPre =
                                        (chartResponse.referenceIOPVPrice != null && !TextUtils.isEmpty(chartResponse.referenceIOPVPrice.get(item2.datetime.substring(0, 8)))) ? chartResponse.referenceIOPVPrice.get(item2.datetime.substring(0, 8)) : quoteItem.preIOPV;

                                if (chartResponse.historyItems.size() < completeIndex) {
                                    chartResponse.historyItems.add(checkIndexDays, item2);
                                }
                            }
                        } else {
                            OHLCItem tempOHLCIteme = null;
                            // A lookup that throws ArrayIndexOutOfBoundsException is treated as a
                            // missing opening point.
                            try {
                                tempOHLCIteme = chartResponse.historyItems.get(checkIndexDays);
                            } catch (ArrayIndexOutOfBoundsException e) {
                                tempOHLCIteme = null;
                            }
                            if (tempOHLCIteme == null || !tempOHLCIteme.datetime.substring(8, tempOHLCIteme.datetime.length()).equals(opentime.replace(":", ""))) {
                                OHLCItem item2 = new OHLCItem();
                                item2.datetime = datePrefix + opentime.replace(":", "");
                                item2.reference_price =
                                        (chartResponse.referencePrice != null && !TextUtils.isEmpty(chartResponse.referencePrice.get(item2.datetime.substring(0, 8))))
                                                ? chartResponse.referencePrice.get(item2.datetime.substring(0, 8)) : "" + preClose;
                                item2.closePrice = item2.reference_price;
                                item2.tradeVolume = "0";
                                item2.iopvPre =
                                        (chartResponse.referenceIOPVPrice != null && !TextUtils.isEmpty(chartResponse.referenceIOPVPrice.get(item2.datetime.substring(0, 8)))) ? chartResponse.referenceIOPVPrice.get(item2.datetime.substring(0, 8)) : quoteItem.preIOPV;
                                if (chartResponse.historyItems.size() < completeIndex) {
                                    chartResponse.historyItems.add(checkIndexDays, item2);
                                }

                            }
                        }

                        // checkIndex starts at the slot after the day's opening point, and is held
                        // on the last point when the list is shorter.
                        int checkIndex = checkIndexDays + 1;
                        if (checkIndex >= chartResponse.historyItems.size()) {
                            checkIndex--;
                        }

                        // First-session slots of day ii run from its offset + 1 to offset +
                        // intAMTimes, or for the last listed day only up to its due slots. With
                        // 241 slots a day, day two covers slots 242 to 361, and slot i is the
                        // opening minute plus (i − 241) minutes.
                        int datePostFix = checkIndexDays + 1;
                        int datePostFixMai = completeIndex - checkIndexDays;
                        int datePostFixAlias = 0;
                        if ((ii == (dayListSizeEffe - 1)) && (datePostFixMai < intAMTimes)) {
                            datePostFixAlias = datePostFixMai + checkIndexDays;
                        } else {
                            datePostFixAlias = intAMTimes + checkIndexDays;
                        }


                        for (int i = datePostFix; i < datePostFixAlias; i++) {
                            Date date = new Date();
                            date.setTime(openDate.getTime() + (i - checkIndexDays) * 1000 * 60);
                            String fillTime = dayList.get(ii).substring(0, 8) + formatHhMm(date);

                            OHLCItem ohlcItem = chartResponse.historyItems.get(checkIndex);
                            if (ohlcItem == null) {
                                L.e("走势线数据异常");
                                break;
                            }
                            // Uses the same flat-copy rule as fillOneDayChart, inserting while the
                            // list is shorter than the due count.
                            if (!ohlcItem.datetime.equals(fillTime)) {
                                if ((i > checkIndex) && checkIndex == chartResponse.historyItems.size() - 1) {
                                    //do nothing
                                } else {
                                    ohlcItem = chartResponse.historyItems.get(checkIndex - 1);
                                }
                                OHLCItem item2 = new OHLCItem();
                                item2.averagePrice = ohlcItem.averagePrice;
                                item2.closePrice = ohlcItem.closePrice;
                                item2.datetime = fillTime;
                                item2.tradeVolume = "0";

                                item2.reference_price = ohlcItem.reference_price;
                                item2.iopv = ohlcItem.iopv;
                                item2.iopvPre = ohlcItem.iopvPre;

                                if (chartResponse.historyItems.size() < completeIndex) {
                                    chartResponse.historyItems.add(i, item2);
                                }
                            }

                            checkIndex++;
                            if (checkIndex >= chartResponse.historyItems.size()) {
                                checkIndex--;
                            }
                        }


                        int morningTimeAlias;
                        int afternoonTimeAlias;

                        // These are the slot bounds of day ii's first and second sessions; for the
                        // last listed day the second session ends at its due slots.
                        morningTimeAlias = intAMTimes + checkIndexDays;
                        afternoonTimeAlias = intTotalTimes + checkIndexDays;

                        if ((ii == dayListSizeEffe - 1) && (datePostFixMai < intTotalTimes)) {
                            afternoonTimeAlias = datePostFixMai + checkIndexDays;
                        }

                        // Merges a point stamped one minute after either session end into the
                        // day's last first-session slot, adding volumes, then removes it, as
                        // fillOneDayChart does.
                        if (morningTimeAlias < afternoonTimeAlias) {
                            OHLCItem ohlcItem = chartResponse.historyItems.get(checkIndex);
                            String lastTime = ohlcItem.datetime;
                            Date amData = new Date();
                            amData.setTime(closeDate.getTime() + 1 * 1000 * 60);
                            Date pmData = new Date();
                            pmData.setTime(breakEndDate.getTime() + 1 * 1000 * 60);


                            if (lastTime.endsWith(formatHhMm(amData)) || lastTime.endsWith(formatHhMm(pmData))) {
                                chartResponse.historyItems.get(morningTimeAlias - 1).averagePrice = ohlcItem.averagePrice;
                                chartResponse.historyItems.get(morningTimeAlias - 1).closePrice = ohlcItem.closePrice;
                                chartResponse.historyItems.get(morningTimeAlias - 1).tradeVolume =
                                        FormatUtility.formatStringToInt(chartResponse.historyItems.get(morningTimeAlias - 1).tradeVolume) +
                                                FormatUtility.formatStringToInt(ohlcItem.tradeVolume) + "";

                                chartResponse.historyItems.get(morningTimeAlias - 1).reference_price = ohlcItem.reference_price;
                                chartResponse.historyItems.get(morningTimeAlias - 1).iopv = ohlcItem.iopv;
                                chartResponse.historyItems.get(morningTimeAlias - 1).iopvPre = ohlcItem.iopvPre;

                                chartResponse.historyItems.remove(ohlcItem);

                                if (checkIndex >= chartResponse.historyItems.size()) {
                                    checkIndex--;
                                }
                            }
                        }

                        // With state 1 the second session's slots shift one later, as in
                        // fillOneDayChart.
                        if (1 == state) {
                            outputSize = morningTimeAlias + 1;
                            afternoonTimeAlias += 1;
                        } else {
                            outputSize = morningTimeAlias;
                        }

                        for (int i = outputSize; i < afternoonTimeAlias; i++) {

                            String fillTime = "";
                            Date date = new Date();
                            // Slot i of day ii maps to breakBegin plus (i − offset − intAMTimes)
                            // minutes.
                            date.setTime(breakBeginDate.getTime() + (i - checkIndexDays - intAMTimes) * 1000 * 60);
                            fillTime = dayList.get(ii).substring(0, 8) + formatHhMm(date);
                            OHLCItem ohlcItem = chartResponse.historyItems.get(checkIndex);
                            if (ohlcItem == null) {
                                L.e("走势线数据异常");
                                break;
                            }
                            if (!ohlcItem.datetime.equals(fillTime)) {
                                // With state 1 and the list used up, the point before the last is
                                // copied when the last lies more than 60 seconds after it;
                                // otherwise the last point is copied. If either time fails to
                                // parse, both values stay 0 and the last point is used.
                                if (i > checkIndex && checkIndex == chartResponse.historyItems.size() - 1) {
                                    if (1 == state) {

                                        long sessionEndLastDay = 0;
                                        long nowRealityTime = 0;

                                        try {
                                            SimpleDateFormat sdff = new SimpleDateFormat("yyyyMMddHHmm");
                                            sessionEndLastDay = sdff.parse(chartResponse.historyItems.get(checkIndex - 1).datetime).getTime() / 1000;
                                            nowRealityTime = sdff.parse(ohlcItem.datetime).getTime() / 1000;
                                        } catch (Exception e) {
                                            L.printStackTrace(e);
                                        }

                                        if ((nowRealityTime - sessionEndLastDay) > 60) {
                                            ohlcItem = chartResponse.historyItems.get(checkIndex - 1);
                                        }

                                    }
                                } else {
                                    ohlcItem = chartResponse.historyItems.get(checkIndex - 1);
                                }

                                OHLCItem item2 = new OHLCItem();
                                item2.averagePrice = ohlcItem.averagePrice;
                                item2.closePrice = ohlcItem.closePrice;
                                item2.datetime = fillTime;
                                item2.tradeVolume = "0";

                                item2.reference_price = ohlcItem.reference_price;
                                item2.iopv = ohlcItem.iopv;
                                item2.iopvPre = ohlcItem.iopvPre;


                                // Inserts only while the list holds at most completeIndex points.
                                if (chartResponse.historyItems.size() > completeIndex) {
                                    //do nothing
                                } else {
                                    if (state == 2) {
                                        chartResponse.historyItems.add(i, item2);
                                    } else if (state == 1) {
                                        chartResponse.historyItems.add(i - 1, item2);
                                    }
                                }
                            }

                            checkIndex++;
                            if (checkIndex >= chartResponse.historyItems.size()) {
                                checkIndex--;
                            }
                        }

                    }
                    // Returns after filling, without trimming.
                    return;
                } else if (chartResponse.historyItems.size() > completeIndex) {
                    while (chartResponse.historyItems.size() > completeIndex) {
                        chartResponse.historyItems.remove(chartResponse.historyItems.size() - 1);
                    }
                }
            } else {
                // With no points, only one day is drawn: a flat line at the previous close with
                // zero volume and the quote's IOPV values.
                chartResponse.historyItems = new CopyOnWriteArrayList<OHLCItem>();


                String preColsePrice = getPreClosePrice(quoteItem, isOriginalTimeStampChart);
                String today = new SimpleDateFormat("yyyyMMdd").format(nowDate);
                String dayPrefix;

                if (historyServiceTime == null) {
                    dayPrefix = (quoteItem.datetime == null) ?
                            today :
                            quoteItem.datetime.substring(0, 8);
                } else {
                    dayPrefix = historyServiceTime.substring(0, 8);
                }

                int amLimit = completeIndex >= intAMTimes ? intAMTimes : completeIndex;


                for (int i = 0; i < amLimit; i++) {
                    Date date = new Date();
                    date.setTime(openDate.getTime() + (i) * 1000 * 60);
                    String fillTime = dayPrefix + formatHhMm(date);

                    OHLCItem ohlcItem = new OHLCItem();
                    ohlcItem.closePrice = preColsePrice;
                    ohlcItem.datetime = fillTime;
                    ohlcItem.tradeVolume = "0";

                    ohlcItem.reference_price = preColsePrice;
                    ohlcItem.iopv = quoteItem.IOPV;
                    ohlcItem.iopvPre = quoteItem.preIOPV;

                    chartResponse.historyItems.add(ohlcItem);
                }

                // Second-session slots are capped at one day's total, for example 241, even when
                // more are due.
                int pmLimit = completeIndex >= intTotalTimes ? intTotalTimes : completeIndex;


                //补齐全部的时间
                if (1 == state) {
                    outputSize = intAMTimes + 1;
                    pmLimit += 1;
                } else {
                    outputSize = intAMTimes;
                }


                for (int i = outputSize; i < pmLimit; i++) {
                    Date date = new Date();
                    date.setTime(breakBeginDate.getTime() + (i - intAMTimes) * 1000 * 60);
                    String fillTime = dayPrefix + formatHhMm(date);

                    OHLCItem ohlcItem = new OHLCItem();
                    ohlcItem.closePrice = preColsePrice;
                    ohlcItem.datetime = fillTime;
                    ohlcItem.tradeVolume = "0";

                    ohlcItem.reference_price = preColsePrice;
                    ohlcItem.iopv = quoteItem.IOPV;
                    ohlcItem.iopvPre = quoteItem.preIOPV;

                    chartResponse.historyItems.add(ohlcItem);
                }
                // Records the synthesized day as the first listed day.
                dayList.set(0, dayPrefix);
            }
            return;
        } catch (ParseException e) {
            L.printStackTrace(e);
        }
    }

    /**
     * Works like assignRawField but formats prices for the market: opening, high, low, close and
     * iopv go through formatPrice, and averagePrice through formatAvePrice. Unlike assignRawField,
     * iopv here does not also set iopvPre.
     */
    private static void assignFormattedField(String fieldKey, OHLCItem ohlcItem, String value, String market, String subtype) {
        String tmpValue = value;
        if (fieldKey.equals("reference_price") ||
                fieldKey.equals("iopvPre")) {
        } else {
            tmpValue = Base93.getDecodeNumber(value);
        }

        switch (fieldKey) {
            case "openPrice":
                ohlcItem.openPrice = FormatUtility.formatPrice(tmpValue, market, subtype);
                break;

            case "highPrice":
                ohlcItem.highPrice = FormatUtility.formatPrice(tmpValue, market, subtype);
                break;

            case "lowPrice":
                ohlcItem.lowPrice = FormatUtility.formatPrice(tmpValue, market, subtype);
                break;

            case "closePrice":
                ohlcItem.closePrice = FormatUtility.formatPrice(tmpValue, market, subtype);
                break;

            case "averagePrice":
                if (FormatUtility.formatStringToFloat(tmpValue) > 0) {
                    ohlcItem.averagePrice = FormatUtility.formatAvePrice(tmpValue, market, subtype);
                }
                break;

            case "tradeVolume":
                if (!TextUtils.isEmpty(market) && !TextUtils.isEmpty(subtype) &&
                        FormatUtility.formatStringToFloat(tmpValue) != 0) {
                    ohlcItem.tradeVolume = FormatUtility.formatVolumeRowData(tmpValue, market, subtype);
                } else {
                    ohlcItem.tradeVolume = tmpValue;
                }
                break;

            case "datetime":
                ohlcItem.datetime = tmpValue;
                break;

            case "reference_price":
                ohlcItem.reference_price = tmpValue;
                break;

            case "iopv":
                ohlcItem.iopv = FormatUtility.formatPrice(tmpValue, market, subtype);
                break;

            case "iopvPre":
                ohlcItem.iopvPre = tmpValue;
                break;
        }
    }


    /**
     * Parses a three-section body: section 0 holds minute records, section 1 after-hours data and
     * section 2 per-day reference prices. Reference prices are formatted and merged into the
     * cached map before the minute records are parsed with it. The after-hours chart then gets the
     * last reference price read.
     */
    public static ChartResponse parseHttpChartWithSub(HttpData httpData, String reportID,
                                                      String reportName, String market,
                                                      String subtype) {
        ChartResponse response = new ChartResponse();
        String it = httpData.headers.get("it");
        String serverTime = Base93.getDecodeNumber(it);
        response.mainTime = serverTime;

        String sqData = httpData.data;

        if (!TextUtils.isEmpty(sqData)) {
            String sqSubData[] = sqData.split(SeparatorConstants.SUB_SEPARATOR);
            if (sqSubData == null || sqSubData.length == 0) {
                return response;
            }

            //参考价
            ConcurrentHashMap<String, String> referencePriceHash = ChartCacheRouter
                    .getInstance().getRefCache(reportName, reportID);
            if (referencePriceHash == null) {
                referencePriceHash = new ConcurrentHashMap<String, String>();
            }

            // Holds the price of the last reference record with two fields, formatted when
            // non-empty; it stays "" when there is no section 2.
            String refPrice = "";
            if (sqSubData.length > 2 && !TextUtils.isEmpty(sqSubData[2])) {
                String refRecordIDs[] = sqSubData[2].split(SeparatorConstants.RECORD_SEPARATOR);

                if (refRecordIDs.length > 0) {
                    for (int i = 0; i < refRecordIDs.length; i++) {
                        String fields[] = refRecordIDs[i].split(SeparatorConstants.FIELD_SEPARATOR);
                        if (fields.length > 1) {
                            String datetime = Base93.getDecodeNumber(fields[0]);
                            String keyTime;
                            if (!TextUtils.isEmpty(datetime)) {
                                keyTime = datetime.substring(0, 8);
                            } else {
                                keyTime = response.mainTime.substring(0, 8);
                            }

                            refPrice = Base93.getDecodeNumber(fields[1]);
                            if (!TextUtils.isEmpty(refPrice)) {
                                refPrice = FormatUtility.formatPrice(refPrice, market, subtype);
                                referencePriceHash.put(keyTime, refPrice);
                            }
                        }
                    }
                }
            }

            // Reference prices must be merged first, because parseHistoryWithPrices reads the map
            // for each record and writes it back to the cache.
            parseHistoryWithPrices(response, sqSubData[0], market, subtype, reportName, reportID, referencePriceHash);

            // When the body has no section 1, the after-hours parse gets null data.
            if (sqSubData.length > 1) {
                fillAfterHoursChart(response, reportName, sqSubData[1], refPrice,
                        response.mainTime, reportID, market, subtype);
            } else {
                fillAfterHoursChart(response, reportName, null, refPrice,
                        response.mainTime, reportID, market, subtype);
            }
        }

        return response;
    }
}
