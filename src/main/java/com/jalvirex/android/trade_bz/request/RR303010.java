/*
 * Submits a direct repayment (function 303010) to the trade socket URL. It forwards the reply's
 * message text to the action when the reply carries no error.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 303010：直接还款，应答的提示文字放在 BUNDLE_KEY_RESULT 下
 */
public class RR303010 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "RR303010_result";

    public RR303010(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // funcNo is put into the caller's map, replacing any earlier value.
        paramMap.put("funcNo", "303010");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferMessage(jsonObject, BUNDLE_KEY_RESULT);
    }
}
