/*
 * Sends credit function 303039 over TRADE_SOCKET_URL; every business parameter comes from the
 * caller's map, and the error-free reply goes to transferFirst with BankTransferBean.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.BankTransferBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 303039：信用账户银证转账，结果第一行(BankTransferBean)放在 BUNDLE_KEY_RESULT 下
 */
public class Request303039 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "Request303039_result";

    public Request303039(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // Only funcNo is added here, and it is added to the caller's own map.
        paramMap.put("funcNo", "303039");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferFirst(jsonObject, BankTransferBean.class, BUNDLE_KEY_RESULT);
    }
}
