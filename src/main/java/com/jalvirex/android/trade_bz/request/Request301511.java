/*
 * Queries trade history (function 301511) for the caller's date range over the trade socket URL.
 * It turns an error-free reply into a HistoryTradeBean list.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.HistoryTradeBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 301511：历史成交查询（begin_date、end_date 为 yyyyMMdd），结果列表(HistoryTradeBean)放在 BUNDLE_KEY_RESULT 下
 */
public class Request301511 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Request301511_result";

    public Request301511(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // The caller's map is modified by adding funcNo.
        paramMap.put("funcNo", "301511");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, HistoryTradeBean.class, BUNDLE_KEY_RESULT);
    }
}
