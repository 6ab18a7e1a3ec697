/*
 * Places a normal buy or sell order (function 301501) over the trade socket URL. It reports
 * SUCCESS with the order number taken from the first result row.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 301501：普通委托买卖，成功时把委托编号放在 BUNDLE_KEY_RESULT 下
 */
public class Request301501 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "bundle_key_result";

    public Request301501(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        paramMap.put("funcNo", "301501");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        // Stays empty when the result array has no rows or a JSONException is thrown, and the
        // action still gets SUCCESS with that empty value.
        String entrustNo = "";
        try {
            JSONArray array = getResultArray(jsonObject);
            if (array.length() > 0) {
                // optString returns an empty string if entrust_no is absent, so a missing field
                // raises no exception.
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
