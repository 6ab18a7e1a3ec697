/*
 * Holds one record of a query response as thirteen String properties with plain getters and
 * setters and no logic between them. Amounts, balances, prices, dates and times are all kept as
 * the text received, so parsing, formatting and arithmetic belong to the code that reads them. Any
 * field whose setter is never called stays null.
 */
package com.jalvirex.android.hksc.data.bean;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class FundDetailQueryBean {
    /**
     * Keep these snake_case names exactly as they are: they are meant to equal the response keys,
     * and a renamed field no longer lines up with its key.
     */
    private String business_amount;
    private String business_balance;
    private String business_name;
    private String business_price;
    private String business_time;
    private String entrust_bs;
    private String init_date;
    private String occur_amount;
    private String occur_balance;
    private String post_amount;
    private String post_balance;
    private String stock_code;
    private String stock_name;

    /**
     * Returns the stored text unchanged; a caller turning it into a number has to cope with null
     * and with non-numeric text.
     */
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

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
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

    /**
     * Kept in the response's own date format; nothing here parses or reformats it.
     */
    public String getInit_date() {
        return init_date;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

    public String getOccur_amount() {
        return occur_amount;
    }

    public void setOccur_amount(String occur_amount) {
        this.occur_amount = occur_amount;
    }

    public String getOccur_balance() {
        return occur_balance;
    }

    public void setOccur_balance(String occur_balance) {
        this.occur_balance = occur_balance;
    }

    public String getPost_amount() {
        return post_amount;
    }

    public void setPost_amount(String post_amount) {
        this.post_amount = post_amount;
    }

    public String getPost_balance() {
        return post_balance;
    }

    public void setPost_balance(String post_balance) {
        this.post_balance = post_balance;
    }

    /**
     * Stock code and name are separate fields and nothing here keeps them consistent with each
     * other.
     */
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
