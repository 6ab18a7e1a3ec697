/*
 * Holds one asset record as private String fields, each with a plain getter and setter. Balances
 * and values are text, null until set, and none is derived from another, so totals or checks such
 * as comparing enable_balance with current_balance happen in the caller after parsing.
 */
package com.jalvirex.android.hksc.data.bean;

/**
 * 资产查询字段,所有字段为包含所有货币类型数据字段
 */
public class HKSCAssetsBean {
    /**
     * 资产
     */
    private String assert_val;

    /**
     * 当前余额
     */
    private String current_balance;

    /**
     * 可用金额(包含透支)
     */
    private String enable_balance;

    /**
     * 港股可取金额
     */
    private String fetch_cash;

    /**
     * 冻结金额
     */
    private String frozen_balance;

    /**
     * 最新市值
     */
    private String market_val;

    /**
     * 货币类型
     */
    private String money_type;

    /**
     * 货币类型名称
     */
    private String money_type_name;

    /**
     * 产品状态
     * 0	正常状态
     * 1	停用状态
     * 9	待删除状态
     */
    private String product_status;

    /**
     * Carries no label; it is plain text like the other balances and is not summed from them.
     */
    private String total_income_balance;

    //可取资金
    private String fetch_balance;

    /**
     * The field keeps the assert_val spelling, and its getter and setter follow it; no arithmetic
     * links it to market_val or current_balance.
     */
    public String getAssert_val() {
        return assert_val;
    }

    public void setAssert_val(String assert_val) {
        this.assert_val = assert_val;
    }

    public String getCurrent_balance() {
        return current_balance;
    }

    public void setCurrent_balance(String current_balance) {
        this.current_balance = current_balance;
    }

    /**
     * enable_balance, fetch_cash and fetch_balance are three separate fields; each getter returns
     * only its own, so one being null says nothing about the others.
     */
    public String getEnable_balance() {
        return enable_balance;
    }

    public void setEnable_balance(String enable_balance) {
        this.enable_balance = enable_balance;
    }

    public String getFetch_cash() {
        return fetch_cash;
    }

    public void setFetch_cash(String fetch_cash) {
        this.fetch_cash = fetch_cash;
    }

    public String getFrozen_balance() {
        return frozen_balance;
    }

    public void setFrozen_balance(String frozen_balance) {
        this.frozen_balance = frozen_balance;
    }

    public String getMarket_val() {
        return market_val;
    }

    public void setMarket_val(String market_val) {
        this.market_val = market_val;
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

    /**
     * Returns the raw code; the field comment lists 0, 1 and 9, but the setter accepts any string,
     * including null or one outside that list.
     */
    public String getProduct_status() {
        return product_status;
    }

    public void setProduct_status(String product_status) {
        this.product_status = product_status;
    }

    public String getTotal_income_balance() {
        return total_income_balance;
    }

    public void setTotal_income_balance(String total_income_balance) {
        this.total_income_balance = total_income_balance;
    }

    public String getFetch_balance() {
        return fetch_balance;
    }

    public void setFetch_balance(String fetch_balance) {
        this.fetch_balance = fetch_balance;
    }
}
