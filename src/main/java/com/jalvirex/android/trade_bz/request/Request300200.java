/*
 * Lists the signed banks (function 300200) for a normal account through the trade socket URL. An
 * error-free reply is converted into BankTransferBean entries.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.BankTransferBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 300200：查询签约银行，结果列表(BankTransferBean)放在 BUNDLE_KEY_RESULT 下
 */
public class Request300200 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Request300200_result";

    public Request300200(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // The caller's map is changed here, and funcNo overrides any value it held.
        paramMap.put("funcNo", "300200");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, BankTransferBean.class, BUNDLE_KEY_RESULT);
    }
}
