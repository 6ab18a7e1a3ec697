/*
 * Keeps the current account type in a static field; the getter returns null until the setter is
 * called.
 */
package com.jalvirex.android.trade_science_creation;

public class TradeTechnology {


    private static String sAccountType;



    public static String getCurAccountType() {
        return sAccountType;
    }

    public static void setAccountType(String accountType) {
        sAccountType = accountType;
    }



}
