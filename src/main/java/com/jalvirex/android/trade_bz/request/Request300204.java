/*
 * Queries the bank balance (function 300204) over the trade socket URL. Only the first row of an
 * error-free reply is kept, as a BankTransferBean.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.BankTransferBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 300204：查询银行余额，结果第一行(BankTransferBean)放在 BUNDLE_KEY_RESULT 下
 */
public class Request300204 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Request300204_result";

    public Request300204(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // The passed map itself receives funcNo, overwriting any existing value.
        paramMap.put("funcNo", "300204");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferFirst(jsonObject, BankTransferBean.class, BUNDLE_KEY_RESULT);
    }
}
