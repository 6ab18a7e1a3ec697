/*
 * Holds one record of a query response as ten String properties. Only the first five have setters;
 * hold amount, enable amount, cost price, last price and market value can be read but not assigned
 * through this class's methods, so they stay null unless the object is filled by writing fields
 * directly.
 */
package com.jalvirex.android.hksc.data.bean;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class HKSCPositionBean {
    private String exchange_type;
    private String float_yk;
    private String float_yk_per;
    private String stock_code;
    private String stock_name;
    private String hold_amount;
    private String enable_amount;
    private String cost_price;
    private String last_price;
    private String market_value;

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    /**
     * Returned as text; nothing here derives it from cost and last price.
     */
    public String getFloat_yk() {
        return float_yk;
    }

    public void setFloat_yk(String float_yk) {
        this.float_yk = float_yk;
    }

    public String getFloat_yk_per() {
        return float_yk_per;
    }

    public void setFloat_yk_per(String float_yk_per) {
        this.float_yk_per = float_yk_per;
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

    /**
     * Getter-only, like the four that follow; there is no matching setter.
     */
    public String getHold_amount() {
        return hold_amount;
    }

    public String getEnable_amount() {
        return enable_amount;
    }

    public String getCost_price() {
        return cost_price;
    }

    public String getLast_price() {
        return last_price;
    }

    public String getMarket_value() {
        return market_value;
    }
}
