/*
 * Parses a JSON text of market advance, decline and limit counts for two days into a
 * MarketUpDownResponse holding one MarketUpDownItem. Each count is read with optString, so a
 * missing key becomes an empty string instead of failing, and the list field is filled from an
 * array of ints. Any exception is logged and the partly filled response is returned.
 */
package com.drateto.core.parser.quote2;

import android.text.TextUtils;

import com.drateto.core.bean.quote.MarketUpDownItem;
import com.drateto.core.disklrucache.L;
import com.drateto.core.response.quote.MarketUpDownResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketUpDownParser {

    public MarketUpDownResponse parse(String content) {
        MarketUpDownResponse response = new MarketUpDownResponse();
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject object = new JSONObject(content);
                // The item exists only once the text parses, so blank or malformed input returns a
                // response with upDownItem null.
                response.upDownItem = new MarketUpDownItem();
                response.upDownItem.tTime = object.optString("tTime");
                response.upDownItem.yTime = object.optString("yTime");
                response.upDownItem.tUp = object.optString("");
                response.upDownItem.tDown = object.optString("tDown");
                response.upDownItem.tEqual = object.optString("tEqual");
                response.upDownItem.tLimitUp = object.optString("tLimitUp");
                response.upDownItem.tLimitDown = object.optString("tLimitDown");
                response.upDownItem.yUp = object.optString("");
                response.upDownItem.yDown = object.optString("yDown");
                response.upDownItem.yEqual = object.optString("yEqual");
                response.upDownItem.yLimitUp = object.optString("yLimitUp");
                response.upDownItem.yLimitDown = object.optString("yLimitDown");

                response.upDownItem.list = new ArrayList<>();
                // optJSONArray returns null when "list" is absent or not an array, so
                // array.length() throws; the catch logs it and the item keeps its scalar fields
                // with an empty list.
                JSONArray array = object.optJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    // optInt turns entries that are not numbers into 0 rather than skipping them,
                    // so the list keeps the array's length.
                    response.upDownItem.list.add(array.optInt(i));
                }
            } catch (Exception e) {
                L.printStackTrace(e);
            }
        }
        return response;
    }
}
