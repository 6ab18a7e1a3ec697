/*
 * Loads direct-repayment linkage data (function 303012) from the trade socket URL. Only the first
 * result row is kept, mapped to RStockToStockLinkBean.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_rr.bean.RStockToStockLinkBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 303012：直接还款联动（可还金额、待还合约），结果第一行(RStockToStockLinkBean)放在 BUNDLE_KEY_RESULT 下
 */
public class RR303012 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "RR303012_result";

    public RR303012(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // Writes into the passed map itself, so the caller sees funcNo in it afterwards.
        paramMap.put("funcNo", "303012");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferFirst(jsonObject, RStockToStockLinkBean.class, BUNDLE_KEY_RESULT);
    }
}
