package com.jalvirex.android.trade_quotation;

import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_quotation.data.bean.StockWudangBean;
import com.jalvirex.android.trade_quotation.data.source.TradeQuotationSource;
import com.jalvirex.android.trade_quotation.data.source.TradeSocketHqRepository;
import com.jalvirex.android.trade_quotation.tool.TradeQuotationTransferTool;

import io.reactivex.Flowable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class TradeQuotationHelper {

    /**
     * Kept only in source, and it lists no allowed values. Nothing checks that type is one of the
     * STOCK_FUZZY_TYPE constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FuzzType{

    }

    /**
     * These values are passed as type and turned into a query field by TradeQuotationTransferTool.
     */
    public static final int     STOCK_FUZZY_TYPE_ALL            = 0;    //全部
    public static final int     STOCK_FUZZY_TYPE_NORMAL         = 1;    //不含沪港通深港通
    public static final int     STOCK_FUZZY_TYPE_HKSC           = 2;    //含沪港通深港通
    public static final int     STOCK_FUZZY_TYPE_STOCK_TRANSFER = 3;    //股转
    public static final int     STOCK_FUZZY_TYPE_GEM            = 4;    //创业板

    private TradeQuotationSource mRepository;

    /**
     * Each helper builds its own socket repository, and every query below goes through it.
     */
    public TradeQuotationHelper() {
        mRepository = new TradeSocketHqRepository();
    }

    /**
     * 模糊查询行情股票信息
     *
     * @param searchKey 查询字段
     * @param type      数据类型 {@link TradeQuotationTransferTool}
     * @return
     */
    public Flowable<List<StockFuzzyBean>> queryHqStockFuzzy(String searchKey, @FuzzType int type) {
        // An empty marketType is passed when the caller gives none.
        return queryHqStockFuzzy(searchKey, type, "");
    }

    /**
     * 模糊查询行情股票信息
     *
     * @param searchKey  查询字段
     * @param type       数据类型 {@link TradeQuotationTransferTool}
     * @param marketType 查询类型
     * @return
     */
    public Flowable<List<StockFuzzyBean>> queryHqStockFuzzy(String searchKey, @FuzzType int type, String marketType) {
        //是否沪港通和深港通，极速和通用不一致，需转换
        String quotationField = TradeQuotationTransferTool.getQuotationField(type);
        return mRepository.queryHqStockFuzzy(searchKey, quotationField, marketType);
    }

    /**
     * 查询行情股票五档信息
     *
     * @param stockCode 股票代码
     * @param market    市场
     * @return
     */
    public Flowable<StockWudangBean> queryHqStockWudang(String stockCode, String market) {
        return mRepository.queryHqStockWudang(stockCode, market);
    }

    /**
     * 查询交易股票模糊查询
     * @param searchKey 关键字
     * @param quotationField 查询字段
     * @return
     */
    public Flowable<List<StockFuzzyBean>> queryTradeStockFuzzy(String searchKey, String quotationField) {
        // Unlike queryHqStockFuzzy, quotationField is passed through unconverted.
        return mRepository.queryTradeStockFuzzy(searchKey, quotationField);
    }

    /**
     * 查询交易股票五档信息
     * @param stockCode 股票代码
     * @param market 市场
     * @return
     */
    public Flowable<StockWudangBean> queryTradeStockWudang(String stockCode, String market) {
        return mRepository.queryTradeStockWudang(stockCode, market);
    }

}
