/*
 * Holds one record of a query response as seventeen String properties, each reached only through
 * its own getter and setter. Prices, amounts and market value arrive and stay as text. No field is
 * computed from another here, so each value is exactly the text that was set. Unset fields are
 * null.
 */
package com.jalvirex.android.hksc.data.bean;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class FundStockQueryBean {
    /**
     * Names stay exactly as the response keys are spelt; changing a field's name breaks that
     * correspondence.
     */
    private String av_buy_price;
    private String cost_price;
    private String enable_amount;
    private String exchange_type_name;
    private String float_yk;
    private String float_yk_per;
    private String hold_amount;
    private String keep_cost_price;
    private String last_price;
    private String market_value;
    private String real_buy_amount;
    private String real_sell_amount;
    private String stock_account;
    private String stock_code;
    private String stock_name;
    private String uncome_buy_amount;
    private String uncome_sell_amount;

    /**
     * Returned as the raw string; any numeric use needs parsing, with null and empty text handled
     * by the caller.
     */
    public String getAv_buy_price() {
        return av_buy_price;
    }

    public void setAv_buy_price(String av_buy_price) {
        this.av_buy_price = av_buy_price;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getEnable_amount() {
        return enable_amount;
    }

    public void setEnable_amount(String enable_amount) {
        this.enable_amount = enable_amount;
    }

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
    }

    /**
     * Stored as received; this class never derives it from cost, last price or hold amount.
     */
    public String getFloat_yk() {
        return float_yk;
    }

    public void setFloat_yk(String float_yk) {
        this.float_yk = float_yk;
    }

    /**
     * Like every other field, kept as text with whatever formatting the response applied; nothing
     * here scales or rounds it.
     */
    public String getFloat_yk_per() {
        return float_yk_per;
    }

    public void setFloat_yk_per(String float_yk_per) {
        this.float_yk_per = float_yk_per;
    }

    public String getHold_amount() {
        return hold_amount;
    }

    public void setHold_amount(String hold_amount) {
        this.hold_amount = hold_amount;
    }

    public String getKeep_cost_price() {
        return keep_cost_price;
    }

    public void setKeep_cost_price(String keep_cost_price) {
        this.keep_cost_price = keep_cost_price;
    }

    public String getLast_price() {
        return last_price;
    }

    public void setLast_price(String last_price) {
        this.last_price = last_price;
    }

    /**
     * Not recomputed from last price and hold amount here; it is only what the setter stored.
     */
    public String getMarket_value() {
        return market_value;
    }

    public void setMarket_value(String market_value) {
        this.market_value = market_value;
    }

    public String getReal_buy_amount() {
        return real_buy_amount;
    }

    public void setReal_buy_amount(String real_buy_amount) {
        this.real_buy_amount = real_buy_amount;
    }

    public String getReal_sell_amount() {
        return real_sell_amount;
    }

    public void setReal_sell_amount(String real_sell_amount) {
        this.real_sell_amount = real_sell_amount;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    /**
     * Code and name are independent strings; nothing keeps them consistent.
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

    /**
     * No relation is enforced between the uncome fields and the real buy and sell fields; each is
     * set independently.
     */
    public String getUncome_buy_amount() {
        return uncome_buy_amount;
    }

    public void setUncome_buy_amount(String uncome_buy_amount) {
        this.uncome_buy_amount = uncome_buy_amount;
    }

    public String getUncome_sell_amount() {
        return uncome_sell_amount;
    }

    public void setUncome_sell_amount(String uncome_sell_amount) {
        this.uncome_sell_amount = uncome_sell_amount;
    }
}
