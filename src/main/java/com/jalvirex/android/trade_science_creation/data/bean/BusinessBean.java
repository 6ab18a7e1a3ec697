/*
 * Plain data holder for one trade record: thirty string fields, each with a getter that returns
 * the stored value and a setter that stores it without checks or conversion. Nothing is computed
 * here, so quantities, prices, amounts and fees stay text, and callers parse them and decide what
 * an empty or null value means. Every field is null until its setter is called. The accessor names
 * keep the fields' underscores, as in getBusiness_no, so tools that map by bean property name see
 * those same names.
 */
package com.jalvirex.android.trade_science_creation.data.bean;

public class BusinessBean {

    /**
     * There is no explicit constructor, so the implicit no-argument one leaves every field null
     * and an instance is filled only through the setters.
     */
    private  String business_no;           //成交编号
    private  String entrust_state_name;     //委托状态文本
    private  String entrust_time;          //委托时间
    private  String entrust_date;          //委托日期
    private  String business_time;         //成交时间
    private  String business_date;         //成交日期
    /**
     * Quantities are held as text, so comparing entrust_amount with business_amount needs both
     * parsed first; compared as strings, "100" sorts before "20".
     */
    private  String entrust_amount;      //委托数量
    private  String entrust_price;         //委托价格
    private  String entrust_type_name;     //委托类别文本
    /**
     * The direction code here and its display text in entrust_bs_name are set separately, and
     * nothing keeps the two in agreement.
     */
    private  String entrust_bs;            //委托买卖类别
    /**
     * Like the direction, the status code and real_status_name are independent fields; setting one
     * does not update the other.
     */
    private  String real_status;           //实际状态
    private  String entrust_type;           //委托方式
    private  String exchange_type;         //交易所类别
    private  String business_amount;    //成交数量
    /**
     * Stored and returned exactly as received; this class does not read or interpret its contents.
     */
    private  String position_str;        //定位串
    private  String real_status_name;     //实际状态文本
    private  String exchange_type_name;    //交易市场文本
    /**
     * Held as text and never derived here, so nothing checks that it matches business_price times
     * business_amount.
     */
    private  String business_balance;    //成交金额
    private  String entrust_name;         //委托类别名称
    private  String entrust_no;           //委托编号
    private  String real_type_name;        //委托方式文本
    /**
     * The three fee fields, fare0, fare1 and fare2, are separate strings; any total fee has to be
     * parsed and summed by the caller.
     */
    private  String fare2;                 //印花税
    private  String report_no;             //申报号
    private  String stock_account;        //股东代码
    private  String stock_name;           //股票名称
    private  String business_price;       //成交均价
    private  String  fare0;               //佣金
    private  String  stock_code;           //股票代码
    private  String fare1;                 //过户费
    private  String entrust_bs_name;       //委托买入卖出委托方向文本

    /**
     * Getters return the stored reference as is, or null if the matching setter was never called.
     */
    public String getBusiness_no() {
        return business_no;
    }

    /**
     * Setters store the argument without trimming or validation; passing null clears the field.
     */
    public void setBusiness_no(String business_no) {
        this.business_no = business_no;
    }

    public String getEntrust_state_name() {
        return entrust_state_name;
    }

    public void setEntrust_state_name(String entrust_state_name) {
        this.entrust_state_name = entrust_state_name;
    }

    public String getEntrust_time() {
        return entrust_time;
    }

    public void setEntrust_time(String entrust_time) {
        this.entrust_time = entrust_time;
    }

    public String getEntrust_date() {
        return entrust_date;
    }

    public void setEntrust_date(String entrust_date) {
        this.entrust_date = entrust_date;
    }

    public String getEntrust_amount() {
        return entrust_amount;
    }

    public void setEntrust_amount(String entrust_amount) {
        this.entrust_amount = entrust_amount;
    }

    public String getEntrust_price() {
        return entrust_price;
    }

    public void setEntrust_price(String entrust_price) {
        this.entrust_price = entrust_price;
    }

    public String getEntrust_type_name() {
        return entrust_type_name;
    }

    public void setEntrust_type_name(String entrust_type_name) {
        this.entrust_type_name = entrust_type_name;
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

    public String getReal_status() {
        return real_status;
    }

    public void setReal_status(String real_status) {
        this.real_status = real_status;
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

    public String getBusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }

    public String getPosition_str() {
        return position_str;
    }

    public void setPosition_str(String position_str) {
        this.position_str = position_str;
    }

    public String getReal_status_name() {
        return real_status_name;
    }

    public void setReal_status_name(String real_status_name) {
        this.real_status_name = real_status_name;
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

    public String getReal_type_name() {
        return real_type_name;
    }

    public void setReal_type_name(String real_type_name) {
        this.real_type_name = real_type_name;
    }

    public String getFare2() {
        return fare2;
    }

    public void setFare2(String fare2) {
        this.fare2 = fare2;
    }

    public String getReport_no() {
        return report_no;
    }

    public void setReport_no(String report_no) {
        this.report_no = report_no;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getFare0() {
        return fare0;
    }

    public void setFare0(String fare0) {
        this.fare0 = fare0;
    }

    public String getBusiness_price() {
        return business_price;
    }

    public void setBusiness_price(String business_price) {
        this.business_price = business_price;
    }

    public String getFare1() {
        return fare1;
    }

    public void setFare1(String fare1) {
        this.fare1 = fare1;
    }

    public String getEntrust_bs_name() {
        return entrust_bs_name;
    }

    public void setEntrust_bs_name(String entrust_bs_name) {
        this.entrust_bs_name = entrust_bs_name;
    }

}
