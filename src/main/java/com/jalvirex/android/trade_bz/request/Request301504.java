/*
 * Queries account funds (function 301504) over the trade socket URL. Only the first row of an
 * error-free reply is kept, mapped to MoneySelectBean.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 301504：资金查询，结果第一行(MoneySelectBean)放在 BUNDLE_KEY_RESULT 下
 */
public class Request301504 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Request301504_result";

    public Request301504(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // The caller's map is modified, and any funcNo in it is replaced.
        paramMap.put("funcNo", "301504");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferFirst(jsonObject, MoneySelectBean.class, BUNDLE_KEY_RESULT);
    }
}
