/*
 * Models one holding row with every value kept as text, so callers parse amounts and prices
 * themselves. Most fields have only getters and can be filled only by reflection, such as a parser
 * writing by field name. Only market, stktype and stock_type can be changed after parsing.
 */
package com.jalvirex.android.trade_normal.data.bean;

/**
 * 持仓查询（301503）返回的一行，字段名即服务端返回的字段名，数值均为字符串。
 * market 与 stktype 不由服务端返回，由持仓页按行情查询结果补上。
 */
public class PositionBean {

    private String stock_code;
    private String stock_name;
    private String exchange_type;
    /**
     * market and stktype are null right after parsing, so any code that reads them before the
     * position page sets them must allow for null.
     */
    private String market;
    private String stktype;
    private String cost_amount;
    private String enable_amount;
    private String cost_price;
    private String last_price;
    private String market_value;
    /**
     * float_yk and float_yk_per are separate values taken as given; nothing here derives one from
     * the other or from cost_price and last_price.
     */
    private String float_yk;
    private String float_yk_per;
    private String stock_account;
    private String stock_type;

    public String getStock_code() {
        return stock_code;
    }

    public String getStock_name() {
        return stock_name;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getStktype() {
        return stktype;
    }

    public void setStktype(String stktype) {
        this.stktype = stktype;
    }

    public String getCost_amount() {
        return cost_amount;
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

    public String getFloat_yk() {
        return float_yk;
    }

    public String getFloat_yk_per() {
        return float_yk_per;
    }

    public String getStock_account() {
        return stock_account;
    }

    public String getStock_type() {
        return stock_type;
    }

    /**
     * stock_type is the only reply field that also has a setter, so a caller can overwrite what
     * the parser put there.
     */
    public void setStock_type(String stock_type) {
        this.stock_type = stock_type;
    }
}
