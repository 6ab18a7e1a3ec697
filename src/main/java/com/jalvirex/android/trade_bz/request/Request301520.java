/*
 * Sends trade function 301520 over TRADE_SOCKET_URL with whatever begin_date and end_date the
 * caller put in the map; an error-free response goes to transferList with StatementAccountBean.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.StatementAccountBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 301520：对账单查询（begin_date、end_date 为 yyyyMMdd），结果列表(StatementAccountBean)放在 BUNDLE_KEY_RESULT 下
 */
public class Request301520 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Request301520_result";

    public Request301520(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // No date is checked or reformatted here, so the caller must already supply the expected
        // strings; funcNo is added to the caller's map in place.
        paramMap.put("funcNo", "301520");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, StatementAccountBean.class, BUNDLE_KEY_RESULT);
    }
}
