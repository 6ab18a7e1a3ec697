/*
 * Event object carrying the account, its account type and the parameters passed when login began.
 * Every field is null until set.
 */
package com.jalvirex.android.trade_login;

import org.json.JSONObject;

/**
 * 交易账户登录成功的通知，经 RxBus 发送
 */
public class TradeLoginStatus {

    private String account;
    private String accountType;
    /**
     * 发起登录时带入的参数（含 trade_uri），登录成功后原样带回
     */
    private JSONObject param;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Returns the same JSONObject that was stored, so reading code shares it with the sender.
     */
    public JSONObject getParam() {
        return param;
    }

    /**
     * Keeps the reference it is given; later edits to that object are visible through getParam.
     */
    public void setParam(JSONObject param) {
        this.param = param;
    }
}
