/*
 * Read-only holder for one cancellable order row, every value a string. With no setters and no
 * constructor arguments, fields can only be filled by reflection, and any field missing from the
 * reply reads as null.
 */
package com.jalvirex.android.trade_normal.data.bean;

/**
 * 可撤单委托查询（301515）返回的一行
 */
public class RevocationBean {

    private String stock_code;
    private String stock_name;
    private String exchange_type;
    private String entrust_no;
    private String entrust_bs;
    private String entrust_name;
    /**
     * entrust_amount and business_amount are plain text, so comparing them, for example 1000
     * against 300, needs parsing first, and the caller handles null or empty values.
     */
    private String entrust_amount;
    private String entrust_price;
    private String entrust_time;
    private String entrust_state_name;
    private String business_amount;
    private String business_price;
    private String stock_account;

    public String getStock_code() {
        return stock_code;
    }

    public String getStock_name() {
        return stock_name;
    }

    public String getExchange_type() {
        return exchange_type;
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

    public String getEntrust_price() {
        return entrust_price;
    }

    public String getEntrust_time() {
        return entrust_time;
    }

    public String getEntrust_state_name() {
        return entrust_state_name;
    }

    public String getBusiness_amount() {
        return business_amount;
    }

    public String getBusiness_price() {
        return business_price;
    }

    public String getStock_account() {
        return stock_account;
    }
}
