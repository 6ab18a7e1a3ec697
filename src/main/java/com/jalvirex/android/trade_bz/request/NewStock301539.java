/*
 * Sends request 301539 with the caller's parameters and forwards the server's error_info text to
 * the receiver. The text goes in a Bundle under BUNDLE_KEY_ONE_KEY_SUB with code 11.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * @desc: 一键申购
 *
 */
public class NewStock301539 extends BaseNormalRequest {

    public static final String BUNDLE_KEY_ONE_KEY_SUB = "NewStock301539";

    public NewStock301539(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // This adds funcNo to the caller's own map.
        paramMap.put("funcNo", "301539");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject result) {
        try {

            // optString does not throw when the key is absent, so this step reaches
            // transferAction.
            String revocationResult = result.optString("error_info");

            Bundle bundle = new Bundle();
            bundle.putString(BUNDLE_KEY_ONE_KEY_SUB, revocationResult);
            transferAction(11, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
