package com.drateto.core.parser;

import android.text.TextUtils;

import com.drateto.core.bean.TickItem;
import com.drateto.core.disklrucache.L;
import com.drateto.core.response.QuoteDetailResponse;
import com.drateto.core.response.TickResponse;
import com.drateto.core.util.FormatUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析逐笔成交信息
 *
 */
public class TickParser {
    /**
     * Fields of a trd1 row map to these names by position. A row with more than four fields goes
     * past this array and throws inside the row's try, but the item is still added with its first
     * four fields set.
     */
    private String[] tickFields = {"time", "price", "volume", "sign"};

    /**
     * Rows are walked from last to first, so tickItems is in reverse order of trd1. A missing trd1
     * ends parsing in the outer catch with headerParams set but tickItems and code not.
     */
    public TickResponse parseTicks(String data, String[] columnNames, String marketCode) {
        TickResponse response = new TickResponse();
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray frontDataArray = jsonObject.optJSONArray("trd1");
            // optString yields "" for a missing key, so absent bounds give ",".
            response.headerParams = jsonObject.optString("begin") + "," + jsonObject.optString("end");

            JSONArray dataArray;
            int i = frontDataArray.length() - 1;
            response.tickItems = new ArrayList<>();
            for (; i >= 0; i--) {
                TickItem tickItem = new TickItem();
                try {
                    dataArray = frontDataArray.getJSONArray(i);
                    int fieldLength = dataArray.length();

                    for (int fieldIndex = 0; fieldIndex < fieldLength; fieldIndex++) {
                        String value = dataArray.optString(fieldIndex);
                        switch (tickFields[fieldIndex]) {
                            case "time":
                                // 五位时间补零为六位，再补上秒
                                if (!TextUtils.isEmpty(value) && value.length() == 5) {
                                    // Example: "93005" becomes "093005" and then "09300500"; an
                                    // empty value stays empty.
                                    value = "0" + value;
                                }
                                if (!TextUtils.isEmpty(value)) {
                                    value = value + "00";
                                }
                                tickItem.setTransactionTime(value);
                                break;
                            case "price":
                                value = FormatUtility.formatCffPriceByMarketInfo(value, "cff", marketCode);
                                tickItem.setTransactionPrice(value);
                                break;
                            case "volume":
                                tickItem.setSingleVolume(value);
                                break;
                            case "sign":
                                tickItem.setTransactionStatus(value);
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    L.printStackTrace(e);
                }

                // Added even when the row failed, so every trd1 row yields exactly one item.
                response.tickItems.add(tickItem);
            }

            response.code = jsonObject.optString("code");

        } catch (Exception e) {
            L.printStackTrace(e);
        }

        return response;
    }


    /**
     * Rows are stored in reverse: trd1 row j lands at strFields[n-1-j]. Columns 0, 1, 4 and 5 hold
     * sign, time, volume and price, while 2, 3 and 6 stay null. Unlike parseTicks, the time is
     * kept as sent.
     */
    public QuoteDetailResponse parseQuoteDetail(String data, String[] columnNames, String marketCode) {
        QuoteDetailResponse response = new QuoteDetailResponse();
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray frontDataArray = jsonObject.optJSONArray("trd1");
            response.headerParams = jsonObject.optString("begin") + "," + jsonObject.optString("end");

            JSONArray dataArray;

            String[][] strFields = new String[frontDataArray.length()][7];
            int i = frontDataArray.length() - 1;

            for (int j = 0; i >= 0; i--, j++) {
                try {
                    dataArray = frontDataArray.getJSONArray(j);

                    int fieldLength = dataArray.length();

                    for (int fieldIndex = 0; fieldIndex < fieldLength; fieldIndex++) {
                        switch (tickFields[fieldIndex]) {
                            case "time":
                                strFields[i][1] = dataArray.optString(fieldIndex);
                                break;
                            case "price":
                                String price = dataArray.optString(fieldIndex);
                                strFields[i][5] = FormatUtility.formatCffPriceByMarketInfo(price, "cff", marketCode);
                                break;

                            case "volume":
                                strFields[i][4] = dataArray.optString(fieldIndex);
                                break;

                            case "sign":
                                strFields[i][0] = dataArray.optString(fieldIndex);
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    L.printStackTrace(e);
                }
            }

            response.tickItems = strFields;
            response.code = jsonObject.optString("code");

        } catch (Exception e) {
            L.printStackTrace(e);
        }

        return response;
    }

}
