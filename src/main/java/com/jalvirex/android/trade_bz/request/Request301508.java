/*
 * Queries today's orders (function 301508) from the trade socket URL. It converts an error-free
 * reply into a HistoryEntrustBean list, the same type the history query 301510 uses.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.HistoryEntrustBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 301508：当日委托查询，结果列表(HistoryEntrustBean)放在 BUNDLE_KEY_RESULT 下
 */
public class Request301508 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Request301508_result";

    public Request301508(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // Adds funcNo to the caller's map itself.
        paramMap.put("funcNo", "301508");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, HistoryEntrustBean.class, BUNDLE_KEY_RESULT);
    }
}
