/*
 * Declares the login operations that TradeLogin delegates to: login, logout, login-state checks,
 * login-success handling, and reading an account's info as JSON.
 */
package com.jalvirex.android.trade_login;

import org.json.JSONObject;

public interface ITradeLoginAction {
    void login(String currentAccountName, String counter, String exchange_fundid, String exchange_type);

    void logout(String accountName, String type);

    boolean isLogin(String currentAccountName);

    void onTradeLoginSuccess(String currentAccountName, String type,
                             JSONObject jsonObject);


    /**
     * Callers read keys such as fund_account, cust_code, client_name and session_id from the
     * returned object.
     */
    JSONObject getAccountInfo(String currentAccountName);
}
