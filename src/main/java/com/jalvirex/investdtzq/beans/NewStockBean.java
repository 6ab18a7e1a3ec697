/*
 * Holds one new stock issue record as twenty-two string fields, each with a plain getter and
 * setter and no conversion between them. Prices, amounts, dates and codes all stay text, so the
 * bean never rounds or validates them, and callers parse what they need. It fulfils JSONBean's
 * abstract toString by printing all twenty-two fields in declaration order. No constructor is
 * declared, so the default one leaves every field null until it is set.
 */
package com.jalvirex.investdtzq.beans;

public class NewStockBean extends JSONBean {
    private String applyunitonline;//网上申购单位
    /**
     * issue_price is kept as text, so "10.10" stays "10.10" instead of becoming 10.1. Parse it
     * into an exact decimal type before doing money arithmetic.
     */
    private String issue_price;
    private String money_type;
    private String down_price;
    /**
     * exchange_type and exchange_type_name are set separately, and changing one does not update
     * the other. Callers must keep the two consistent.
     */
    private String exchange_type;
    private String issue_date;
    /**
     * low_amount and high_amount are not compared here. A low of "1000" above a high of "500" is
     * stored without complaint.
     */
    private String low_amount;
    private String stkcode_status;
    /**
     * store_unit and applyunitonline are independent strings. Nothing here checks an amount
     * against either unit.
     */
    private String store_unit;
    private String collect_date;//缴款时间
    /**
     * flag, like every field, accepts any string, including null or an empty string. Nothing
     * limits it to a fixed set of values.
     */
    private String flag;
    private String market;
    /**
     * now_time is only a stored string; nothing here reads the clock. It holds whatever value the
     * setter last received.
     */
    private String now_time;
    private String exchange_type_name;
    private String sub_stock_type;
    private String high_amount;//网上最高申购量
    /**
     * applymax_online and high_amount are separate fields, and no link between them is enforced.
     */
    private String applymax_online;
    private String stock_type;
    /**
     * price_step is stored as text and is never applied to any price field here.
     */
    private String price_step;
    private String stock_name;
    /**
     * par_value is text, so zeros in a value such as "1.00" are preserved exactly.
     */
    private String par_value;
    private String subscribe_code;//申购代码

    public String getApplyunitonline() {
        return applyunitonline;
    }

    public void setApplyunitonline(String applyunitonline) {
        this.applyunitonline = applyunitonline;
    }

    public String getIssue_price() {
        return issue_price;
    }

    public void setIssue_price(String issue_price) {
        this.issue_price = issue_price;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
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

    public String getIssue_date() {
        return issue_date;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public String getLow_amount() {
        return low_amount;
    }

    public void setLow_amount(String low_amount) {
        this.low_amount = low_amount;
    }

    public String getStkcode_status() {
        return stkcode_status;
    }

    public void setStkcode_status(String stkcode_status) {
        this.stkcode_status = stkcode_status;
    }

    public String getStore_unit() {
        return store_unit;
    }

    public void setStore_unit(String store_unit) {
        this.store_unit = store_unit;
    }

    public String getCollect_date() {
        return collect_date;
    }

    public void setCollect_date(String collect_date) {
        this.collect_date = collect_date;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
    }

    public String getSub_stock_type() {
        return sub_stock_type;
    }

    public void setSub_stock_type(String sub_stock_type) {
        this.sub_stock_type = sub_stock_type;
    }

    public String getHigh_amount() {
        return high_amount;
    }

    public void setHigh_amount(String high_amount) {
        this.high_amount = high_amount;
    }

    public String getApplymax_online() {
        return applymax_online;
    }

    public void setApplymax_online(String applymax_online) {
        this.applymax_online = applymax_online;
    }

    public String getStock_type() {
        return stock_type;
    }

    public void setStock_type(String stock_type) {
        this.stock_type = stock_type;
    }

    public String getPrice_step() {
        return price_step;
    }

    public void setPrice_step(String price_step) {
        this.price_step = price_step;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getPar_value() {
        return par_value;
    }

    public void setPar_value(String par_value) {
        this.par_value = par_value;
    }

    public String getSubscribe_code() {
        return subscribe_code;
    }

    public void setSubscribe_code(String subscribe_code) {
        this.subscribe_code = subscribe_code;
    }

    /**
     * Required by JSONBean's abstract declaration. Each value appears in single quotes, so a null
     * prints as 'null' and an empty string as ''.
     */
    @Override
    public String toString() {
        return "NewStockBean{" +
                "applyunitonline='" + applyunitonline + '\'' +
                ", issue_price='" + issue_price + '\'' +
                ", money_type='" + money_type + '\'' +
                ", down_price='" + down_price + '\'' +
                ", exchange_type='" + exchange_type + '\'' +
                ", issue_date='" + issue_date + '\'' +
                ", low_amount='" + low_amount + '\'' +
                ", stkcode_status='" + stkcode_status + '\'' +
                ", store_unit='" + store_unit + '\'' +
                ", collect_date='" + collect_date + '\'' +
                ", flag='" + flag + '\'' +
                ", market='" + market + '\'' +
                ", now_time='" + now_time + '\'' +
                ", exchange_type_name='" + exchange_type_name + '\'' +
                ", sub_stock_type='" + sub_stock_type + '\'' +
                ", high_amount='" + high_amount + '\'' +
                ", applymax_online='" + applymax_online + '\'' +
                ", stock_type='" + stock_type + '\'' +
                ", price_step='" + price_step + '\'' +
                ", stock_name='" + stock_name + '\'' +
                ", par_value='" + par_value + '\'' +
                ", subscribe_code='" + subscribe_code + '\'' +
                '}';
    }
}
