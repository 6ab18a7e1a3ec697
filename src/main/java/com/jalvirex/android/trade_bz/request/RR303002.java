/*
 * Fetches collateral information (function 303002) from the trade socket URL. Only the first row
 * of an error-free reply is kept, mapped to RCollaterLinkBean.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_rr.bean.RCollaterLinkBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 303002：担保品信息（可划转数量、股东账号等），结果第一行(RCollaterLinkBean)放在 BUNDLE_KEY_RESULT 下
 */
public class RR303002 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "RR303002_result";

    public RR303002(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // funcNo goes into the caller's map itself, overwriting any value already under that key.
        paramMap.put("funcNo", "303002");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferFirst(jsonObject, RCollaterLinkBean.class, BUNDLE_KEY_RESULT);
    }
}
