/*
 * Links each login account kind to the fixed code string that is sent and compared as its login
 * type.
 */
package com.jalvirex.investdtzq.requests.uums;

/**
 * ＊注：登录类型
 */
public enum AcctType {
    PHONE_NUM("104"), FUND_ACCOUNT("201"), FINANCIAL_ACCOUNT(
            "203"), CLIENT_ACCOUNT("206"), CREDIT_ACCOUNT("202");

    private String mLoginType;

    AcctType(String loingType) {
        mLoginType = loingType;
    }

    public String getLoginType() {
        return mLoginType;
    }
}
