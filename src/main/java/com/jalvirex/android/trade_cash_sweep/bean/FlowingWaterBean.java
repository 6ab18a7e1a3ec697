/*
 * Carries one transfer record between code that fills it and code that shows it: serial number,
 * source and target fund accounts and bank names, currency code and name, amount, business date
 * and business time. Every field is a String with a plain getter and setter, and nothing is
 * parsed, checked or converted on the way in or out. A value that was never set comes back as
 * null.
 */
package com.jalvirex.android.trade_cash_sweep.bean;

public class FlowingWaterBean {

    private String serial_no;
    private String fund_account_in;
    private String trans_name;
    private String fund_account_out;
    private String money_type;
    private String money_type_name;
    /**
     * The amount is kept as text, so callers must parse it before doing arithmetic or comparing
     * amounts.
     */
    private String tranamt;
    /**
     * Date and time are separate strings with no combined field, so ordering records needs both.
     */
    private String business_time;
    private String business_date;
    private String bank_name_out;
    private String bank_name_in;

    public String getTrans_name() {
        return trans_name;
    }

    public void setTrans_name(String trans_name) {
        this.trans_name = trans_name;
    }

    public String getTranamt() {
        return tranamt;
    }

    public void setTranamt(String tranamt) {
        this.tranamt = tranamt;
    }

    public String getBusiness_date() {
        return business_date;
    }

    public void setBusiness_date(String business_date) {
        this.business_date = business_date;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }

    public String getBank_name_in() {
        return bank_name_in;
    }

    public void setBank_name_in(String bank_name_in) {
        this.bank_name_in = bank_name_in;
    }

    public String getBank_name_out() {
        return bank_name_out;
    }

    public void setBank_name_out(String bank_name_out) {
        this.bank_name_out = bank_name_out;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getFund_account_in() {
        return fund_account_in;
    }

    public void setFund_account_in(String fund_account_in) {
        this.fund_account_in = fund_account_in;
    }

    public String getFund_account_out() {
        return fund_account_out;
    }

    public void setFund_account_out(String fund_account_out) {
        this.fund_account_out = fund_account_out;
    }

    public String getMoney_type_name() {
        return money_type_name;
    }

    public void setMoney_type_name(String money_type_name) {
        this.money_type_name = money_type_name;
    }

}
