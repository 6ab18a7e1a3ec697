/*
 * Carries one row of the fund query reply: five money values kept as strings, read only through
 * getters and never parsed or formatted here.
 */
package com.jalvirex.android.trade_stock_transfer.data.bean;

/**
 * 股转资金查询（301504）返回的一行，金额均为字符串。
 */
public class STAssetsInfoBean {

    private String assert_val;    // 总资产
    private String enable_balance;    // 可用资金
    private String fetch_balance;    // 可取资金
    private String market_val;    // 证券市值
    private String total_income_balance;    // 总盈亏

    /**
     * Each getter returns the raw string, or null if the field was never filled.
     */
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
