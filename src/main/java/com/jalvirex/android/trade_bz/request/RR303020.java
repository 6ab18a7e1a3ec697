/*
 * Queries credit-account order history (function 303020) on the trade socket URL for the caller's
 * date range. An error-free reply becomes a RSelectHistoryEntrustBean list.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_rr.bean.RSelectHistoryEntrustBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 303020：信用账户历史委托查询（begin_date、end_date 为 yyyyMMdd），结果列表(RSelectHistoryEntrustBean)放在 BUNDLE_KEY_RESULT 下
 */
public class RR303020 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "RR303020_result";

    public RR303020(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // The date range comes only from the caller's map, and this line adds funcNo to that same
        // map.
        paramMap.put("funcNo", "303020");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, RSelectHistoryEntrustBean.class, BUNDLE_KEY_RESULT);
    }
}
