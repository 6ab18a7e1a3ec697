/*
 * Queries the credit account's orders of the day (function 303016) over the trade socket URL. It
 * maps an error-free reply to RSelectHistoryEntrustBean rows, the same bean type RR303020 uses for
 * history.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_rr.bean.RSelectHistoryEntrustBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 303016：信用账户当日委托查询，结果列表(RSelectHistoryEntrustBean)放在 BUNDLE_KEY_RESULT 下
 */
public class RR303016 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "RR303016_result";

    public RR303016(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // funcNo is stored in the caller's map, not in a copy.
        paramMap.put("funcNo", "303016");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, RSelectHistoryEntrustBean.class, BUNDLE_KEY_RESULT);
    }
}
