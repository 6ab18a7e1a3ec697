package com.jalvirex.android.trade_quotation.data.source;

import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_quotation.data.bean.StockWudangBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 行情数据交互层接口
 */
public interface TradeQuotationSource{

    /**
     * 通过模糊查询接口获取股票信息
     *
     * @param keyString 用户输入的参数
     * @param quotationFieldType 模糊搜索的type值
     * @param market 模糊搜索的市场参数
     */
    Flowable<List<StockFuzzyBean>> queryHqStockFuzzy(String keyString, String quotationFieldType,String market);

    /**
     * 股票行情五挡接口
     *
     * @param secuCode 股票代码
     * @param secuMarket 交易市场代码
     */
    Flowable<StockWudangBean> queryHqStockWudang(String secuCode, String secuMarket);

    /**
     * 通过模糊查询接口获取股票信息---交易
     *
     * @param keyString 用户输入的参数
     * @param quotationFieldType 模糊搜索的type值
     */
    Flowable<List<StockFuzzyBean>> queryTradeStockFuzzy(String keyString, String quotationFieldType);

    /**
     * 交易接口----股票行情五挡接口
     *
     * @param secuCode 股票代码
     * @param secuMarket 交易市场代码
     */
    Flowable<StockWudangBean> queryTradeStockWudang(String secuCode, String secuMarket);

    
}
