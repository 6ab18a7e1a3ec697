/*
 * Holder of four string fields whose setters store values unchanged and whose getters return them
 * as stored, null until set.
 */
package com.jalvirex.android.trade_credit.data.bean;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class DanBaoPinXinXiBean {
    /**
     * assure_ratio is text, not a number, so a caller doing arithmetic must parse it and handle
     * null or empty input.
     */
    private String assure_ratio;
    private String exchange_type_name;
    private String stock_code;
    private String stock_name;

    public String getAssure_ratio() {
        return assure_ratio;
    }

    public void setAssure_ratio(String assure_ratio) {
        this.assure_ratio = assure_ratio;
    }

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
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
