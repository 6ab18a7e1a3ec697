/*
 * Sends credit function 303040 over TRADE_SOCKET_URL and hands an error-free response to
 * transferList with BankTransferSelectBean, a different row type from the BankTransferBean used by
 * the neighbouring credit bank requests.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.BankTransferSelectBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 303040：信用账户银证转账流水查询，结果列表(BankTransferSelectBean)放在 BUNDLE_KEY_RESULT 下
 */
public class Request303040 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "Request303040_result";

    public Request303040(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // funcNo goes into the caller's map in place.
        paramMap.put("funcNo", "303040");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, BankTransferSelectBean.class, BUNDLE_KEY_RESULT);
    }
}
