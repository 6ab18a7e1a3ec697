/*
 * Parses adjustment (fq) JSON bodies into response objects in two layouts. parseOHLCSubResponse
 * reads an array of objects with keys a to e into OHLCSubR records, the type OHLCPriceAdjuster
 * takes. parseOHLCSubResponseV2 reads an array of positional arrays and merges rows sharing a date
 * into one FQItem per date. Both log JSON errors through L and keep whatever was parsed before the
 * failure.
 */
package com.drateto.core.parser;

import android.text.TextUtils;

import com.drateto.core.disklrucache.L;
import com.drateto.core.response.OHLCSubR;
import com.drateto.core.response.OHLCSubResponse;
import com.drateto.core.response.OHLCSubResponseV2;
import com.drateto.core.util.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OHLCSubParser {

    /**
     * Returns a response with only its defaults set when the body is null or empty; otherwise fq
     * is assigned even if parsing fails partway.
     */
    public static OHLCSubResponse parseOHLCSubResponse(String raqBody) {
        OHLCSubResponse response = new OHLCSubResponse();
        if (!TextUtils.isEmpty(raqBody)) {
            CopyOnWriteArrayList<OHLCSubR> subResponses = new CopyOnWriteArrayList<OHLCSubR>();
            try {
                JSONObject object = new JSONObject(raqBody);
                // getString throws if "s" is missing, which skips the fq array, so fq is then an
                // empty list.
                response.s = object.getString("s");
                JSONArray jsonArray = object.getJSONArray("fq");
                for (int i = 0; i < jsonArray.length(); i++) {
                    OHLCSubR subResponse = new OHLCSubR();
                    JSONObject item = jsonArray.getJSONObject(i);
                    // Missing keys default to "0". With b to e all zero, the adjuster formulas
                    // leave a price unchanged (price*1 + 0).
                    subResponse.a = item.optString("a", "0");
                    subResponse.b = item.optString("b", "0");
                    subResponse.c = item.optString("c", "0");
                    subResponse.d = item.optString("d", "0");
                    subResponse.e = item.optString("e", "0");
                    subResponses.add(subResponse);
                }
            } catch (JSONException e) {
                L.printStackTrace(e);
            }
            response.fq = subResponses;
        }
        return response;
    }

    /**
     * Each fq entry is an array [date, value1, value2, type code]. The date goes through
     * StringUtil.handleFqDateTime, and rows with the same normalized date update a single FQItem,
     * so the list holds one item per date, in order of first appearance. No empty-body check
     * precedes parsing: an empty string fails in the JSONObject constructor and is caught below,
     * leaving fq as an empty list.
     */
    public static OHLCSubResponseV2 parseOHLCSubResponseV2(String raqBody) {
        OHLCSubResponseV2 response = new OHLCSubResponseV2();
        CopyOnWriteArrayList<FQItem> listFQItem = new CopyOnWriteArrayList<FQItem>();
        try {
            JSONObject object = new JSONObject(raqBody);
            response.stockCode = object.getString("s");
            JSONArray jsonArray = object.getJSONArray("fq");
            Map<String, FQItem> containerMap = new HashMap<String, FQItem>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray item = jsonArray.getJSONArray(i);

                String dateTime = StringUtil.handleFqDateTime(item.optString(0));
                String trancType = item.optString(3);
                String value1 = item.optString(1);
                String value2 = item.optString(2);
                // The map is only a lookup by date. An item is appended to the list once, when
                // first created, and later rows for that date change it in place.
                FQItem fqItem = containerMap.get(dateTime);
                if (fqItem == null) {
                    fqItem = new FQItem();
                    listFQItem.add(fqItem);
                }
                fqItem.dateTime = dateTime;
                // Type codes pick the fields: "05" sets bonusAmount from value1; "04" and "03" set
                // a price from value1 and a proportion or volume from value2; "01" and "02" set a
                // proportion from value2. Any other code only records the date. A repeated code on
                // the same date overwrites the earlier value.
                if (trancType.equals("05")) {
                    fqItem.bonusAmount = value1;
                } else if (trancType.equals("04")) {
                    fqItem.allotmentPrice = value1;
                    fqItem.allotmentProportion = value2;
                } else if (trancType.equals("03")) {
                    fqItem.increasePrice = value1;
                    fqItem.increaseVolume = value2;
                } else if (trancType.equals("01")) {
                    fqItem.bonusProportion = value2;
                } else if (trancType.equals("02")) {
                    fqItem.increaseProportion = value2;
                }
                containerMap.put(fqItem.dateTime, fqItem);
            }
        } catch (JSONException e) {

            L.printStackTrace(e);
        }
        response.fq = listFQItem;
        return response;
    }
}
