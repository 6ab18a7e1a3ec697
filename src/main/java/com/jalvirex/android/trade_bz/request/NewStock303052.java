/*
 * Sends the credit-account one-click new-share subscription (function 303052) to the trade socket
 * URL. For a reply without error, it passes the reply's message text to the action.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 303052：信用账户一键申购新股，应答的提示文字放在 BUNDLE_KEY_RESULT 下
 */
public class NewStock303052 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "NewStock303052";

    public NewStock303052(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // funcNo goes into the caller's own map before it is registered, so the map passed in is
        // changed and any funcNo it held is overwritten.
        paramMap.put("funcNo", "303052");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        transferMessage(jsonObject, BUNDLE_KEY_RESULT);
    }
}
