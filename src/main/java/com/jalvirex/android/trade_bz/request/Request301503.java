/*
 * Queries normal-account positions (function 301503) from the trade socket URL. It maps an
 * error-free reply to MyStoreStockBean rows, the bean type the credit position query RR303003 also
 * uses.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 301503：持仓查询，结果列表(MyStoreStockBean)放在 BUNDLE_KEY_RESULT 下
 */
public class Request301503 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Request301503_result";

    public Request301503(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // funcNo is written into the caller's own map.
        paramMap.put("funcNo", "301503");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, MyStoreStockBean.class, BUNDLE_KEY_RESULT);
    }
}
