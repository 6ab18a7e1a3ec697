/*
 * Caches each market's trade-date list, parsed from JSON kept in XmlModel, behind a lazily created
 * singleton, and returns the latest entries up to a given date. Parsing happens on demand in
 * getTradeDates, and only non-empty results are cached, so a missing or empty list is read and
 * parsed again on every call.
 */
package com.drateto.core.controller;

import android.text.TextUtils;

import com.drateto.core.TradeDate;
import com.drateto.core.disklrucache.L;
import com.drateto.core.model.XmlModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class TradeDateController {
    /**
     * A plain HashMap; the only public access path, getLatestTradeDates, is synchronized.
     */
    private HashMap<String, ArrayList<TradeDate>> tradeDateCache = new HashMap<>();

    private TradeDateController() {

    }

    /**
     * The holder class creates the single instance on the first call.
     */
    public static final TradeDateController getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final TradeDateController INSTANCE = new TradeDateController();
    }

    private ArrayList<TradeDate> getTradeDates(String market) {
        ArrayList<TradeDate> arrayList = tradeDateCache.get(market);

        if (arrayList == null || arrayList.size() == 0) {
            String tradeDateString = XmlModel.getInstance().getTradeDate(market);
            arrayList = parseTradeDates(tradeDateString);
            if (arrayList != null && arrayList.size() > 0) {
                tradeDateCache.put(market, arrayList);
            }
        }
        return arrayList;
    }

    /**
     * Expects a JSON array of strings like "D|T|X", split into date, trade flag and description;
     * missing parts stay unset. Empty input or malformed JSON yields null, and on a JSON error any
     * partly parsed entries are discarded.
     */
    private ArrayList<TradeDate> parseTradeDates(String json) {
        ArrayList<TradeDate> arrayList = null;

        if (!TextUtils.isEmpty(json)) {
            try {
                ArrayList<TradeDate> parsedList = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String str = jsonArray.getString(i);
                    TradeDate tradeDate = new TradeDate();
                    // The pipe is escaped because split takes a regular expression.
                    String[] strs = str.split("\\|");
                    if (strs != null) {
                        int strLen = strs.length;
                        if (strLen > 0) {
                            tradeDate.date = strs[0];
                        }
                        if (strLen > 1) {
                            tradeDate.isTrade = strs[1];
                        }
                        if (strLen > 2) {
                            tradeDate.description = strs[2];
                        }
                    }
                    parsedList.add(tradeDate);
                }
                arrayList = parsedList;
            } catch (JSONException e) {
                L.printStackTrace(e);
            }
        }
        return arrayList;
    }

    /**
     * Walks the list from the end. Once latestDate is found it collects that entry and earlier
     * ones until maxCount are taken, then reverses them into list order: with [A,B,C,D], date C
     * and maxCount 2, it collects C and B and returns [B,C]. If the date is absent the result is
     * empty. With maxCount at most 0 or an empty date, the cached list itself is returned.
     */
    public synchronized ArrayList<TradeDate> getLatestTradeDates(String market, int maxCount, String latestDate) {
        ArrayList<TradeDate> tradeDates = getTradeDates(market);

        if (tradeDates != null && tradeDates.size() != 0) {
            ArrayList<TradeDate> result = new ArrayList<>();

            if (maxCount > 0 && !TextUtils.isEmpty(latestDate)) {
                int i = tradeDates.size() - 1;
                int countIndex = -1;

                for (; i >= 0; i--) {

                    TradeDate date = tradeDates.get(i);
                    if (latestDate.equals(date.date))
                        countIndex = i;

                    if (maxCount > 0 && countIndex > -1) {
                        result.add(date);
                        maxCount--;
                    }
                    if (maxCount == 0) {
                        break;
                    }
                }

                Collections.reverse(result);
                return result;
            }
        } else {
            // Returns null when no dates are available.
            tradeDates = null;
        }
        return tradeDates;
    }
}
