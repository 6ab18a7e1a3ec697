/*
 * Credit-side counterpart of Request301517: same DistributeNumBean rows and transferList call, but
 * built on BaseCreditRequest with function 303029.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.DistributeNumBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 303029：信用账户新股配号查询，结果列表(DistributeNumBean)放在 BUNDLE_KEY_RESULT 下
 */
public class Request303029 extends BaseCreditRequest {
    /**
     * Differs from Request301517's key, so a receiver can tell the normal and credit results
     * apart; it has no "_result" suffix.
     */
    public static final String BUNDLE_KEY_RESULT = "Request303029";

    public Request303029(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // Adds funcNo to the caller's own map.
        paramMap.put("funcNo", "303029");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, DistributeNumBean.class, BUNDLE_KEY_RESULT);
    }
}
