/*
 * Sends function 301542 over TRADE_SOCKET_URL and returns the reply's error_info text under
 * Request301542_result with code 11.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Request301542 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Request301542_result";

    public Request301542(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        paramMap.put("funcNo", "301542");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject jsonObject) {
        Bundle bundle = new Bundle();
        try {
        	// Unlike optString, getString throws when error_info is absent, so such a reply is
        	// only logged and no bundle is sent.
        	bundle.putString(BUNDLE_KEY_RESULT, jsonObject.getString("error_info"));
            transferAction(11, bundle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
