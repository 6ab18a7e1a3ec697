/*
 * Holds one new-bond row from the issue calendar, with every quote, limit and code value kept as a
 * string, plus two fields used while the user prepares a subscription: an entered quantity and a
 * selection mark. CreditApi and NormalApi return it wrapped in BaseResultBean from reqCalendar.
 * Getters return null for any field that was never set, while the two subscription fields start as
 * "" and false.
 */
package com.jalvirex.android.trade_newbond.data.bean;

/**
 * Plain mutable bean with no validation or conversion, so callers comparing prices or amounts,
 * such as high_amount against low_amount, must parse the strings themselves.
 */
public class NewBondCalendarBean {

    /**
     * 交易单位
     */
    private String buy_unit;
    /**
     * 跌停价
     */
    private String down_price;
    /**
     * 交易市场代码
     */
    private String exchange_type;

    /**
     * 交易市场
     */
    private String exchange_type_name;
    /**
     * 最高可买
     */
    private String high_amount;
    /**
     * 发行日期
     */
    private String issue_date;
    /**
     * 最新价格
     */
    private String last_price;
    /**
     * 最低可买
     */
    private String low_amount;
    /**
     * 币种
     */
    private String money_type;
    /**
     * 面值
     */
    private String par_value;
    /**
     * 价格步长
     */
    private String price_step;
    /**
     * 代码状态
     */
    private String stkcode_status;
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
    /**
     * 证券类型代码
     */
    private String stock_type;
    /**
     * 持仓单位
     */
    private String store_unit;
    /**
     * 涨停价
     */
    private String up_price;

    /**
     * 申购用属性
     */
    private String entrustAmount = "";//委托数量
    /**
     * The accessors are isChecked and setChecked, so bean-style tools see this as the property
     * "checked", not "isChecked".
     */
    private boolean isChecked = false;//是否被选中

    public String getBuy_unit() {
        return buy_unit;
    }

    public void setBuy_unit(String buy_unit) {
        this.buy_unit = buy_unit;
    }

    public String getDown_price() {
        return down_price;
    }

    public void setDown_price(String down_price) {
        this.down_price = down_price;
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

    public String getHigh_amount() {
        return high_amount;
    }

    public void setHigh_amount(String high_amount) {
        this.high_amount = high_amount;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public String getLast_price() {
        return last_price;
    }

    public void setLast_price(String last_price) {
        this.last_price = last_price;
    }

    /**
     * Together with high_amount this gives the buy range, both as strings; the bean does not
     * compare them.
     */
    public String getLow_amount() {
        return low_amount;
    }

    public void setLow_amount(String low_amount) {
        this.low_amount = low_amount;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getPar_value() {
        return par_value;
    }

    public void setPar_value(String par_value) {
        this.par_value = par_value;
    }

    /**
     * The step is returned as stored; the bean does no rounding of prices to it.
     */
    public String getPrice_step() {
        return price_step;
    }

    public void setPrice_step(String price_step) {
        this.price_step = price_step;
    }

    public String getStkcode_status() {
        return stkcode_status;
    }

    public void setStkcode_status(String stkcode_status) {
        this.stkcode_status = stkcode_status;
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

    public String getStock_type() {
        return stock_type;
    }

    public void setStock_type(String stock_type) {
        this.stock_type = stock_type;
    }

    public String getStore_unit() {
        return store_unit;
    }

    public void setStore_unit(String store_unit) {
        this.store_unit = store_unit;
    }

    /**
     * With down_price this gives the price band; the bean does not check any price against it.
     */
    public String getUp_price() {
        return up_price;
    }

    public void setUp_price(String up_price) {
        this.up_price = up_price;
    }

    /**
     * Starts false for every new instance, so a freshly loaded row is unselected until
     * setChecked(true).
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Returns "" rather than null until a quantity is set.
     */
    public String getEntrustAmount() {
        return entrustAmount;
    }

    /**
     * Accepts any string, including null, which replaces the "" default.
     */
    public void setEntrustAmount(String entrustAmount) {
        this.entrustAmount = entrustAmount;
    }
}
