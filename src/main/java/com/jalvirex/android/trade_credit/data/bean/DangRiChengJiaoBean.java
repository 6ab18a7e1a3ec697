/*
 * Mutable record of nine string fields, each with a getter that returns the stored reference and a
 * setter that overwrites it with no check. Nothing is converted or validated: every field starts
 * as null, empty strings are kept as given, and setting a field twice keeps only the last value.
 */
package com.jalvirex.android.trade_credit.data.bean;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class DangRiChengJiaoBean {
    /**
     * Quantity, amount and price fields are strings, so their digits and decimal places stay
     * exactly as set and any arithmetic needs parsing by the caller, which must allow for null.
     */
    private String business_amount;
    private String business_balance;
    private String business_no;
    private String business_price;
    /**
     * business_time is plain text too; no format is checked or assumed.
     */
    private String business_time;
    private String entrust_bs;
    private String entrust_name;
    private String stock_code;
    private String stock_name;

    public String getBusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }

    public String getBusiness_balance() {
        return business_balance;
    }

    public void setBusiness_balance(String business_balance) {
        this.business_balance = business_balance;
    }

    public String getBusiness_no() {
        return business_no;
    }

    public void setBusiness_no(String business_no) {
        this.business_no = business_no;
    }

    public String getBusiness_price() {
        return business_price;
    }

    public void setBusiness_price(String business_price) {
        this.business_price = business_price;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }

    public String getEntrust_bs() {
        return entrust_bs;
    }

    public void setEntrust_bs(String entrust_bs) {
        this.entrust_bs = entrust_bs;
    }

    public String getEntrust_name() {
        return entrust_name;
    }

    public void setEntrust_name(String entrust_name) {
        this.entrust_name = entrust_name;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }
}
