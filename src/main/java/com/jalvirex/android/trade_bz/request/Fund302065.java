/*
 * Builds a 302065 fund order with entrust_bs "1" and sends it to TRADE_SOCKET_URL. On success it
 * logs the JSON and returns error_info under key "Fund302065" with action code 11. Apart from the
 * function number and entrust_bs "1", the parameters match Fund302064.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 302065 货币基金赎回
 */

public class Fund302065 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Fund302065";

    public Fund302065(String instr_batch_no, String stock_code, String entrust_amount, String stock_account,
                      String exchange_type, String entrust_price, IRequestAction requestAction) {
        super(requestAction);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("funcNo", "302065");
        // Empty or null instr_batch_no is omitted from the parameters.
        if (!TextUtils.isEmpty(instr_batch_no)) {
            paramMap.put("instr_batch_no", instr_batch_no);
        }
        paramMap.put("stock_code", stock_code);
        paramMap.put("entrust_amount", entrust_amount);
        paramMap.put("exchange_type", exchange_type);
        paramMap.put("stock_account", stock_account);
        paramMap.put("entrust_price", entrust_price);
        // "1" here against "0" in Fund302064 and Fund302070 is the only parameter value that
        // differs between them.
        paramMap.put("entrust_bs", "1");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject json) {
        Bundle bundle = new Bundle();
        Log.i("testuser:货币基金赎回下单," + json);
        // Only error_info is forwarded; it is "" if the response lacks it.
        bundle.putString(Fund302065.BUNDLE_KEY_RESULT, json.optString("error_info"));
        transferAction(11, bundle);
    }
}
