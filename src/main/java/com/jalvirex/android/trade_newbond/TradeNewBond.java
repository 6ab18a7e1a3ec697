/*
 * Keeps the current new-bond account type in one static field; it reads null until set.
 */
package com.jalvirex.android.trade_newbond;

public class TradeNewBond {
    private static String sAccountType;
    public static String getCurAccountType() {
        return sAccountType;
    }
    public static void setAccountType(String accountType) {
        sAccountType = accountType;
    }
}
