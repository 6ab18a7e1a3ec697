/*
 * Sends a 302069 request that carries only the entrust_no of an existing order. On success it
 * returns error_info under key "Fund302069" with action code 11.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 302069 场内货币基金撤单
 */

public class Fund302069 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Fund302069";

    public Fund302069(String entrust_no, IRequestAction requestAction) {
        super(requestAction);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("funcNo", "302069");
        // entrust_no is put as given. The call makes no check for null or empty.
        paramMap.put("entrust_no", entrust_no);
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject json) {
        Bundle bundle = new Bundle();
        Log.i("testuser:场内货币基金撤单：" + json);
        // Callers read this result through Fund302069.BUNDLE_KEY_RESULT.
        bundle.putString(Fund302069.BUNDLE_KEY_RESULT, json.optString("error_info"));
        transferAction(11, bundle);
    }

}
