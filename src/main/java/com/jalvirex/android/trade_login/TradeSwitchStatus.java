/*
 * Event object that carries only the account type whose active account changed; it is null until
 * set.
 */
package com.jalvirex.android.trade_login;

/**
 * 同一账户类型下切换了交易账号的通知，经 RxBus 发送
 */
public class TradeSwitchStatus {

    private String accountType;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
