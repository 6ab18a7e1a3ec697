/*
 * Turns a JSON text into an HkPriceInfoResponse whose hkPriceInfo map holds, per key, a list of
 * price-band rows. parse builds the JSONObject and hands it to parseList, which reads one
 * top-level array of arrays and maps the first three positions of each inner array onto an
 * HkPriceInfoItem. Blank input or a parse error is logged and yields a response that is never
 * null.
 */
package com.drateto.core.parser.quote2;

import android.text.TextUtils;

import com.drateto.core.bean.quote.HkPriceInfoItem;
import com.drateto.core.disklrucache.L;
import com.drateto.core.response.quote.HkPriceInfoResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HkPriceInfoParser {

    /**
     * Blank content returns a response whose hkPriceInfo is still null, because the map is created
     * only after the text has parsed as a JSON object; malformed JSON leaves it null too.
     */
    public HkPriceInfoResponse parse(String content) {
        HkPriceInfoResponse response = new HkPriceInfoResponse();
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject object = new JSONObject(content);
                response.hkPriceInfo = new HashMap<>();
                parseList(response, object, "");
                parseList(response, object, "");
            } catch (Exception e) {
                L.printStackTrace(e);
            }
        }
        return response;
    }

    /**
     * A missing, non-array or empty value adds no entry to the map. Inner entries that are not
     * arrays or are empty are skipped. Example: [["1","2","0.01"]] gives one item with lowLimit
     * "1", upLimit "2" and priceDifference "0.01"; positions past index 2 are read but ignored,
     * and a two-element row leaves priceDifference unset.
     */
    private void parseList(HkPriceInfoResponse response, JSONObject object, String key) {
        JSONArray array = object.optJSONArray(key);
        if (array != null && array.length() > 0) {
            List<HkPriceInfoItem> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONArray array1 = array.optJSONArray(i);
                if (array1 != null && array1.length() != 0) {
                    HkPriceInfoItem item = new HkPriceInfoItem();
                    for (int i1 = 0; i1 < array1.length(); i1++) {
                        String value = array1.optString(i1);
                        switch (i1) {
                            case 0:
                                item.lowLimit = value;
                                break;
                            case 1:
                                item.upLimit = value;
                                break;
                            case 2:
                                item.priceDifference = value;
                                break;
                        }
                    }
                    list.add(item);
                }
            }
            // put replaces any list already stored under the same key.
            response.hkPriceInfo.put(key, list);
        }
    }
}
