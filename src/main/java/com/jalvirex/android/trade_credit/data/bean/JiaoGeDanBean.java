/*
 * Holds one record as private String fields, each exposed only through a plain getter and setter
 * that read or write the field unchanged. Nothing here validates, converts or relates fields, so
 * values named as prices, amounts, balances, fares, fees, dates and times all stay as text, and
 * null stays null through the getter. Code-and-name pairs are stored independently: entrust_bs
 * with entrust_bs_name, money_type with money_type_name, and exchange_type with
 * exchange_type_name. The class has no static or shared state, so separate instances never affect
 * one another.
 */
package com.jalvirex.android.trade_credit.data.bean;

public class JiaoGeDanBean {
    /**
     * Kept apart from business_price; the two are separate strings and nothing here compares them
     * or derives one from the other.
     */
    private String orderprice;
    private String remark;
    private String money_type;
    private String exchange_type;
    private String stock_code;
    private String position_str;
    /**
     * post_amount and post_balance sit beside occur_amount and occur_balance with no arithmetic
     * tying them, so a record whose values do not add up is held without complaint.
     */
    private String post_amount;
    /**
     * fare0, fare1, fare2 and other_fare are four separate strings declared out of numeric order.
     * No total is stored, so any sum must parse each one and decide how to treat null or empty
     * values.
     */
    private String fare2;
    private String stock_account;
    /**
     * report_no, business_no and entrust_no are separate identifier strings; nothing checks
     * uniqueness, so duplicates across instances go unnoticed.
     */
    private String report_no;
    private String fare0;
    private String stock_name;
    private String entrust_bs_name;
    private String fare1;
    /**
     * business_date, business_time, report_time and init_date are unchecked text. Comparing them
     * as strings orders them correctly only if every value uses the same fixed-width layout.
     */
    private String business_date;
    /**
     * entrust_bs and entrust_bs_name are written by separate setters; changing the code does not
     * refresh the name, so both must be set together to stay in step.
     */
    private String entrust_bs;
    private String money_type_name;
    private String seat_no;
    private String business_name;
    private String business_time;
    private String business_no;
    private String exchange_type_name;
    private String business_balance;
    private String entrust_no;
    private String post_balance;
    private String report_time;
    private String occur_balance;
    private String business_price;
    private String occur_amount;
    private String other_fare;
    private String init_date;
    /**
     * fee_sxf and fee_jygf are stored with no link to the fare fields above, and neither is added
     * into any of them.
     */
    private String fee_sxf;
    private String fee_jygf;

    /**
     * Returns the field as is, null included; none of the getters in this class substitute a
     * default the way the two null-safe getters in HeYueZhanQiShenQingTongGuoHeYueBean do.
     */
    public String getOrderprice() {
        return orderprice;
    }

    public void setOrderprice(String orderprice) {
        this.orderprice = orderprice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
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

    public String getPost_amount() {
        return post_amount;
    }

    public void setPost_amount(String post_amount) {
        this.post_amount = post_amount;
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

    public String getEntrust_bs_name() {
        return entrust_bs_name;
    }

    public void setEntrust_bs_name(String entrust_bs_name) {
        this.entrust_bs_name = entrust_bs_name;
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

    public String getMoney_type_name() {
        return money_type_name;
    }

    public void setMoney_type_name(String money_type_name) {
        this.money_type_name = money_type_name;
    }

    public String getSeat_no() {
        return seat_no;
    }

    public void setSeat_no(String seat_no) {
        this.seat_no = seat_no;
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

    public String getBusiness_no() {
        return business_no;
    }

    public void setBusiness_no(String business_no) {
        this.business_no = business_no;
    }

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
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

    public String getPost_balance() {
        return post_balance;
    }

    public void setPost_balance(String post_balance) {
        this.post_balance = post_balance;
    }

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public String getOccur_balance() {
        return occur_balance;
    }

    public void setOccur_balance(String occur_balance) {
        this.occur_balance = occur_balance;
    }

    public String getBusiness_price() {
        return business_price;
    }

    public void setBusiness_price(String business_price) {
        this.business_price = business_price;
    }

    public String getOccur_amount() {
        return occur_amount;
    }

    public void setOccur_amount(String occur_amount) {
        this.occur_amount = occur_amount;
    }

    public String getOther_fare() {
        return other_fare;
    }

    public void setOther_fare(String other_fare) {
        this.other_fare = other_fare;
    }

    public String getInit_date() {
        return init_date;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

    public String getFee_sxf() {
        return fee_sxf;
    }

    public void setFee_sxf(String fee_sxf) {
        this.fee_sxf = fee_sxf;
    }

    public String getFee_jygf() {
        return fee_jygf;
    }

    public void setFee_jygf(String fee_jygf) {
        this.fee_jygf = fee_jygf;
    }
}
