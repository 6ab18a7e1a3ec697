/*
 * Sends function 303004 through the BaseCreditRequest parent over TRADE_SOCKET_URL; an error-free
 * response goes to transferFirst with MoneySelectBean, so one bean rather than a list is stored.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 303004：信用账户资金查询，结果第一行(MoneySelectBean)放在 BUNDLE_KEY_RESULT 下
 */
public class Request303004 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "Request303004_result";

    public Request303004(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // funcNo is added to the caller's map in place before registration.
        paramMap.put("funcNo", "303004");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferFirst(jsonObject, MoneySelectBean.class, BUNDLE_KEY_RESULT);
    }
}
