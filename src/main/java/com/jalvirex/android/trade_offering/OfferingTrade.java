/*
 * Keeps the current account type in a process-wide static field, null until setAccountType runs.
 */
package com.jalvirex.android.trade_offering;

public class OfferingTrade {

    private static String sAccountType = null;

    public static String getCurAccountType() {
        return sAccountType;
    }

    public static void setAccountType(String accountType) {
        sAccountType = accountType;
    }
}
