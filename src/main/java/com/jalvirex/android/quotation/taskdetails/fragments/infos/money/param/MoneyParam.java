/*
 * Plain holder of four string parameters with getters and setters. All start null, and nothing
 * checks or converts them, so the caller supplies each value already formatted as text.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.money.param;

/**
 * 资金流向请求的参数
 */
public class MoneyParam {

    private String stockCode;
    private String stockMarket;
    private String stockType;
    /**
     * A single string, so several fields must be joined into one value by the caller.
     */
    private String fieldList; // 请求的字段

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockMarket() {
        return stockMarket;
    }

    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public String getFieldList() {
        return fieldList;
    }

    public void setFieldList(String fieldList) {
        this.fieldList = fieldList;
    }
}
