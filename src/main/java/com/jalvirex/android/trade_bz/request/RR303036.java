/*
 * Queries credit-account trade history (function 303036) over the trade socket URL for the
 * caller's date range. It maps an error-free reply to RSelectHistoryTradeBean rows.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_rr.bean.RSelectHistoryTradeBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 303036：信用账户历史成交查询（begin_date、end_date 为 yyyyMMdd），结果列表(RSelectHistoryTradeBean)放在 BUNDLE_KEY_RESULT 下
 */
public class RR303036 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "RR303036_result";

    public RR303036(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // Adds funcNo to the caller's map rather than to a copy.
        paramMap.put("funcNo", "303036");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, RSelectHistoryTradeBean.class, BUNDLE_KEY_RESULT);
    }
}
