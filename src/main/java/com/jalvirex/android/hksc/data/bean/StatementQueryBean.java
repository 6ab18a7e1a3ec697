/*
 * Holds one record of a query response as nine String properties with plain getters and setters.
 * Amounts and balances, including clear_balance, are kept as text and none is computed from
 * another, so a caller summing them must parse each one. Fields never set stay null.
 */
package com.jalvirex.android.hksc.data.bean;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class StatementQueryBean {
    private String business_amount;
    private String business_balance;
    private String business_name;
    private String clear_balance;
    private String exchange_type_name;
    private String init_date;
    private String money_type_name;
    private String stock_code;
    private String stock_name;

    /**
     * Returned unchanged; null means the setter was never called.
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

    /**
     * Stored independently of business_balance; no relation between the two is enforced here.
     */
    public String getClear_balance() {
        return clear_balance;
    }

    public void setClear_balance(String clear_balance) {
        this.clear_balance = clear_balance;
    }

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
    }

    /**
     * The date is kept in the response's text format and is not parsed.
     */
    public String getInit_date() {
        return init_date;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

    /**
     * Type and currency names are plain text; this class maps them to no codes.
     */
    public String getMoney_type_name() {
        return money_type_name;
    }

    public void setMoney_type_name(String money_type_name) {
        this.money_type_name = money_type_name;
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
