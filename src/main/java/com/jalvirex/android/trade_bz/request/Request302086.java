/*
 * Sends a fund code with function number 302086 and passes the serial_no field of the first reply
 * record back to the caller as a string.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 按场内基金代码查询流水号
 */
public class Request302086 extends BaseNormalRequest {

    public static final String BUNDLE_STRING_KEY = "Request302086";

    public Request302086(String stock_code, IRequestAction requestAction){
        super(requestAction);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("stock_code", stock_code);                       //场内基金代码
        params.put("funcNo", "302086");
        setParamHashMap(params);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject reponseJson) {
        super.getJsonDataWithoutError(reponseJson);
        String msg  = "";
        try {
            // Unlike the other handlers, this reads the results array directly instead of going
            // through dsName, and casts its first element to an object.
            JSONObject obj =  (JSONObject)reponseJson.getJSONArray("results").get(0);
            msg = obj.optString("serial_no");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_STRING_KEY, msg);
        transferAction(11, bundle);

    }
}
