/*
 * Holds one row of the account funds reply as five raw strings, read only through getters. No
 * setter or constructor fills them, so they are written reflectively by field name.
 */
package com.jalvirex.android.trade_normal.data.bean;

/**
 * 账户资金查询（301504）返回的一行
 */
public class AssetsInfoBean {

    /**
     * The name is spelled as the reply key is, so it must stay as it is for field-name matching to
     * find it.
     */
    private String assert_val;
    private String enable_balance;
    private String fetch_balance;
    private String market_val;
    private String total_income_balance;

    public String getAssert_val() {
        return assert_val;
    }

    public String getEnable_balance() {
        return enable_balance;
    }

    public String getFetch_balance() {
        return fetch_balance;
    }

    public String getMarket_val() {
        return market_val;
    }

    public String getTotal_income_balance() {
        return total_income_balance;
    }
}

