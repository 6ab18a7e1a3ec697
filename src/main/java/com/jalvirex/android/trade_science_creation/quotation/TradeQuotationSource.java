/*
 * Declares the operations that each quotation source provides: fuzzy stock search and single or
 * batch five-level quotes, each returned as a Flowable. TradeQuotationHelper holds one
 * implementation and delegates to it.
 */
package com.jalvirex.android.trade_science_creation.quotation;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface TradeQuotationSource {
    Flowable<List<StockFuzzyBean>> queryStockFuzzy(String keyword, String field, String localCode);
    Flowable<StockWudangBean> queryStockWudang(int type, String code, String localCode);
    Flowable<StockWudangBean> queryBatchStockWudang(String field, String code, String localCode);
    Flowable<List<StockWudangBean>> queryBatchStockWudang(String type, HashMap<String, String> mapStockCode);
}
