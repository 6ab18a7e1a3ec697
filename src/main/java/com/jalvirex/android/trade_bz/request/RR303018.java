/*
 * Cancels a credit-account order (function 303018) through the trade socket URL. When no error
 * comes back, it passes the reply's message text on.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 303018：信用账户撤单，应答的提示文字放在 BUNDLE_KEY_RESULT 下
 */
public class RR303018 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "RR303018_result";

    public RR303018(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // Mutates the passed map, and funcNo replaces whatever the caller put under that key.
        paramMap.put("funcNo", "303018");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferMessage(jsonObject, BUNDLE_KEY_RESULT);
    }
}
