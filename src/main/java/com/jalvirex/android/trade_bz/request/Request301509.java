/*
 * Queries today's trades (function 301509) over the trade socket URL. It maps an error-free reply
 * to HistoryTradeBean rows, the same type the history query 301511 produces.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.HistoryTradeBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 301509：当日成交查询，结果列表(HistoryTradeBean)放在 BUNDLE_KEY_RESULT 下
 */
public class Request301509 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Request301509_result";

    public Request301509(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // funcNo goes into the passed map, overwriting a prior value.
        paramMap.put("funcNo", "301509");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, HistoryTradeBean.class, BUNDLE_KEY_RESULT);
    }
}
