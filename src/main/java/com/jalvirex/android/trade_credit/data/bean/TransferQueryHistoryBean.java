/*
 * Holds one row as nine strings with getters and setters that store and return values untouched;
 * all start as null, and the class neither validates nor converts them.
 */
package com.jalvirex.android.trade_credit.data.bean;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class TransferQueryHistoryBean {
    /**
     * business_amount and entrust_amount are independent texts; nothing compares them or computes
     * a remainder.
     */
    private String business_amount;
    private String entrust_amount;
    /**
     * entrust_bs and entrust_name are set independently and not kept consistent.
     */
    private String entrust_bs;
    /**
     * entrust_date and entrust_time are separate unparsed strings; sorting by them as text is
     * correct only when each value has the same fixed-width form.
     */
    private String entrust_date;
    private String entrust_name;
    /**
     * entrust_state_name has no code field beside it, so state checks can only compare this
     * display text.
     */
    private String entrust_state_name;
    private String entrust_time;
    private String stock_code;
    private String stock_name;

    public String getBusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }

    public String getEntrust_amount() {
        return entrust_amount;
    }

    public void setEntrust_amount(String entrust_amount) {
        this.entrust_amount = entrust_amount;
    }

    public String getEntrust_bs() {
        return entrust_bs;
    }

    public void setEntrust_bs(String entrust_bs) {
        this.entrust_bs = entrust_bs;
    }

    public String getEntrust_date() {
        return entrust_date;
    }

    public void setEntrust_date(String entrust_date) {
        this.entrust_date = entrust_date;
    }

    public String getEntrust_name() {
        return entrust_name;
    }

    public void setEntrust_name(String entrust_name) {
        this.entrust_name = entrust_name;
    }

    public String getEntrust_state_name() {
        return entrust_state_name;
    }

    public void setEntrust_state_name(String entrust_state_name) {
        this.entrust_state_name = entrust_state_name;
    }

    public String getEntrust_time() {
        return entrust_time;
    }

    public void setEntrust_time(String entrust_time) {
        this.entrust_time = entrust_time;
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
