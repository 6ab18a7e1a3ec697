/*
 * Holds one record as private String fields, declared and accessed in alphabetical order, each
 * with a getter and setter that pass values through unchanged. Numeric-looking and date-looking
 * values are kept as text, and no getter replaces null. Fields that pair by name are never
 * computed from one another, so the setter calls decide whether they agree.
 */
package com.jalvirex.android.trade_credit.data.bean;

public class LiShiHeYueLiuShuiBean {
    /**
     * compact_date and init_date are independent text values with no format check and no ordering
     * rule between them.
     */
    private String compact_date;
    private String compact_id;
    /**
     * compact_type, credit_debts_type and pay_kind are raw codes with no paired name field in this
     * class, unlike exchange_type and money_type below.
     */
    private String compact_type;
    private String credit_debts_type;
    private String exchange_type;
    private String exchange_type_name;
    /**
     * fund_account and stock_account are both kept as given; nothing here checks that they belong
     * together.
     */
    private String fund_account;
    private String init_date;
    private String money_type;
    private String money_type_name;
    /**
     * occur_amount, occur_balance, occur_fare and occur_interest pair by name with post_amount,
     * post_balance, post_fare and post_interest, but the class links no pair, so consistency
     * between them rests with whoever sets them.
     */
    private String occur_amount;
    private String occur_balance;
    private String occur_fare;
    private String occur_interest;
    private String pay_kind;
    private String position_str;
    private String post_amount;
    private String post_balance;
    private String post_fare;
    private String post_interest;
    /**
     * Stored as plain text like compact_id; neither is checked for uniqueness across instances.
     */
    private String sno;
    private String stock_account;
    private String stock_code;
    private String stock_name;

    /**
     * Every accessor below is a direct read or write of one field, so an unset field reads back as
     * null.
     */
    public String getCompact_date() {
        return compact_date;
    }

    public void setCompact_date(String compact_date) {
        this.compact_date = compact_date;
    }

    public String getCompact_id() {
        return compact_id;
    }

    public void setCompact_id(String compact_id) {
        this.compact_id = compact_id;
    }

    public String getCompact_type() {
        return compact_type;
    }

    public void setCompact_type(String compact_type) {
        this.compact_type = compact_type;
    }

    public String getCredit_debts_type() {
        return credit_debts_type;
    }

    public void setCredit_debts_type(String credit_debts_type) {
        this.credit_debts_type = credit_debts_type;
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

    public String getFund_account() {
        return fund_account;
    }

    public void setFund_account(String fund_account) {
        this.fund_account = fund_account;
    }

    public String getInit_date() {
        return init_date;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getMoney_type_name() {
        return money_type_name;
    }

    public void setMoney_type_name(String money_type_name) {
        this.money_type_name = money_type_name;
    }

    public String getOccur_amount() {
        return occur_amount;
    }

    public void setOccur_amount(String occur_amount) {
        this.occur_amount = occur_amount;
    }

    public String getOccur_balance() {
        return occur_balance;
    }

    public void setOccur_balance(String occur_balance) {
        this.occur_balance = occur_balance;
    }

    public String getOccur_fare() {
        return occur_fare;
    }

    public void setOccur_fare(String occur_fare) {
        this.occur_fare = occur_fare;
    }

    public String getOccur_interest() {
        return occur_interest;
    }

    public void setOccur_interest(String occur_interest) {
        this.occur_interest = occur_interest;
    }

    public String getPay_kind() {
        return pay_kind;
    }

    public void setPay_kind(String pay_kind) {
        this.pay_kind = pay_kind;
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

    public String getPost_balance() {
        return post_balance;
    }

    public void setPost_balance(String post_balance) {
        this.post_balance = post_balance;
    }

    public String getPost_fare() {
        return post_fare;
    }

    public void setPost_fare(String post_fare) {
        this.post_fare = post_fare;
    }

    public String getPost_interest() {
        return post_interest;
    }

    public void setPost_interest(String post_interest) {
        this.post_interest = post_interest;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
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
}
