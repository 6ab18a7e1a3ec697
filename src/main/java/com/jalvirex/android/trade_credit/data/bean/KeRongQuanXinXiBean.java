/*
 * Holds one row as six strings with plain getters and setters; values are stored as given, null
 * until set, with no conversion or checks.
 */
package com.jalvirex.android.trade_credit.data.bean;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class KeRongQuanXinXiBean {
    /**
     * exchange_type and exchange_type_name are set separately, so nothing keeps the code and its
     * name in step.
     */
    private String exchange_type;
    private String exchange_type_name;
    /**
     * slo_ratio and slo_sepremqty are text, so a caller must parse them before arithmetic and
     * handle null or empty values.
     */
    private String slo_ratio;
    private String slo_sepremqty;
    private String stock_code;
    private String stock_name;

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
    }

    public String getSlo_ratio() {
        return slo_ratio;
    }

    public void setSlo_ratio(String slo_ratio) {
        this.slo_ratio = slo_ratio;
    }

    public String getSlo_sepremqty() {
        return slo_sepremqty;
    }

    public void setSlo_sepremqty(String slo_sepremqty) {
        this.slo_sepremqty = slo_sepremqty;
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
