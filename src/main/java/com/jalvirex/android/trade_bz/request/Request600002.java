/*
 * Reuses RequestLogin with login type "0", so each returned row is stored by exchange type just as
 * a normal-account login stores it, under function 600002.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

/**
 * 600002：统一账号登录后凭 temp_token 取普通账户信息，按市场保存（同普通账户登录）
 */
public class Request600002 extends RequestLogin {

    public Request600002(HashMap<String, String> paramMap, IRequestAction action) {
        super(paramMap, action, "0");
        paramMap.put("funcNo", "600002");
    }
}
