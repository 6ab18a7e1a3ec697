/*
 * Sends request 301565 and returns the reply's error_info text under BUNDLE_KEY_RESULT with action
 * 11. If that field is absent, getString throws, and the exception message is sent under
 * error_info with action 22.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 理财预约
 *  @funcNo 301565
 */
public class Request301565 extends BaseNormalRequest{
    public static final String BUNDLE_KEY_RESULT = "Request301565_result";
    public Request301565(HashMap<String,String> paramMap, IRequestAction iRequestAction){
        super(iRequestAction);
        paramMap.put("funcNo","301565");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }
    @Override
    public void getJsonDataWithoutError(JSONObject result) {
        Bundle bundle = new Bundle();
        try {
            // The reply's message field is used as the result text even on this path.
            bundle.putString(BUNDLE_KEY_RESULT,result.getString("error_info"));
            transferAction(11,bundle);
        } catch (JSONException e) {
            bundle.putString("error_info",e.getMessage());
            e.printStackTrace();
            transferAction(22,bundle);
        }
    }
}
