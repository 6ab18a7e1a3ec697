/*
 * Performs a bank-securities transfer (function 300202) through the trade socket URL. The first
 * row of an error-free reply is delivered as a BankTransferBean, the same type that 300201 and
 * 300204 use.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.BankTransferBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 300202：银证转账，结果第一行(BankTransferBean)放在 BUNDLE_KEY_RESULT 下
 */
public class Request300202 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Request300202_result";

    public Request300202(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // funcNo is put into the caller's map, replacing any earlier entry.
        paramMap.put("funcNo", "300202");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferFirst(jsonObject, BankTransferBean.class, BUNDLE_KEY_RESULT);
    }
}
