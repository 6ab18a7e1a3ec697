/*
 * Requests the credit account's assets (function 303026) from the trade socket URL. Only the first
 * row of an error-free reply is kept, as an RSelectPropertBean.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_rr.bean.RSelectPropertBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 303026：信用资产查询，结果第一行(RSelectPropertBean)放在 BUNDLE_KEY_RESULT 下
 */
public class RR303026 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "Request303026_result";

    /**
     * @param paramMap 调用方的参数，值按字符串发送
     */
    public RR303026(HashMap<String, ?> paramMap, IRequestAction action) {
        super(action);
        // Copies into a new map, so unlike the other request constructors this one leaves the
        // caller's map unchanged.
        HashMap<String, String> params = new HashMap<String, String>();
        for (Map.Entry<String, ?> entry : paramMap.entrySet()) {
            // String.valueOf turns each value into text, so an Integer 100 is sent as "100" and a
            // null value as the text "null".
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // Set after the copy, so a funcNo key supplied by the caller is replaced.
        params.put("funcNo", "303026");
        setParamHashMap(params);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferFirst(jsonObject, RSelectPropertBean.class, BUNDLE_KEY_RESULT);
    }
}
