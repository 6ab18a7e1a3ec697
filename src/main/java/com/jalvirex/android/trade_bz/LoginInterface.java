/*
 * Callbacks to log in an account type, with a target page and JSON data, or to log it out.
 */
package com.jalvirex.android.trade_bz;

import com.jalvirex.android.trade_bz.add.AcctType;
import com.jalvirex.android.trade_bz.add.ToPageType;

import org.json.JSONObject;

public interface LoginInterface {
    void gotoLogin(AcctType type, ToPageType toPageType, JSONObject jsonObject);

    void gotoLogout(AcctType acctType);
}
