/*
 * Cancels a normal order (function 301502) via the trade socket URL. It passes the reply's message
 * text to the action when no error is reported.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 301502：普通委托撤单，应答的提示文字放在 BUNDLE_KEY_RESULT 下
 */
public class Request301502 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Request301502_result";

    public Request301502(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // Added to the caller's map, not to a copy.
        paramMap.put("funcNo", "301502");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferMessage(jsonObject, BUNDLE_KEY_RESULT);
    }
}
