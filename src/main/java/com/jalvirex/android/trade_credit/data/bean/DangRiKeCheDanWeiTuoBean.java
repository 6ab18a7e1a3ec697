/*
 * Holds one row as fourteen strings; the accessors store and return values untouched, so null,
 * empty and untrimmed text pass through as given, and nothing ties one field to another.
 */
package com.jalvirex.android.trade_credit.data.bean;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class DangRiKeCheDanWeiTuoBean {
    /**
     * business_amount and business_price are kept apart from entrust_amount and entrust_price; the
     * class neither compares them nor derives one pair from the other.
     */
    private String business_amount;
    private String business_price;
    private String entrust_amount;
    /**
     * entrust_bs and entrust_name are set independently, so nothing keeps them consistent with
     * each other.
     */
    private String entrust_bs;
    private String entrust_name;
    /**
     * entrust_no is text, so matching rows by it is string equality: "01" and "1" count as
     * different.
     */
    private String entrust_no;
    private String entrust_price;
    private String entrust_state_name;
    private String entrust_time;
    /**
     * entrust_type_name sits beside exchange_type, but the class maps no codes to names; each is
     * returned exactly as set.
     */
    private String entrust_type_name;
    private String exchange_type;
    /**
     * stock_account and stock_code are separate strings, so a row is identified only by whichever
     * fields the caller compares.
     */
    private String stock_account;
    private String stock_code;
    private String stock_name;

    public String getBusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }

    public String getBusiness_price() {
        return business_price;
    }

    public void setBusiness_price(String business_price) {
        this.business_price = business_price;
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

    public String getEntrust_name() {
        return entrust_name;
    }

    public void setEntrust_name(String entrust_name) {
        this.entrust_name = entrust_name;
    }

    public String getEntrust_no() {
        return entrust_no;
    }

    public void setEntrust_no(String entrust_no) {
        this.entrust_no = entrust_no;
    }

    public String getEntrust_price() {
        return entrust_price;
    }

    public void setEntrust_price(String entrust_price) {
        this.entrust_price = entrust_price;
    }

    public String getEntrust_time() {
        return entrust_time;
    }

    public void setEntrust_time(String entrust_time) {
        this.entrust_time = entrust_time;
    }

    public String getEntrust_type_name() {
        return entrust_type_name;
    }

    public void setEntrust_type_name(String entrust_type_name) {
        this.entrust_type_name = entrust_type_name;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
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

    public String getEntrust_state_name() {
        return entrust_state_name;
    }
}
