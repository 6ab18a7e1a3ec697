/*
 * Bundles the data passed when jumping to a trade screen: stock code, name and market, trade type
 * and subtype, buy or sell status, menu type and an isNormal flag. It is a Serializable object,
 * and every setter returns this, so a caller can build one in a single chained expression.
 */
package com.jalvirex.android.aqf.bean;

import java.io.Serializable;

/**
 * Description:交易跳转传递的数据
 */
public class JumpTradeBean implements Serializable {
    /**
     * Java serialization compares this value when reading; if a stored stream carries a different
     * value, InvalidClassException is thrown.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 股票代码
     */
    private String stockCode;

    /**
     * 股票名称
     */
    private String stockName;

    /**
     * 市场类别
     */
    private String market;

    /**
     * 交易类型
     */
    private String type;

    /**
     * 交易子类型
     */
    private String subType;

    /**
     * 交易状态(买入/卖出)
     */
    private String tradeStatus;

    /**
     * 委托类别类型
     */
    private String menuType;
    /**
     * 是否退出当前Activity
     */
    private boolean isNormal;

    public String getType() {
        return type;
    }

    /**
     * Returns this so calls chain, e.g. new
     * JumpTradeBean().setStockCode(code).setMarket(market).setType(type).
     */
    public JumpTradeBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getStockName() {
        return stockName;
    }

    public JumpTradeBean setStockName(String stockName) {
        this.stockName = stockName;
        return this;
    }

    public String getMarket() {
        return market;
    }

    public JumpTradeBean setMarket(String market) {
        this.market = market;
        return this;
    }

    public String getStockCode() {
        return stockCode;
    }

    public JumpTradeBean setStockCode(String stockCode) {
        this.stockCode = stockCode;
        return this;
    }

    public String getSubType() {
        return subType;
    }

    public JumpTradeBean setSubType(String subType) {
        this.subType = subType;
        return this;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public JumpTradeBean setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
        return this;
    }

    public String getMenuType() {
        return menuType;
    }

    public JumpTradeBean setMenuType(String menuType) {
        this.menuType = menuType;
        return this;
    }

    public boolean isNormal() {
        return isNormal;
    }

    /**
     * Sets isNormal and returns this for chaining, like the other setters.
     */
    public JumpTradeBean setNormal(boolean normal) {
        isNormal = normal;
        return this;
    }
}
