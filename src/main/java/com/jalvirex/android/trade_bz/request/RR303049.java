/*
 * Sends credit request 303049 with the caller's parameters and forwards the reply's error_info
 * text. The text goes through transferAction with code 11 under BUNDLE_KEY_ENTRUST_ORDER. If an
 * exception is caught, the exception text goes with code 22 under error_info.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 *@desc: 删除委托单
 * */

public class RR303049 extends BaseCreditRequest {

    public static final String BUNDLE_KEY_ENTRUST_ORDER = "RR303049";

    public RR303049(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // This adds funcNo to the caller's own map.
        paramMap.put("funcNo", "303049");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject result) {
        try {
            // optString returns a default instead of throwing when error_info is absent.
            String res = result.optString("error_info");
            Bundle bundle = new Bundle();
            bundle.putString(BUNDLE_KEY_ENTRUST_ORDER,res);
            transferAction(11, bundle);
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            // The catch branch uses a different key and code than the normal path, so the receiver
            // checks both.
            bundle.putString("error_info", e.toString());
            transferAction(22, bundle);
        }
    }

}
