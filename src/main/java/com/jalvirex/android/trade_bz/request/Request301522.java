/*
 * Sends trade function 301522 over TRADE_SOCKET_URL and passes an error-free reply to
 * transferMessage instead of a bean-list call.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 301522：放弃中签认购，应答的提示文字放在 BUNDLE_KEY_RESULT 下
 */
public class Request301522 extends BaseNormalRequest {
    /**
     * This key has no "_result" suffix, so receivers must read it through this constant.
     */
    public static final String BUNDLE_KEY_RESULT = "Request301522";

    public Request301522(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        paramMap.put("funcNo", "301522");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferMessage(jsonObject, BUNDLE_KEY_RESULT);
    }
}
