/*
 * Holds one row of offering calendar data as plain string fields plus two client-side fields for
 * selection and entered quantity. It is the response type that both API interfaces use for
 * reqCalendar. Every server value is kept as a String, including prices, amounts and units such as
 * "10.0000" or "1000", so any arithmetic or comparison needs parsing first. Unlike the
 * been-package class of the same name, this one is not Parcelable and has only Java's implicit
 * no-arg constructor.
 */
package com.jalvirex.android.trade_offering.data.bean;

/**
 * 配股日历实体
 */

public class OfferingCalendarBean {

    /**
     * stock_account : A000000000
     * stock_code : 601001
     * buy_unit : 1000
     * issue_date : 2017-03-16
     * down_price : 10.0000
     * high_amount : 2000
     * last_price : 0.00
     * low_amount : 1
     * money_type : 0
     * par_value : 1.0000
     * price_step : 0.001
     * stkcode_status : 0
     * exchange_type : 9
     * stock_type : 7
     * exchange_type_name : 深圳B股
     * stock_name : 大同B股
     * up_price : 0.0000
     * store_unit : 100
     * cdr_rights : 1
     * innovate_rights : 0
     */

    private String stock_account;
    /**
     * Codes such as exchange_type, stock_type, money_type and stkcode_status are stored exactly as
     * received. Nothing in this class maps them to meanings or checks their values.
     */
    private String stock_code;
    private String buy_unit;
    private String issue_date;
    private String down_price;
    private String high_amount;
    /**
     * last_price and up_price both read "0.00"-style zeros in the sample above, so a zero string
     * can arrive here and is not treated as absent.
     */
    private String last_price;
    private String low_amount;
    private String money_type;
    private String par_value;
    private String price_step;
    private String stkcode_status;
    private String exchange_type;
    private String stock_type;
    private String exchange_type_name;
    private String stock_name;
    private String up_price;
    private String store_unit;
    private String cdr_rights;
    private String innovate_rights;
    /**
     * accounts_list is missing from the sample fields in the comment above and is held as a single
     * string. Any structure inside it has to be split out by whoever reads it.
     */
    private String accounts_list;


    // 本地数据
    private String entrustAmount = "";   // 默认数量不输入
    private boolean isChecked = false;  // 默认不选中

    /**
     * Each getter returns the field as stored, which stays null for any key the response did not
     * include.
     */
    public String getBuy_unit() {
        return buy_unit;
    }

    public void setBuy_unit(String buy_unit) {
        this.buy_unit = buy_unit;
    }

    public String getDown_price() {
        return down_price;
    }

    public void setDown_price(String down_price) {
        this.down_price = down_price;
    }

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

    public String getHigh_amount() {
        return high_amount;
    }

    public void setHigh_amount(String high_amount) {
        this.high_amount = high_amount;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public String getLast_price() {
        return last_price;
    }

    public void setLast_price(String last_price) {
        this.last_price = last_price;
    }

    public String getLow_amount() {
        return low_amount;
    }

    public void setLow_amount(String low_amount) {
        this.low_amount = low_amount;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getPar_value() {
        return par_value;
    }

    public void setPar_value(String par_value) {
        this.par_value = par_value;
    }

    public String getPrice_step() {
        return price_step;
    }

    public void setPrice_step(String price_step) {
        this.price_step = price_step;
    }

    public String getStkcode_status() {
        return stkcode_status;
    }

    public void setStkcode_status(String stkcode_status) {
        this.stkcode_status = stkcode_status;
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

    public String getStock_type() {
        return stock_type;
    }

    public void setStock_type(String stock_type) {
        this.stock_type = stock_type;
    }

    public String getStore_unit() {
        return store_unit;
    }

    public void setStore_unit(String store_unit) {
        this.store_unit = store_unit;
    }

    public String getUp_price() {
        return up_price;
    }

    public void setUp_price(String up_price) {
        this.up_price = up_price;
    }


    /**
     * isChecked and setChecked use the JavaBean boolean naming pair. The value starts false for
     * each new row and changes only through setChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Returns "" until setEntrustAmount is called. An empty result therefore means no quantity has
     * been entered, not a zero quantity.
     */
    public String getEntrustAmount() {
        return entrustAmount;
    }

    /**
     * Accepts any string, including null or non-numeric text, with no check against low_amount,
     * high_amount or buy_unit. Any limit check must happen before this call or when the value is
     * read.
     */
    public void setEntrustAmount(String entrustAmount) {
        this.entrustAmount = entrustAmount;
    }

    public String getCdr_rights() {
        return cdr_rights;
    }

    public void setCdr_rights(String cdr_rights) {
        this.cdr_rights = cdr_rights;
    }

    public String getInnovate_rights() {
        return innovate_rights;
    }

    public void setInnovate_rights(String innovate_rights) {
        this.innovate_rights = innovate_rights;
    }

    /**
     * Returns accounts_list unchanged, or null when the response carried no such key.
     */
    public String getAccounts_list() {
        return accounts_list;
    }

    public void setAccounts_list(String accounts_list) {
        this.accounts_list = accounts_list;
    }
}
