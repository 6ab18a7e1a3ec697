/*
 * Keeps the current account type in one static field shared by all callers: setAccountType stores
 * it and getCurAccountType returns it, null until first set.
 */
package com.jalvirex.android.trade_science_creation.data;

/**
 * 交易科技
 */
public class TradeTechnology {

    // 当前账户类型
    private static String sAccountType;

    public static String getCurAccountType() {
        return sAccountType;
    }

    public static void setAccountType(String accountType) {
        sAccountType = accountType;
    }

}
