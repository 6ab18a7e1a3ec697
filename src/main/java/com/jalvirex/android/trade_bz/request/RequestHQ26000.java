/*
 * Runs RequestHQ20000's request and parsing unchanged, only with quote function 26000 and this
 * class's own bundle key.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

/**
 * 行情26000：买卖页用的证券行情（字段同 20000，另带创业板标志），结果放在 BUNDLE_KEY_RESULT 下
 */
public class RequestHQ26000 extends RequestHQ20000 {
    public static final String BUNDLE_KEY_RESULT = "RequestHQ26000";

    public RequestHQ26000(HashMap<String, String> paramMap, IRequestAction action) {
        super(paramMap, action, "26000", BUNDLE_KEY_RESULT);
    }
}
