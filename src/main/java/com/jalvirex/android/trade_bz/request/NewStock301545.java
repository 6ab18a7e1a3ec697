/*
 * Sends request 301545 with the caller's parameters and forwards the reply's error_info text. The
 * text goes through transferAction with code 11 under BUNDLE_KEY_ONE_KEY_SUB.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 *@desc:一键申购确认
 * */

public class NewStock301545 extends BaseNormalRequest {

    public static final String BUNDLE_KEY_ONE_KEY_SUB = "NewStock301545";

    public NewStock301545(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // The map passed in is changed here; it keeps this funcNo afterwards.
        paramMap.put("funcNo", "301545");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject result) {
        try {

            // The server's message is passed on unread; the receiver decides what it means.
            String revocationResult = result.optString("error_info");

            Bundle bundle = new Bundle();
            bundle.putString(BUNDLE_KEY_ONE_KEY_SUB, revocationResult);
            transferAction(11, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
