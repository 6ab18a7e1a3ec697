/*
 * Holds one row of trade and settlement data as text. Each field is a private String with a getter
 * and setter named after it, underscores kept, such as getEntrust_bs for entrust_bs. No method
 * converts, validates or derives a value, so prices, quantities, fees and dates come back exactly
 * as set, and any field never set reads as null. Code and name pairs, the fee fields and the occur
 * and post figures are all independent, so keeping them consistent rests with whoever fills the
 * object.
 */
package com.jalvirex.android.trade_science_creation.credit.data.bean;

public class JiaoGeDanBean {
    /**
     * 委托价格
     */
    private String orderprice;
    /**
     * 备注
     */
    private String remark;
    /**
     * 币种
     */
    private String money_type;
    /**
     * 市场代码
     */
    private String exchange_type;
    /**
     * 证券代码
     */
    private String stock_code;
    /**
     * 股份持仓
     */
    private String position_str;

    /**
     * 剩余数量
     */
    private String post_amount;


    /**
     * 协议收费2
     */
    private String fare2;

    /**
     * 股东代码
     */
    private String stock_account;
    /**
     * 申请编号 合约号
     */
    private String report_no;

    /**
     * 协议收费0
     */
    private String fare0;
    /**
     * 证券名称
     */
    private String stock_name;
    /**
     * 买卖类别名称
     */
    private String entrust_bs_name;
    /**
     * 协议收费1
     */
    private String fare1;
    /**
     * 发生日期
     */
    private String business_date;
    /**
     * 买卖标志
     */
    private String entrust_bs;
    /**
     * 币种名称
     */
    private String money_type_name;
    /**
     * 席位号
     */
    private String seat_no;
    /**
     * 业务名称
     */
    private String business_name;
    /**
     * 发生时间
     */
    private String business_time;
    /**
     * 成交编号
     */
    private String business_no;
    /**
     * 市场代码名称
     */
    private String exchange_type_name;
    /**
     * 成交金额
     */
    private String business_balance;
    /**
     * 合同编号
     */
    private String entrust_no;
    /**
     * 剩余金额
     */
    private String post_balance;
    /**
     * 申报时间
     */
    private String report_time;
    /**
     * 发生金额
     */
    private String occur_balance;
    /**
     * 成交价格
     */
    private String business_price;
    /**
     * 发生数量
     */
    private String occur_amount;
    /**
     * 协议收费5
     */
    private String other_fare;
    /**
     * 合约日期
     */
    private String init_date;
    /**
     * 协议收费3
     */
    private String fee_sxf;
    /**
     * 协议收费4
     */
    private String fee_jygf;

    public String getOrderprice() {
        return orderprice;
    }

    /**
     * orderprice and business_price are separate fields. Setting the order price does not fill in
     * business_price, which stays null until setBusiness_price runs.
     */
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

    /**
     * money_type and money_type_name are written by different setters, so setting only the code
     * leaves the name null. The same holds for exchange_type and entrust_bs and their _name
     * fields.
     */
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

    /**
     * post_amount is never reduced by occur_amount here. If occur_amount is set to "100" and
     * post_amount is never set, getPost_amount still returns null.
     */
    public void setPost_amount(String post_amount) {
        this.post_amount = post_amount;
    }

    public String getFare2() {
        return fare2;
    }

    /**
     * The fee fields fare0, fare1, fare2, fee_sxf, fee_jygf and other_fare are numbered 0 to 5 in
     * their field comments but share no naming pattern, and no method totals them. A caller that
     * wants the full fee must parse and add each one, deciding how to treat null.
     */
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

    /**
     * report_no and entrust_no are different identifiers in separate fields, and setting one does
     * not copy it into the other.
     */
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

    /**
     * business_date, business_time, report_time and init_date are kept as raw strings with no
     * format enforced. Comparing them as text orders them correctly only if every value uses the
     * same fixed-width format.
     */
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

    /**
     * business_balance is not computed from business_price and occur_amount or from any other
     * field. For example, a price of "10.00" and an amount of "200" leave business_balance null
     * unless it is set separately.
     */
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

    /**
     * occur_balance and post_balance are stored side by side with no link, like the amount pair. A
     * caller that shows both must update both.
     */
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
