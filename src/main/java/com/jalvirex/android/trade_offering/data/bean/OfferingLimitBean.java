/*
 * Mutable pair of string fields, an available amount and an exchange type, read and written
 * without conversion.
 */
package com.jalvirex.android.trade_offering.data.bean;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class OfferingLimitBean {
    /**
     * enable_amount is text, so a caller must parse it and handle null before using it as a
     * number.
     */
    private String enable_amount;
    private String exchange_type;

    public String getEnable_amount() {
        return enable_amount;
    }

    public void setEnable_amount(String enable_amount) {
        this.enable_amount = enable_amount;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }
}
