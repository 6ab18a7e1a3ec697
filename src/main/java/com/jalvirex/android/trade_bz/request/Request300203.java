/*
 * Queries the bank-securities transfer records (function 300203) from the trade socket URL. It
 * turns an error-free reply into a BankTransferSelectBean list.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.BankTransferSelectBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 300203：银证转账流水查询，结果列表(BankTransferSelectBean)放在 BUNDLE_KEY_RESULT 下
 */
public class Request300203 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Request300203_result";

    public Request300203(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // Mutates the caller's map by adding funcNo, overwriting any value it held.
        paramMap.put("funcNo", "300203");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, BankTransferSelectBean.class, BUNDLE_KEY_RESULT);
    }
}
