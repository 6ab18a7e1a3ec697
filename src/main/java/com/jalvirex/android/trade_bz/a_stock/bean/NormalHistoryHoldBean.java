/*
 * Holds one historical holding: a security's name and code, its income, and its buy/sell details
 * as Strings from their @JsonKey names, plus a list of child rows with no key.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import com.jalvirex.android.trade_bz.others.JsonKey;

import java.util.ArrayList;

/**
 *
 * 历史持仓
 *
 *
 */
public class NormalHistoryHoldBean extends BaseBean {
    //证券名称
    @JsonKey("stock_name")
    private String stock_name;
    //证券代码
    @JsonKey("stock_code")
    private String stock_code;
    //收益发生余额
    @JsonKey("income")
    private String income;
    //买卖明细
    @JsonKey("sale_buy_list")
    private String sale_buy_list;
    /**
     * Not bound to JSON; it stays null until setHistoryChild is called, while sale_buy_list keeps
     * the details as one unparsed string.
     */
    private ArrayList<HistoryChildBean> historyChild;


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

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getSale_buy_list() {
        return sale_buy_list;
    }

    public void setSale_buy_list(String sale_buy_list) {
        this.sale_buy_list = sale_buy_list;
    }

    public ArrayList<HistoryChildBean> getHistoryChild() {
        return historyChild;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getHistoryChild.
     */
    public void setHistoryChild(ArrayList<HistoryChildBean> historyChild) {
        this.historyChild = historyChild;
    }
}
