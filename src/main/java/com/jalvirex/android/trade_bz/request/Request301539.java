/*
 * Sends function 301539 over TRADE_SOCKET_URL and passes the reply's error_info text back to the
 * caller under the Request301539 key with code 11.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

public class Request301539 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_ONE_KEY_SUB = "Request301539";
    public Request301539(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // The caller's map is modified in place, and any funcNo already in it is overwritten.
        paramMap.put("funcNo", "301539");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject jsonObject) {

        try {

            String revocationResult;
            // optString yields an empty string when error_info is absent, so a reply without it
            // still sends a bundle.
            revocationResult = jsonObject.optString("error_info");
            Bundle bundle = new Bundle();
            bundle.putString(BUNDLE_KEY_ONE_KEY_SUB, revocationResult);
            transferAction(11, bundle);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
