/*
 * Parses a JSON k-line response into an OHLCResponse. Header fields code, total, begin and end are
 * copied first. Each row of "kline" is then read by position through columnNames into an OHLCItem,
 * with prices and volume formatted by the inherited PriceFormatBase methods. Errors are logged and
 * the partly filled response is returned.
 */
package com.drateto.core.parser;

import com.drateto.core.OHLCItem;
import com.drateto.core.disklrucache.L;
import com.drateto.core.response.OHLCResponse;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/*
    "code": "0U04",
    "total": 9,
    "begin": 0,
    "end": 8,
    "kline": [
    [
        "202005201640",
        43000,
        43000,
        0,
        0,
        0,
        0,
        25040
    ],
    [
        "202005211640",
        43000,
        47000,
        0,
        0,
        0,
        0,
        43000
    ]]
 */

public class OhlcParser extends PriceFormatBase {
    /**
     * Row position j maps to columnNames[j]. A row longer than eight entries throws
     * ArrayIndexOutOfBoundsException, which the outer catch takes, so rows after it are not
     * parsed.
     */
    private String columnNames[] = {
            "date", "open", "high", "low", "close", "volume", "amount", "prevClose"
    };

    /**
     * Returns the array itself, so a caller that changes an element changes how later rows are
     * mapped.
     */
    public String[] getColumnNames(){
        return columnNames;
    }

    public OHLCResponse parseOhlc(String param, String marketCode, String symbol) {
        OHLCResponse res = new OHLCResponse();
        String str = "";
        try {
            JSONObject jRes = new JSONObject(param);
            res.code = jRes.optString("code");
            res.total = jRes.optInt("total");
            res.begin = jRes.optInt("begin");
            res.end = jRes.optInt("end");
            // ohlc data
            JSONArray ohlcJA = jRes.optJSONArray("kline");
            // historyItems is created only when "kline" has at least one row; otherwise it keeps
            // its default.
            if (ohlcJA != null && ohlcJA.length() > 0) {
                res.historyItems = new CopyOnWriteArrayList<OHLCItem>();
                // 一次一筆
                for(int i=0; i < ohlcJA.length(); i++){
                    OHLCItem item = new OHLCItem();
                    JSONArray detailJA = ohlcJA.optJSONArray(i);
                    for (int j=0; j < detailJA.length(); j++){
                        // Numeric JSON entries are turned into text here, so 43000 becomes "43000"
                        // before formatting.
                        str = detailJA.optString(j);
                        switch (columnNames[j]){
                            case "date" :
                                try {
                                    // For "202005201640", datetime becomes "20200520" and time
                                    // "1640". A value shorter than eight characters throws before
                                    // either field is set, and the inner catch lets the row
                                    // continue.
                                    item.datetime=str.substring(0,8);
                                    item.time = str.substring(8);
                                } catch (Exception e) {
                                    L.printStackTrace(e);
                                }
                                break;
                            case "open" :
                                item.openPrice = formatPriceByMarket(str, marketCode, symbol);
                                break;
                            case "high" :
                                item.highPrice = formatPriceByMarket(str, marketCode, symbol);
                                break;
                            case "low" :
                                item.lowPrice = formatPriceByMarket(str, marketCode, symbol);
                                break;
                            case "close" :
                                item.closePrice = formatPriceByMarket(str, marketCode, symbol);
                                break;
                            case "volume" :
                                item.tradeVolume = formatVolumeByMarket(str, marketCode, symbol);
                                break;
                            case "amount" :
                                // Read as a long instead of the text in str, so 25040 gives
                                // "25040", and a non-numeric entry gives "0".
                                item.transaction_price = String.valueOf(detailJA.optLong(j));
                                break;
                            case "prevClose" :
                                item.reference_price = formatPriceByMarket(str, marketCode, symbol);
                                break;
                        }
                    }
                    res.historyItems.add(item);
                }
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }

        return res;
    }
}
