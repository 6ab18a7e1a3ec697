/*
 * Lists cancellable credit-account orders (function 303017) from the trade socket URL. An
 * error-free reply becomes RevocationBean entries for the action.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.RevocationBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 303017：信用账户可撤委托查询，结果列表(RevocationBean)放在 BUNDLE_KEY_RESULT 下
 */
public class RR303017 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "RR303017_result";

    public RR303017(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // The caller's map gains funcNo here, overwriting any existing value.
        paramMap.put("funcNo", "303017");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, RevocationBean.class, BUNDLE_KEY_RESULT);
    }
}
