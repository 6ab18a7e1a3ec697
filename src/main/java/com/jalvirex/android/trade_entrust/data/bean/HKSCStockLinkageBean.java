/*
 * Carries one row of a linkage response as strings, with plain getters and setters and no parsing,
 * checks or defaults; a value that is never set stays null.
 */
package com.jalvirex.android.trade_entrust.data.bean;

/**
 * 港股通股票联动（301602）返回的一行，字段名即服务端返回的字段名
 */
public class HKSCStockLinkageBean {

    private String stock_code;
    private String stock_name;
    private String exchange_type;
    /**
     * stock_account is stored as given, and nothing here checks it against exchange_type.
     */
    private String stock_account;
    /**
     * buy_unit, step_price and stock_max_amount are text; parse them before using them as numbers,
     * since as text "100" orders before "20".
     */
    private String buy_unit;
    private String step_price;
    private String stock_max_amount;
    /**
     * Buy and sell rates are held separately and nothing here relates them; each getter returns
     * exactly what was set.
     */
    private String buy_exchange_rate;
    private String sell_exchange_rate;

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

    public String getBuy_unit() {
        return buy_unit;
    }

    public void setBuy_unit(String buy_unit) {
        this.buy_unit = buy_unit;
    }

    public String getStep_price() {
        return step_price;
    }

    public void setStep_price(String step_price) {
        this.step_price = step_price;
    }

    public String getStock_max_amount() {
        return stock_max_amount;
    }

    public void setStock_max_amount(String stock_max_amount) {
        this.stock_max_amount = stock_max_amount;
    }

    public String getBuy_exchange_rate() {
        return buy_exchange_rate;
    }

    public void setBuy_exchange_rate(String buy_exchange_rate) {
        this.buy_exchange_rate = buy_exchange_rate;
    }

    public String getSell_exchange_rate() {
        return sell_exchange_rate;
    }

    public void setSell_exchange_rate(String sell_exchange_rate) {
        this.sell_exchange_rate = sell_exchange_rate;
    }
}

