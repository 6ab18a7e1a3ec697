/*
 * Sends trade function 301515 over TRADE_SOCKET_URL and, when the response has no error, passes it
 * to transferList with RevocationBean as the row type.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.RevocationBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 301515：可撤委托查询，结果列表(RevocationBean)放在 BUNDLE_KEY_RESULT 下
 */
public class Request301515 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Request301515_result";

    public Request301515(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // funcNo is written into the caller's own map before the map is registered, so the map
        // passed in is changed and keeps this value if reused.
        paramMap.put("funcNo", "301515");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, RevocationBean.class, BUNDLE_KEY_RESULT);
    }
}
