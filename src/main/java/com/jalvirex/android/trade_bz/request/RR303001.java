/*
 * Places a credit order (function 303001) over the trade socket URL. On an error-free reply it
 * reports SUCCESS with the order number read from the first result row.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 303001：信用委托（担保品买卖、融资买入、卖券还款，由 entrust_bs、entrust_type 区分），成功时把委托编号放在 BUNDLE_KEY_RESULT 下
 */
public class RR303001 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "RR303001_result";

    public RR303001(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        paramMap.put("funcNo", "303001");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        // Defaults to empty, and that is what the action receives when the result array has no
        // rows or a JSONException is thrown. SUCCESS is still sent in both cases.
        String entrustNo = "";
        try {
            JSONArray array = getResultArray(jsonObject);
            if (array.length() > 0) {
                // optString yields an empty string when the row lacks entrust_no, so a missing
                // field gives an empty order number rather than an exception.
                entrustNo = array.getJSONObject(0).optString("entrust_no");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_RESULT, entrustNo);
        transferAction(SUCCESS, bundle);
    }
}
