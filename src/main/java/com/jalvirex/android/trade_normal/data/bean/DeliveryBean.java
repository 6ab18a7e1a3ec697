/*
 * Holds one statement row as raw strings: dates and time, account and stock, side, filled figures,
 * amounts and three fare fields. There are only getters and no setters, so fields are filled
 * reflectively by name, and any key missing from a row reads as null. Nothing here parses or adds
 * up the figures.
 */
package com.jalvirex.android.trade_normal.data.bean;

/**
 * 对账单查询（301520）返回的一行
 */
public class DeliveryBean {

    private String business_date;
    private String business_time;
    private String stock_account;
    private String stock_code;
    private String stock_name;
    private String exchange_type_name;
    /**
     * Both the code and its display name are carried, so callers can branch on the code while
     * showing the name.
     */
    private String entrust_bs;
    private String entrust_bs_name;
    private String business_amount;
    private String business_price;
    private String business_balance;
    private String occur_balance;
    private String post_amount;
    private String post_balance;
    /**
     * The three fare fields are returned separately; no total is worked out here.
     */
    private String fare0;
    private String fare1;
    private String fare2;

    /**
     * Returns the raw date text; formatting is left to the caller.
     */
    public String getBusiness_date() {
        return business_date;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public String getStock_account() {
        return stock_account;
    }

    public String getStock_code() {
        return stock_code;
    }

    public String getStock_name() {
        return stock_name;
    }

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public String getEntrust_bs() {
        return entrust_bs;
    }

    public String getEntrust_bs_name() {
        return entrust_bs_name;
    }

    public String getBusiness_amount() {
        return business_amount;
    }

    public String getBusiness_price() {
        return business_price;
    }

    public String getBusiness_balance() {
        return business_balance;
    }

    public String getOccur_balance() {
        return occur_balance;
    }

    public String getPost_amount() {
        return post_amount;
    }

    public String getPost_balance() {
        return post_balance;
    }

    public String getFare0() {
        return fare0;
    }

    public String getFare1() {
        return fare1;
    }

    public String getFare2() {
        return fare2;
    }
}

