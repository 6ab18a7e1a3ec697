/*
 * Sends trade function 301517 over TRADE_SOCKET_URL; an error-free response goes to transferList,
 * which is given DistributeNumBean as the row type and BUNDLE_KEY_RESULT as the key.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.DistributeNumBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 301517：新股配号查询，结果列表(DistributeNumBean)放在 BUNDLE_KEY_RESULT 下
 */
public class Request301517 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Request301517_result";

    public Request301517(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // The caller's map is modified in place: funcNo is added before the map is handed to
        // setParamHashMap.
        paramMap.put("funcNo", "301517");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, DistributeNumBean.class, BUNDLE_KEY_RESULT);
    }
}
