/*
 * Queries credit-account security linkage data (function 303000) over the trade socket URL. It
 * maps an error-free reply to a list of StockLinkageBean.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.StockLinkageBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 303000：信用账户证券联动（可买可卖数量、股东账号），结果列表(StockLinkageBean)放在 BUNDLE_KEY_RESULT 下
 */
public class RR303000 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "RR303000_result";

    public RR303000(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // Mutates the caller's map by adding funcNo; a map reused for another of these requests
        // gets its funcNo replaced again there.
        paramMap.put("funcNo", "303000");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, StockLinkageBean.class, BUNDLE_KEY_RESULT);
    }
}
