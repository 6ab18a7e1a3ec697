/*
 * Event object naming the account and account type that logged out; both stay null until set.
 */
package com.jalvirex.android.trade_login;

/**
 * 交易账户注销的通知，经 RxBus 发送
 */
public class TradeLogoutStatus {

    /**
     * Plain text set by the sender; nothing here checks it.
     */
    private String account;
    private String accountType;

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
}
