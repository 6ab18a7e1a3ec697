/*
 * Queries margin contracts (function 303007) via the trade socket URL. An error-free reply becomes
 * a list of RChooseContractBean passed to the action.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_rr.bean.RChooseContractBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 303007：融资融券合约查询，结果列表(RChooseContractBean)放在 BUNDLE_KEY_RESULT 下
 */
public class RR303007 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "RR303007_result";

    public RR303007(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // Adds funcNo to the map the caller owns, so that map is changed after construction.
        paramMap.put("funcNo", "303007");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, RChooseContractBean.class, BUNDLE_KEY_RESULT);
    }
}
