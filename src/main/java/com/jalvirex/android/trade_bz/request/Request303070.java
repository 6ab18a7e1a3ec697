/*
 * Fetches share subscription lottery results with function number 303070 and passes the reply's
 * error_info text back with code 11.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 获取中签结果： 303070
 */
public class Request303070 extends BaseRequest {
    public static final String BUNDLE_KEY_WINING = "Request303070";

    public Request303070(HashMap<String, String> paramMap, IRequestAction iRequestAction) {
        super(iRequestAction);
        paramMap.put("funcNo", "303070");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        try {

            // optString returns an empty string when error_info is absent, so a bundle is sent
            // unless something throws.
            String revocationResult = jsonObject.optString("error_info");
            Bundle bundle = new Bundle();
            // This literal is the same value as BUNDLE_KEY_WINING.
            bundle.putString("Request303070", revocationResult);
            transferAction(11, bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
