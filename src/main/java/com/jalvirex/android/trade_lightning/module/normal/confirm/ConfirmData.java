/*
 * Mutable carrier of everything the confirmation step needs: the order or cancel parameters, the
 * display account and client name, an optional tip, the page type and the rows to list. Fields
 * start null and change only through their setters, with no checks, so whoever builds an instance
 * decides which fields are filled. Callers read pageType to choose the action, and read attributes
 * in list order to build the dialog.
 */
package com.jalvirex.android.trade_lightning.module.normal.confirm;

import com.jalvirex.android.trade_lightning.module.normal.PageType;

import java.util.List;

/**
 * 确认弹框的数据：委托或撤单的全部参数，pageType 决定确认后发送委托还是撤单，
 * attributes 为弹框中逐项列出的名称与取值。
 */
public class ConfirmData {

    private String stock_name;    // 证券名称
    private String stock_code;    // 证券代码
    /**
     * Display text that is separate from stock_account, so the dialog can show one account while
     * the request uses the other.
     */
    private String account;    // 显示的账号
    private String client_name;    // 客户姓名
    private String stock_account;    // 股东账号
    private String exchange_type;    // 交易市场
    /**
     * Holds whatever code the builder stores; this class neither maps nor checks it.
     */
    private String entrust_bs;    // 委托方向（买卖或市价委托类型）
    private String entrust_amount;    // 委托数量
    private String entrust_price;    // 委托价格
    private String protect_price;    // 保护限价，科创板市价委托时填
    private String entrust_no;    // 委托编号，撤单时填
    private String tip;    // 风险提示，空时不显示
    /**
     * Null until setPageType is called; a reader branching on it must handle the unset case.
     */
    private PageType pageType;
    /**
     * The list is kept by reference, so changes the caller makes after setAttributes show up here.
     */
    private List<ConfirmAttribute> attributes;

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getEntrust_bs() {
        return entrust_bs;
    }

    public void setEntrust_bs(String entrust_bs) {
        this.entrust_bs = entrust_bs;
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

    public String getProtect_price() {
        return protect_price;
    }

    public void setProtect_price(String protect_price) {
        this.protect_price = protect_price;
    }

    public String getEntrust_no() {
        return entrust_no;
    }

    public void setEntrust_no(String entrust_no) {
        this.entrust_no = entrust_no;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Returns the stored enum value with no default.
     */
    public PageType getPageType() {
        return pageType;
    }

    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    public List<ConfirmAttribute> getAttributes() {
        return attributes;
    }

    /**
     * Stores the caller's list itself, not a copy; null is accepted and stays null.
     */
    public void setAttributes(List<ConfirmAttribute> attributes) {
        this.attributes = attributes;
    }
}
