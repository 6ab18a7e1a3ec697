/*
 * One row type serves two replies, the today's-orders query and the today's-fills query, so it
 * carries the fields of both. Fields are filled reflectively by name with no setters, and any key
 * a reply does not send stays null. Code shared by both lists must therefore not assume every
 * getter returns text.
 */
package com.jalvirex.android.trade_normal.data.bean;

/**
 * 当日委托（301508）与当日成交（301509）返回的一行
 */
public class EntrustBean {

    private String stock_code;
    private String stock_name;
    private String stock_account;
    private String entrust_no;
    private String entrust_bs;
    private String entrust_name;
    private String entrust_amount;
    private String entrust_price;
    private String entrust_time;
    /**
     * Two state texts are carried side by side; which one to show is decided by the caller.
     */
    private String entrust_state_name;
    private String real_status_name;
    private String business_amount;
    private String business_price;
    private String business_balance;
    /**
     * Filled only when the reply sends this key; otherwise null.
     */
    private String business_time;
    private String business_no;

    public String getStock_code() {
        return stock_code;
    }

    public String getStock_name() {
        return stock_name;
    }

    public String getStock_account() {
        return stock_account;
    }

    public String getEntrust_no() {
        return entrust_no;
    }

    public String getEntrust_bs() {
        return entrust_bs;
    }

    public String getEntrust_name() {
        return entrust_name;
    }

    public String getEntrust_amount() {
        return entrust_amount;
    }

    /**
     * Prices and amounts stay as strings, so parsing and handling of null or empty values is up to
     * the caller.
     */
    public String getEntrust_price() {
        return entrust_price;
    }

    public String getEntrust_time() {
        return entrust_time;
    }

    public String getEntrust_state_name() {
        return entrust_state_name;
    }

    public String getReal_status_name() {
        return real_status_name;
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

    public String getBusiness_time() {
        return business_time;
    }

    public String getBusiness_no() {
        return business_no;
    }
}
