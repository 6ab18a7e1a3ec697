/*
 * Mutable record of six string fields named after the reply fields. Accessors store and return
 * values as given, with no parsing, so unset fields are null.
 */
package com.jalvirex.android.trade_offering.data.bean;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class OfferingDistributeBean {
    private String exchange_type_name;
    /**
     * init_date is kept as the reply's text, so any ordering by it is a string comparison unless
     * the caller parses it.
     */
    private String init_date;
    /**
     * occur_amount is text such as "1000", so a caller adding up records must parse each value and
     * allow for null or empty.
     */
    private String occur_amount;
    /**
     * No equals or hashCode is defined, so two records with the same serial_no are still distinct
     * objects in sets and in list lookups.
     */
    private String serial_no;
    private String stock_code;
    private String stock_name;

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
    }

    public String getInit_date() {
        return init_date;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

    public String getOccur_amount() {
        return occur_amount;
    }

    public void setOccur_amount(String occur_amount) {
        this.occur_amount = occur_amount;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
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
