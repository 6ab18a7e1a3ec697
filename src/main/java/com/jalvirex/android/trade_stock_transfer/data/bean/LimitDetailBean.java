/*
 * Read-only row of three string fields with getters only, filled by reflection; any field missing
 * from the reply reads as null.
 */
package com.jalvirex.android.trade_stock_transfer.data.bean;

/**
 * 股转限售明细查询（310727）返回的一行。
 */
public class LimitDetailBean {

    private String stock_code;    // 证券代码
    private String stock_account;    // 股东账号
    private String fund_account;    // 资金账号

    public String getStock_code() {
        return stock_code;
    }

    public String getStock_account() {
        return stock_account;
    }

    public String getFund_account() {
        return fund_account;
    }
}
