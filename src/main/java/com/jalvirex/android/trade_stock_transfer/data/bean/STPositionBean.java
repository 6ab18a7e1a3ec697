/*
 * Carries one holding row from the position query: code, name, account and market, plus the
 * amount, price, value and profit figures. All are strings named after the server's own fields.
 * The class only exposes getters, so any arithmetic or formatting of these values happens in the
 * caller.
 */
package com.jalvirex.android.trade_stock_transfer.data.bean;

/**
 * 股转持仓查询（301702）返回的一行，字段名即服务端字段名，数值均为字符串。
 */
public class STPositionBean {

    private String stock_code;    // 证券代码
    private String stock_name;    // 证券名称
    private String stock_account;    // 股东账号
    private String exchange_type;    // 交易市场
    private String exchange_type_name;    // 市场名称
    /**
     * cost_amount is the held amount and enable_amount the available amount; they are separate
     * fields, so one must not stand in for the other.
     */
    private String cost_amount;    // 持仓数量
    private String enable_amount;    // 可用数量
    private String cost_price;    // 成本价
    private String last_price;    // 最新价
    private String market_value;    // 市值
    private String float_yk;    // 浮动盈亏
    private String float_yk_per;    // 盈亏比例

    /**
     * Getters return null for any field that was never filled.
     */
    public String getStock_code() {
        return stock_code;
    }

    public String getStock_name() {
        return stock_name;
    }

    public String getStock_account() {
        return stock_account;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public String getExchange_type_name() {
        return exchange_type_name;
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
}
