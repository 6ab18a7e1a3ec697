/*
 * Checked exception that carries the StockFuzzyBean involved alongside its message, so a handler
 * can read the matched search item back through getStockFuzzy or replace it with setStockFuzzy.
 */
package com.jalvirex.android.trade_entrust.base.processor.exception;

import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;

public class NoSuchStockInQuotationException extends Exception {

    private StockFuzzyBean stockFuzzy;

    public NoSuchStockInQuotationException(String message, StockFuzzyBean stockFuzzy) {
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
