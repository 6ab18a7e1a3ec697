/*
 * Builds a 302070 fund order with entrust_bs "0" and sends it to TRADE_SOCKET_URL. Its parameters
 * match Fund302064 except for funcNo. On success it logs the JSON and returns error_info with
 * action code 11.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 302070 场内货币基金申购
 */

public class Fund302070 extends BaseNormalRequest {
    /**
     * Holds the same string as Fund302064.BUNDLE_KEY_RESULT, so a receiver reading either constant
     * reads the same bundle entry.
     */
    public static final String BUNDLE_KEY_RESULT = "Fund302064";

    public Fund302070(String instr_batch_no, String stock_code, String entrust_amount, String stock_account,
                      String exchange_type, String entrust_price, IRequestAction requestAction) {
        super(requestAction);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("funcNo", "302070");
        // instr_batch_no is optional and left out when empty or null.
        if (!TextUtils.isEmpty(instr_batch_no)) {
            paramMap.put("instr_batch_no", instr_batch_no);
        }
        paramMap.put("stock_code", stock_code);
        paramMap.put("entrust_amount", entrust_amount);
        paramMap.put("exchange_type", exchange_type);
        paramMap.put("stock_account", stock_account);
        paramMap.put("entrust_price", entrust_price);
        // Same direction value as Fund302064.
        paramMap.put("entrust_bs", "0");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject json) {
        Bundle bundle = new Bundle();
        Log.i("testuser:场内货币基金申购:" + json);
        // Stored under "Fund302064"; optString gives "" when error_info is missing.
        bundle.putString(Fund302070.BUNDLE_KEY_RESULT, json.optString("error_info"));
        transferAction(11, bundle);
    }
}
