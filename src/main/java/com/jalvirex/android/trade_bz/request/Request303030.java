/*
 * Sends credit function 303030 via BaseCreditRequest over TRADE_SOCKET_URL; an error-free response
 * is passed to transferList with NumberWinningBean as the row type.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.NumberWinningBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 303030：信用账户中签查询，结果列表(NumberWinningBean)放在 BUNDLE_KEY_RESULT 下
 */
public class Request303030 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "Request303030";

    public Request303030(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // Adds funcNo to the caller's map itself, so that map is changed after this constructor
        // returns.
        paramMap.put("funcNo", "303030");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, NumberWinningBean.class, BUNDLE_KEY_RESULT);
    }
}
