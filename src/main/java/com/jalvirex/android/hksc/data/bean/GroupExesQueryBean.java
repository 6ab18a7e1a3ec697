/*
 * Holds one record of a query response as seven String properties with plain getters and setters.
 * Rate, date and type names stay as received text, and any field never set remains null.
 */
package com.jalvirex.android.hksc.data.bean;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class GroupExesQueryBean {
    private String exchange_rate;
    private String exchange_type_name;
    private String farex;
    private String init_date;
    private String money_type_name;
    private String stock_code;
    private String stock_name;

    /**
     * The rate is returned as text, so a caller doing arithmetic must parse it and handle null or
     * malformed values.
     */
    public String getExchange_rate() {
        return exchange_rate;
    }

    public void setExchange_rate(String exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
    }

    /**
     * Kept as its raw string like the rest; this class gives it no meaning of its own.
     */
    public String getFarex() {
        return farex;
    }

    public void setFarex(String farex) {
        this.farex = farex;
    }

    public String getInit_date() {
        return init_date;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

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
