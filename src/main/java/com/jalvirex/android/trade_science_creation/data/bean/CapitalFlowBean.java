/*
 * Plain data holder for one fund-flow entry: eleven string fields, each with a getter and a setter
 * that return or store the value unchanged. Dates, times and money amounts stay text and nothing
 * is derived here, so callers parse them and handle null, which every field holds until set.
 */
package com.jalvirex.android.trade_science_creation.data.bean;

public class CapitalFlowBean {

    /**
     * Date and time are kept in separate fields, occur_date and occur_time; combining them into
     * one moment is left to the caller.
     */
    private String occur_date;    // 发生日期
    private String remark;       // 摘要
    /**
     * Outgoing and incoming amounts are separate fields that the class never nets, so a signed
     * change has to be computed by the caller, for example income "50.00" with pay "0.00" gives
     * +50.00.
     */
    private String pay_balance;   // 支出金额
    private String money_type_name;   // 币种名字
    private String money_type; // 币种
    private String income_balance; // 收入金额

    private String fund_account;     // 资金账号
    /**
     * Stored as given, not recomputed from pay_balance and income_balance.
     */
    private String fund_balance;   // 资金余额
    private String occur_time;     // 发生时间
    private String position_str;    // 定位串
    private String serial_no;      // 流水号

    public String getOccur_date() {
        return occur_date;
    }

    public void setOccur_date(String occur_date) {
        this.occur_date = occur_date;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPay_balance() {
        return pay_balance;
    }

    public void setPay_balance(String pay_balance) {
        this.pay_balance = pay_balance;
    }

    public String getMoney_type_name() {
        return money_type_name;
    }

    public void setMoney_type_name(String money_type_name) {
        this.money_type_name = money_type_name;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getIncome_balance() {
        return income_balance;
    }

    public void setIncome_balance(String income_balance) {
        this.income_balance = income_balance;
    }

    public String getFund_account() {
        return fund_account;
    }

    public void setFund_account(String fund_account) {
        this.fund_account = fund_account;
    }

    public String getFund_balance() {
        return fund_balance;
    }

    public void setFund_balance(String fund_balance) {
        this.fund_balance = fund_balance;
    }

    public String getOccur_time() {
        return occur_time;
    }

    public void setOccur_time(String occur_time) {
        this.occur_time = occur_time;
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
}
