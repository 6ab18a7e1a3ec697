/*
 * Holds one delivery-order record as private String fields, each reached through a plain getter
 * and setter with no other logic. Amounts, prices, fees, rates and dates are all kept as text, so
 * callers that need numbers must parse them and handle null, which each field holds until its
 * setter runs. No field is derived from another, checked or defaulted, so setters may run in any
 * order and a later call simply replaces the earlier value. Six fields are declared after the
 * accessors at the end of the class, and that placement has no effect on behaviour.
 */
package com.jalvirex.android.hksc.data.bean;

/**
 * 所有字段包含所有港币类型下的全部字段
 */
public class DeliveryOrderQueryBean {
    /**
     * 报单号
     */
    private String report_no;

    /**
     * 报单时间
     */
    private String report_time;

    /**
     * 交易板块代码
     */
    private String exchange_type;

    /**
     * 交易板块名称
     */
    private String exchange_type_name;

    /**
     * 委托编号
     */
    private String entrust_no;

    /**
     * 客户代码
     */
    private String client_id;

    /**
     * 客户姓名
     */
    private String client_name;

    /**
     * 资金帐号
     */
    private String fund_account;

    /**
     * 股东代码
     */
    private String stock_account;

    /**
     * 股票代码
     */
    private String stock_code;

    /**
     * 股票名称
     */
    private String stock_name;

    /**
     * 委托方向
     */
    private String entrust_bs;

    /**
     * 委托方向名称
     */
    private String entrust_name;

    /**
     * 委托日期
     */
    private String entrust_date;

    /**
     * 委托方式
     */
    private String entrust_way;

    /**
     * 成交数量
     */
    private String business_amount;

    /**
     * 成交价格
     */
    private String business_price;

    /**
     * 业务标志
     */
    private String business_flag;

    /**
     * 经纪佣金
     */
    private String fare0;

    /**
     * 印花税
     */
    private String fare1;

    /**
     * 其他费用
     */
    private String farex;

    /**
     * 交易所交易费
     */
    private String fare2;

    /**
     * 证券交易费(SFC)
     */
    private String fare3;

    /**
     * 标准佣金
     */
    private String standard_fare0;

    /**
     * 清算金额
     */
    private String clear_balance;

    /**
     * Carries no label; like the labelled fee fields it is plain text left null until
     * setClear_fare0 runs, and nothing here ties it to clear_balance or fare0.
     */
    private String clear_fare0;

    /**
     * 发生数量
     */
    private String occur_amount;

    /**
     * 成交金额
     */
    private String business_balance;

    /**
     * Unlabelled and separate from business_id, which carries the 成交编号 label; the two are stored
     * and read independently, so filling one never fills the other.
     */
    private String business_no;

    /**
     * 成交编号
     */
    private String business_id;

    /**
     * 报单席位号
     */
    private String seat_no;

    /**
     * 汇率(对人民币)
     */
    private String exchange_rate;


    /**
     * 人民币印花税
     */
    private String exchange_fare1;

    /**
     * 人民币港交所交易费
     */
    private String exchange_fare2;

    /**
     * 证监会征费
     */
    private String exchange_fare3;

    /**
     * 证券交易费
     */
    private String exchange_fare4;

    /**
     * 财汇局交易征费
     */
    private String exchange_fare5;

    /**
     * 结算费
     */
    private String exchange_fare6;

    /**
     * 人民币其他费用
     */
    private String exchange_farex;


    /**
     * 人民币经纪佣金
     */
    private String exchange_fare0;

    /**
     * 其他费用
     */
    private String exchange_fare;

    /**
     * 未成交标志
     */
    private String uncome_flag;

    /**
     * 货币类型
     */
    private String money_type;

    /**
     * 货币类型名称
     */
    private String money_type_name;

    /**
     * 日期返还
     */
    private String date_back;

    /**
     * 定位串
     */
    private String position_str;

    /**
     * 经纪佣金
     */
    private String brokerage;

    /**
     * 更新日期
     */
    private String init_date;

    /**
     * 备注
     */
    private String remark;

    /**
     * Returns the stored text unchanged; it is not compared with fare0, so any gap between
     * standard and charged commission has to be worked out by the caller after parsing both.
     */
    public String getStandard_fare0() {
        return standard_fare0;
    }

    /**
     * Stores the reference as given, with no trimming, number check or null check; passing null
     * clears the value, and the other setters in this class behave the same way.
     */
    public void setStandard_fare0(String standard_fare0) {
        this.standard_fare0 = standard_fare0;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * money_type and money_type_name have no lookup between them, and although HkscMoneyType lists
     * code strings, nothing here checks money_type against those codes.
     */
    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    /**
     * brokerage and fare0 carry the same 经纪佣金 label but are distinct fields; this getter reads
     * only brokerage, so a record that filled fare0 alone returns null here.
     */
    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    /**
     * Returned exactly as stored; this class neither builds nor interprets the string.
     */
    public String getPosition_str() {
        return position_str;
    }

    public void setPosition_str(String position_str) {
        this.position_str = position_str;
    }

    public String getBusiness_flag() {
        return business_flag;
    }

    public void setBusiness_flag(String business_flag) {
        this.business_flag = business_flag;
    }

    public String getEntrust_way() {
        return entrust_way;
    }

    public void setEntrust_way(String entrust_way) {
        this.entrust_way = entrust_way;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getReport_no() {
        return report_no;
    }

    public void setReport_no(String report_no) {
        this.report_no = report_no;
    }

    /**
     * One of seven slots, exchange_fare0 to exchange_fare6; no total over them is kept, so a fee
     * sum must be parsed and added by the caller, which also decides how to treat null slots.
     */
    public String getExchange_fare6() {
        return exchange_fare6;
    }

    public void setExchange_fare6(String exchange_fare6) {
        this.exchange_fare6 = exchange_fare6;
    }

    public String getEntrust_date() {
        return entrust_date;
    }

    public void setEntrust_date(String entrust_date) {
        this.entrust_date = entrust_date;
    }

    public String getExchange_fare3() {
        return exchange_fare3;
    }

    public void setExchange_fare3(String exchange_fare3) {
        this.exchange_fare3 = exchange_fare3;
    }

    public String getExchange_fare2() {
        return exchange_fare2;
    }

    public void setExchange_fare2(String exchange_fare2) {
        this.exchange_fare2 = exchange_fare2;
    }

    public String getExchange_fare5() {
        return exchange_fare5;
    }

    public void setExchange_fare5(String exchange_fare5) {
        this.exchange_fare5 = exchange_fare5;
    }

    public String getExchange_fare4() {
        return exchange_fare4;
    }

    public void setExchange_fare4(String exchange_fare4) {
        this.exchange_fare4 = exchange_fare4;
    }

    public String getSeat_no() {
        return seat_no;
    }

    public void setSeat_no(String seat_no) {
        this.seat_no = seat_no;
    }

    public String getExchange_fare1() {
        return exchange_fare1;
    }

    public void setExchange_fare1(String exchange_fare1) {
        this.exchange_fare1 = exchange_fare1;
    }

    /**
     * The quantity comes back as text; parsing it with Integer.parseInt or new BigDecimal throws
     * on null or an empty string, so check before converting.
     */
    public String getBusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }

    public String getExchange_fare0() {
        return exchange_fare0;
    }

    public void setExchange_fare0(String exchange_fare0) {
        this.exchange_fare0 = exchange_fare0;
    }

    /**
     * farex and exchange_fare share the 其他费用 label, and exchange_farex carries the 人民币 one; each
     * getter returns only its own field.
     */
    public String getFarex() {
        return farex;
    }

    public void setFarex(String farex) {
        this.farex = farex;
    }

    public String getBusiness_no() {
        return business_no;
    }

    public void setBusiness_no(String business_no) {
        this.business_no = business_no;
    }

    /**
     * business_time is declared below the accessors; Java lets a method use a field declared later
     * in its class, so this getter works the same as one placed after the field.
     */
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

    /**
     * Reads another late-declared field, as do the accessors for business_type, business_name,
     * post_amount and order_id; a new field may go in either place without changing behaviour.
     */
    public String getPost_balance() {
        return post_balance;
    }

    public void setPost_balance(String post_balance) {
        this.post_balance = post_balance;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    /**
     * Price text as stored; no product is checked, so amount 200 and price 3.50 may arrive with
     * any business_balance, not necessarily 700.00, and this class keeps whatever was set.
     */
    public String getBusiness_price() {
        return business_price;
    }

    public void setBusiness_price(String business_price) {
        this.business_price = business_price;
    }

    /**
     * Holds whatever text was last set; nothing here computes it from business_balance or the fee
     * fields.
     */
    public String getClear_balance() {
        return clear_balance;
    }

    public void setClear_balance(String clear_balance) {
        this.clear_balance = clear_balance;
    }

    public String getOccur_amount() {
        return occur_amount;
    }

    public void setOccur_amount(String occur_amount) {
        this.occur_amount = occur_amount;
    }

    public String getClear_fare0() {
        return clear_fare0;
    }

    public void setClear_fare0(String clear_fare0) {
        this.clear_fare0 = clear_fare0;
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

    /**
     * order_id, entrust_no and report_no are three separate fields; none is filled from another,
     * so code that matches records by one of them must read that exact getter.
     */
    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPost_amount() {
        return post_amount;
    }

    public void setPost_amount(String post_amount) {
        this.post_amount = post_amount;
    }

    public String getExchange_fare() {
        return exchange_fare;
    }

    public void setExchange_fare(String exchange_fare) {
        this.exchange_fare = exchange_fare;
    }

    public String getInit_date() {
        return init_date;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getFund_account() {
        return fund_account;
    }

    public void setFund_account(String fund_account) {
        this.fund_account = fund_account;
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

    public String getFare3() {
        return fare3;
    }

    public void setFare3(String fare3) {
        this.fare3 = fare3;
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

    public String getFare1() {
        return fare1;
    }

    public void setFare1(String fare1) {
        this.fare1 = fare1;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    /**
     * Flag text as stored; the class attaches no meaning to its values and no other accessor
     * consults it.
     */
    public String getUncome_flag() {
        return uncome_flag;
    }

    public void setUncome_flag(String uncome_flag) {
        this.uncome_flag = uncome_flag;
    }

    /**
     * The rate is text, and nothing here recomputes the exchange_fare fields from it, so setting a
     * new rate leaves those amounts as they were.
     */
    public String getExchange_rate() {
        return exchange_rate;
    }

    public void setExchange_rate(String exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    /**
     * entrust_bs and entrust_name are set separately, so updating only one of them leaves the pair
     * out of step.
     */
    public String getEntrust_bs() {
        return entrust_bs;
    }

    public void setEntrust_bs(String entrust_bs) {
        this.entrust_bs = entrust_bs;
    }

    public String getExchange_farex() {
        return exchange_farex;
    }

    public void setExchange_farex(String exchange_farex) {
        this.exchange_farex = exchange_farex;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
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

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    /**
     * Returned as stored; no date format is checked, and the same holds for entrust_date,
     * report_time and init_date.
     */
    public String getDate_back() {
        return date_back;
    }

    public void setDate_back(String date_back) {
        this.date_back = date_back;
    }

    public String getMoney_type_name() {
        return money_type_name;
    }

    public void setMoney_type_name(String money_type_name) {
        this.money_type_name = money_type_name;
    }

    /**
     * 业务类型
     */
    private String business_type;

    /**
     * 业务名称
     */
    private String business_name;

    /**
     * 成交时间
     */
    private String business_time;

    /**
     * 交易后余额
     */
    private String post_balance;

    /**
     * 交易后数量
     */
    private String post_amount;

    /**
     * 订单编号
     */
    private String order_id;
}
