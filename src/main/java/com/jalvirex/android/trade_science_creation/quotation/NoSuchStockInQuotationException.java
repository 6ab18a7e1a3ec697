/*
 * Checked exception that carries a message plus a StockFuzzyBean, which can be read or replaced
 * later through its accessors.
 */
package com.jalvirex.android.trade_science_creation.quotation;

/**
 * 说明：找不到股票  异常
 */

public class NoSuchStockInQuotationException extends Exception{

    private StockFuzzyBean stockFuzzy;
    public NoSuchStockInQuotationException(String message,StockFuzzyBean stockFuzzy) {
        super(message);
        this.stockFuzzy = stockFuzzy;
    }

    public StockFuzzyBean getStockFuzzy() {
        return stockFuzzy;
    }

    public void setStockFuzzy(StockFuzzyBean stockFuzzy) {
        this.stockFuzzy = stockFuzzy;
    }
}
