/*
 * Holds one of today's stock positions: cost and last price, sellable and held quantities, market
 * value, name, type, code and income. Each is a String read from its @JsonKey name and returned
 * unchanged by plain getters and setters.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 *
 * 今日持仓
 *
 *
 */
public class NormalNowHoldBean extends BaseBean {
    //成本价
    @JsonKey("cost_price")
    private String cost_price;
    /**
     * Stored as text like cost_price, so any comparison between the two needs both parsed first.
     */
    @JsonKey("last_price")
    private String last_price;
    //可卖数量
    @JsonKey("enable_amount")
    private String enable_amount;
    //证券数量
    @JsonKey("hold_amount")
    private String hold_amount;
    //最新市值
    @JsonKey("market_value")
    private String market_value;
    //证券名称
    @JsonKey("stock_name")
    private String stock_name;
    //证券类别
    @JsonKey("stock_type")
    private String stock_type;
    //证券代码
    @JsonKey("stock_code")
    private String stock_code;
    //收益发生余额
    @JsonKey("income_balance")
    private String income_balance;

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

    /**
     * The sellable quantity is stored apart from hold_amount; this class does not check that it
     * stays at or below the held quantity.
     */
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

    /**
     * Returned as received; nothing here recomputes it from hold_amount and last_price.
     */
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

    /**
     * May be null if the response lacked income_balance, since no default is set.
     */
    public String getIncome_balance() {
        return income_balance;
    }

    public void setIncome_balance(String income_balance) {
        this.income_balance = income_balance;
    }
}
