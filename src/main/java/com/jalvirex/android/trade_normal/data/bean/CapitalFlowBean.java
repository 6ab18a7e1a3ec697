/*
 * Holds one item of the reqCapitalFlowList result from QueryApi as eleven String fields, each with
 * a plain getter and setter. Nothing is computed or checked: a field stays null until it is set,
 * and amounts and dates arrive as text for the caller to parse.
 */
package com.jalvirex.android.trade_normal.data.bean;

public class CapitalFlowBean {


  /**
   * Date and time are split across occur_date and occur_time; ordering items needs both, since the
   * bean offers no combined value or comparator.
   */
  private String occur_date;
  private String remark;
  /**
   * Kept as a separate string from income_balance; the bean does no arithmetic between them, so
   * any combination needs both parsed first.
   */
  private String pay_balance;
  private String money_type_name;
  /**
   * Stored independently of money_type_name; setting one never updates the other.
   */
  private String money_type;
  private String income_balance;
  private String fund_account;
  private String fund_balance;
  private String occur_time;
  private String position_str;
  private String serial_no;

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
