/*
 * Holds one row of a response as plain strings, each with a getter and a setter and no logic,
 * checks or defaults of its own; a field stays null until its setter runs or something fills it by
 * name.
 */
package com.jalvirex.android.trade_credit.data.bean;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class ZhiJieHuanQuanLianDongBean {
    /**
     * Both quantities are text, so parse them before comparing: as strings "900" orders after
     * "1000".
     */
    private String enable_amount;
    private String enable_return_amount;
    /**
     * exchange_type and stock_account are kept exactly as given, and nothing here checks one
     * against the other.
     */
    private String exchange_type;
    private String stock_account;
    private String stock_code;
    private String stock_name;

    public String getEnable_amount() {
        return enable_amount;
    }

    public void setEnable_amount(String enable_amount) {
        this.enable_amount = enable_amount;
    }

    public String getEnable_return_amount() {
        return enable_return_amount;
    }

    public void setEnable_return_amount(String enable_return_amount) {
        this.enable_return_amount = enable_return_amount;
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
