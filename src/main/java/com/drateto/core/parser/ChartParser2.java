/*
 * Parses a JSON intraday chart response into a ChartResponse. Each row of the "line" array is read
 * position by position, using columnNames to pick the OHLCItem field. Price columns go through the
 * market-aware formatters inherited from PriceFormatBase. After all rows are collected, chartType
 * decides whether ChartParser.buildDayList groups them into a one-day or five-day list. Any
 * failure is logged and the partly filled response is still returned.
 */
package com.drateto.core.parser;

import com.drateto.core.OHLCItem;
import com.drateto.core.disklrucache.L;
import com.drateto.core.response.ChartResponse;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/*
"time"	    交易時間
"open"	    開盤
"high"	    最高
"low"	    最低
"price"	    收盤
"avg"	    均價
"volume"	總量
"amount"    成交額
"openInterest"	未平倉合約數
"prev_close"	昨收
{
"time":"202102051346",
"line":[
["202102051330","16286","16294","16280","16295","16288","2325","36381327",""],
["202102051331","16293","16303","16290","16307","16293","2395","38313342",""]
]}
 */
public class ChartParser2 extends PriceFormatBase {

    /**
     * Position j of each row maps to columnNames[j]. A row with more than ten entries throws
     * ArrayIndexOutOfBoundsException here, which the outer catch takes, ending the parse after the
     * rows already added. Shorter rows, like the nine-entry sample, just leave later fields unset.
     */
    private String columnNames[] = {
            "time", "open", "high", "low", "price", "avg", "volume", "amount", "openInterest", "prev_close"
    };

    public ChartResponse parseChart(String param, String chartType, String marketCode, String symbol, String date) {
        ChartResponse res = new ChartResponse();
        String str = "";
        try {
            JSONObject jRes = new JSONObject(param);
            // Read before the "line" check, so mainTime is set even when there are no rows.
            res.mainTime = jRes.optString("time");
            JSONArray ohlcJA = jRes.optJSONArray("line");
            if (ohlcJA != null && ohlcJA.length() > 0) {
                // historyItems is only assigned when at least one row exists; an empty or missing
                // "line" leaves it untouched and skips the day-list step.
                res.historyItems = new CopyOnWriteArrayList<OHLCItem>();
                // 一次一筆
                for(int i=0; i < ohlcJA.length(); i++){
                    OHLCItem item = new OHLCItem();
                    // A row that is not an array gives null here and the length call throws,
                    // aborting the remaining rows through the outer catch.
                    JSONArray detailJA = ohlcJA.optJSONArray(i);
                    for (int j=0; j < detailJA.length(); j++){
                        str = detailJA.optString(j);
                        switch (columnNames[j]){
                            case "time" :
                                try {
                                    // For "202102051330", datetime becomes "202102051330" and time
                                    // becomes "1330". A value shorter than 12 characters throws
                                    // before either field is set; the inner catch keeps the rest
                                    // of the row parsing.
                                    item.datetime=str.substring(0,12) ;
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
                            case "price" :
                                item.closePrice = formatPriceByMarket(str, marketCode, symbol);
                                break;
                            case "avg" :
                                item.averagePrice = formatPriceByMarket( str, marketCode, symbol);
                                break;
                            case "volume" :
                                item.tradeVolume = formatVolumeByMarket(str, marketCode, symbol);
                                break;
                            case "amount" :
                                // Kept as the raw string with no formatting.
                                item.transaction_price = str;
                                break;
                            case "openInterest" :
                                item.openInterest = formatNoDecimal(str);
                                break;
                            case "prev_close" :
                                item.reference_price = formatPriceByMarket(str, marketCode, symbol);
                                break;
                        }

                    }
                    res.historyItems.add(item);

                }
                // 分時查詢: 編碼0(當日), -4(五日)
                if (chartType.equalsIgnoreCase("0")) { // 當日日分類
                    res.dayList = ChartParser.buildDayList(marketCode, symbol, res, "ChartTypeOneDay");
                } else  if (chartType.equalsIgnoreCase("-4")) { // 五日一次日分類
                    res.dayList = ChartParser.buildDayList(marketCode, symbol, res, "ChartTypeFiveDay");
                }
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }

        return res;
    }

    /**
     * Joins the names with commas and no trailing separator, giving
     * "time,open,high,...,prev_close".
     */
    public String joinColumnNames() {
        int len= columnNames.length;
        int lastIndex = len-1;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            if (i == lastIndex) {
                builder.append(columnNames[i]);
            } else {
                builder.append(columnNames[i]).append(",");
            }
        }
        return builder.toString();
    }
}
