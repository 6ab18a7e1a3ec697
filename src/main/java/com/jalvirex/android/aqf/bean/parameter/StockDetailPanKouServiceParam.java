/*
 * Request parameters for one stock's quote panel, naming the stock by code, market and type. All
 * three are held as text through plain getters and setters, and none of the values is checked.
 */
package com.jalvirex.android.aqf.bean.parameter;

/**
 * 个股盘口请求参数：代码、市场与类型。
 */
public class StockDetailPanKouServiceParam extends BasicServiceParameter {
    private String stockCode;
    private String stockMarket;
    private String stockType;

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
}
