/*
 * Holds one credit-account holding record as plain strings, with a getter and setter for each.
 * Each field is filled from the JSON key named in its JsonKey annotation. Nothing is parsed or
 * checked here, so prices and amounts stay text, and any arithmetic or formatting falls to the
 * code that reads them.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import com.jalvirex.android.trade_bz.others.JsonKey;

public class CreditNowHoldBean extends BaseBean{
    /**
     * Each JsonKey value repeats the field name. The annotation string names the JSON key, so
     * renaming the Java field must leave that string unchanged.
     */
    @JsonKey("cost_price")
    private String cost_price;

    @JsonKey("last_price")
    private String last_price;

    @JsonKey("enable_amount")
    private String enable_amount;

    @JsonKey("hold_amount")
    private String hold_amount;

    @JsonKey("market_value")
    private String market_value;

    @JsonKey("stock_name")
    private String stock_name;

    @JsonKey("stock_type")
    private String stock_type;

    @JsonKey("stock_code")
    private String stock_code;

    /**
     * Income balance and ratio are kept exactly as received, so their sign, decimals and any
     * percent form are whatever the source supplied.
     */
    @JsonKey("income_balance")
    private String income_balance;

    @JsonKey("income_ratio")
    private String income_ratio;

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getLast_price() {
        return last_price;
    }

    public void setLast_price(String last_price) {
        this.last_price = last_price;
    }

    public String getEnable_amount() {
        return enable_amount;
    }

    public void setEnable_amount(String enable_amount) {
        this.enable_amount = enable_amount;
    }

    public String getHold_amount() {
        return hold_amount;
    }

    public void setHold_amount(String hold_amount) {
        this.hold_amount = hold_amount;
    }

    public String getMarket_value() {
        return market_value;
    }

    public void setMarket_value(String market_value) {
        this.market_value = market_value;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getStock_type() {
        return stock_type;
    }

    public void setStock_type(String stock_type) {
        this.stock_type = stock_type;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getIncome_balance() {
        return income_balance;
    }

    public void setIncome_balance(String income_balance) {
        this.income_balance = income_balance;
    }

    public String getIncome_ratio() {
        return income_ratio;
    }

    /**
     * Setters store the argument without validation; null is accepted and later returned by the
     * matching getter.
     */
    public void setIncome_ratio(String income_ratio) {
        this.income_ratio = income_ratio;
    }
}
