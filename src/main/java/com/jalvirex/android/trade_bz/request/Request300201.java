/*
 * Asks which transfer services a bank offers (function 300201) over the trade socket URL. It keeps
 * the first row of an error-free reply as a BankTransferBean.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.BankTransferBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 300201：查询银行可办理的转账业务，结果第一行(BankTransferBean)放在 BUNDLE_KEY_RESULT 下
 */
public class Request300201 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Request300201_result";

    public Request300201(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // Writes funcNo into the passed map itself, replacing any earlier value.
        paramMap.put("funcNo", "300201");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferFirst(jsonObject, BankTransferBean.class, BUNDLE_KEY_RESULT);
    }
}
