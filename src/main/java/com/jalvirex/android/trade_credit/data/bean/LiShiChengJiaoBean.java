/*
 * Holds one record as private String fields behind plain getters and setters that neither check
 * nor convert values. Fields named as amounts, prices, balances, fares, dates and times are stored
 * as text. Code and name fields are stored separately. No getter replaces null, and no method
 * reads more than one field, so consistency between fields is left to the code that fills the
 * object.
 */
package com.jalvirex.android.trade_credit.data.bean;

public class LiShiChengJiaoBean {
    private String remark;
    /**
     * entrust_type and entrust_type_name are independent; updating one leaves the other as it was.
     */
    private String entrust_type;
    private String entrust_type_name;
    private String exchange_type;
    private String stock_code;
    private String position_str;
    /**
     * serial_no, report_no and entrust_no are three separate identifier strings with no uniqueness
     * or format rule here.
     */
    private String serial_no;
    /**
     * fare0, fare1, fare2 and other_fare are held separately with no total, so a caller adding
     * them must parse each and handle null itself.
     */
    private String fare2;
    private String stock_account;
    private String report_no;
    private String fare0;
    private String stock_name;
    private String fare1;
    private String business_date;
    private String entrust_bs;
    /**
     * business_amount, business_price and business_balance are stored independently; no product of
     * amount and price is checked against balance, so a mismatch passes through unchanged.
     */
    private String business_amount;
    /**
     * Only a name field exists for this status, with no paired code field in this class.
     */
    private String real_status_name;
    private String business_name;
    private String business_time;
    private String exchange_type_name;
    /**
     * entrust_name is separate from entrust_type_name and entrust_bs; setting any one of them does
     * not change the others.
     */
    private String entrust_name;
    private String business_balance;
    private String entrust_no;
    private String business_price;
    private String other_fare;

    /**
     * Getters return the stored reference unchanged, null included; accessor order here differs
     * from field order, which has no effect on behaviour.
     */
    public String getEntrust_type_name() {
        return entrust_type_name;
    }

    public void setEntrust_type_name(String entrust_type_name) {
        this.entrust_type_name = entrust_type_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEntrust_type() {
        return entrust_type;
    }

    public void setEntrust_type(String entrust_type) {
        this.entrust_type = entrust_type;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getPosition_str() {
        return position_str;
    }

    public void setPosition_str(String position_str) {
        this.position_str = position_str;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public String getFare2() {
        return fare2;
    }

    public void setFare2(String fare2) {
        this.fare2 = fare2;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    public String getReport_no() {
        return report_no;
    }

    public void setReport_no(String report_no) {
        this.report_no = report_no;
    }

    public String getFare0() {
        return fare0;
    }

    public void setFare0(String fare0) {
        this.fare0 = fare0;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getFare1() {
        return fare1;
    }

    public void setFare1(String fare1) {
        this.fare1 = fare1;
    }

    public String getBusiness_date() {
        return business_date;
    }

    public void setBusiness_date(String business_date) {
        this.business_date = business_date;
    }

    public String getEntrust_bs() {
        return entrust_bs;
    }

    public void setEntrust_bs(String entrust_bs) {
        this.entrust_bs = entrust_bs;
    }

    public String getBusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }

    public String getReal_status_name() {
        return real_status_name;
    }

    public void setReal_status_name(String real_status_name) {
        this.real_status_name = real_status_name;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
    }

    public String getEntrust_name() {
        return entrust_name;
    }

    public void setEntrust_name(String entrust_name) {
        this.entrust_name = entrust_name;
    }

    public String getBusiness_balance() {
        return business_balance;
    }

    public void setBusiness_balance(String business_balance) {
        this.business_balance = business_balance;
    }

    public String getEntrust_no() {
        return entrust_no;
    }

    public void setEntrust_no(String entrust_no) {
        this.entrust_no = entrust_no;
    }

    public String getBusiness_price() {
        return business_price;
    }

    public void setBusiness_price(String business_price) {
        this.business_price = business_price;
    }

    public String getOther_fare() {
        return other_fare;
    }

    public void setOther_fare(String other_fare) {
        this.other_fare = other_fare;
    }
}
