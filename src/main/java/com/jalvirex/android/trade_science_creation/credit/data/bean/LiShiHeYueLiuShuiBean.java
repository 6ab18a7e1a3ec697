/*
 * Holds one flow record of contract activity as text. Each private String field is read and
 * written through a getter and setter that keep the field's underscores, as in
 * getCredit_debts_type. Nothing is parsed or checked, so every value comes back exactly as set,
 * and unset fields read as null. The occur and post fields are paired by name but never derived
 * from one another, so callers that need them to agree must set both.
 */
package com.jalvirex.android.trade_science_creation.credit.data.bean;

public class LiShiHeYueLiuShuiBean {
    /**
     * 业务日期
     */
    private String compact_date;
    /**
     * 合约编号
     */
    private String compact_id;
    /**
     * 合约类型
     */
    private String compact_type;
    /**
     * 债务种类
     */
    private String credit_debts_type;
    /**
     * 市场代码
     */
    private String exchange_type;
    /**
     * 市场代码名称
     */
    private String exchange_type_name;
    /**
     * 资金帐号
     */
    private String fund_account;
    /**
     * 合约日期
     */
    private String init_date;
    /**
     * 币种
     */
    private String money_type;
    /**
     * 币种名称
     */
    private String money_type_name;
    /**
     * 发生数量
     */
    private String occur_amount;
    /**
     * 发生金额
     */
    private String occur_balance;
    /**
     * 发生费用
     */
    private String occur_fare;
    /**
     * 发生利息
     */
    private String occur_interest;
    /**
     * 收付类型
     */
    private String pay_kind;
    /**
     * 股份持仓
     */
    private String position_str;
    /**
     * 剩余数量
     */
    private String post_amount;
    /**
     * 剩余金额
     */
    private String post_balance;
    /**
     * 剩余承担费用
     */
    private String post_fare;
    /**
     * 剩余承担利息
     */
    private String post_interest;
    /**
     * 交易流水号
     */
    private String sno;
    /**
     * 股东代码
     */
    private String stock_account;
    /**
     * 证券代码
     */
    private String stock_code;
    /**
     * 证券名称
     */
    private String stock_name;

    public String getCompact_date() {
        return compact_date;
    }

    /**
     * compact_date and init_date are separate date fields with no format check, and setting one
     * leaves the other null.
     */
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

    /**
     * credit_debts_type and compact_type are independent codes. Neither setter fills the other,
     * and this class has no name field for either code.
     */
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

    /**
     * fund_account and stock_account are separate identifiers, and neither is filled from the
     * other, so a record that needs both must have both set.
     */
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

    /**
     * For example, after setOccur_amount("300") and setPost_amount("700") the getters return "300"
     * and "700". No sum such as "1000" is stored or computed anywhere in the class.
     */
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

    /**
     * occur_fare and occur_interest stay apart from occur_balance. A total cost that includes fees
     * and interest must be added up by the caller, which parses each string and decides how to
     * treat null.
     */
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

    /**
     * pay_kind is stored as a raw code with no matching name field and no check on its value.
     */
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

    /**
     * post_fare and post_interest are set independently of occur_fare and occur_interest, so
     * reducing the remaining amounts after a payment is left to the code that fills the object.
     */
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
