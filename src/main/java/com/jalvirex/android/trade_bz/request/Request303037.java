/*
 * Sends credit function 303037 over TRADE_SOCKET_URL and passes an error-free response to
 * transferList with BankTransferBean, the same bean type that Request303039 and Request303041 fill
 * through transferFirst.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.BankTransferBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 303037：信用账户查询签约银行，结果列表(BankTransferBean)放在 BUNDLE_KEY_RESULT 下
 */
public class Request303037 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "Request303037_result";

    public Request303037(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // Mutates the caller's map by adding funcNo before registering it.
        paramMap.put("funcNo", "303037");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, BankTransferBean.class, BUNDLE_KEY_RESULT);
    }
}
