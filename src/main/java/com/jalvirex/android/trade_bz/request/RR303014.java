/*
 * Sends a collateral transfer (function 303014) to the trade socket URL. For an error-free reply,
 * only the message text goes to the action.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 303014：担保品划转，应答的提示文字放在 BUNDLE_KEY_RESULT 下
 */
public class RR303014 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "RR303014_result";

    public RR303014(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // Modifies the caller's map, and any funcNo already there is overwritten.
        paramMap.put("funcNo", "303014");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferMessage(jsonObject, BUNDLE_KEY_RESULT);
    }
}
