/*
 * Asks the trade socket URL for the credit account's new shares of the day (function 301544). An
 * error-free reply's rows become NewStockBean objects for the action.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.NewStockBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 301544：信用账户当日新股，结果列表(NewStockBean)放在 BUNDLE_KEY_RESULT 下
 */
public class RR301544 extends BaseCreditRequest {
    /**
     * This literal does not follow the class name, so receivers must read the list back through
     * this constant.
     */
    public static final String BUNDLE_KEY_RESULT = "bundle_key_today_new_stock";

    public RR301544(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // funcNo is written into the caller's map itself, replacing any value it held.
        paramMap.put("funcNo", "301544");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferList(jsonObject, NewStockBean.class, BUNDLE_KEY_RESULT);
    }
}
