/*
 * Sends request 302068 to cancel an LOF order by entrust number and returns the reply's error_info
 * text. The handler logs the reply and always sends action 11 with that text.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 沪市 LOF 撤单 302068
 */
public class Request302068 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Request302068";

    public Request302068(String entrustNo, IRequestAction iRequestAction) {
        super(iRequestAction);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("funcNo", "302068");
        // This is the only parameter besides funcNo; the map is created here.
        paramMap.put("entrust_no", entrustNo);
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject result) {
        Bundle bundle = new Bundle();
        Log.i("tradedev:沪市LOF的撤单接口：" + result);
        // optString returns "" when error_info is missing, so this step never throws and never
        // leads to action 22.
        bundle.putString(BUNDLE_KEY_RESULT,result.optString("error_info"));
        transferAction(11,bundle);
    }
}
