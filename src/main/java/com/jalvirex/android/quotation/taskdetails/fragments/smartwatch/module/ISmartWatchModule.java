package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.module;

import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: ISmartWatchModule
 */

public interface ISmartWatchModule<T> {
    /**
     * 注册智能盯盘
     *
     * @param paramMap
     * @return Flowable<ResponseBean>
     */
    Flowable registerSmartWatch(Map<String, ?> paramMap);

    /**
     * 注册智能投顾
     *
     * @param paramMap
     * @return Flowable<ResponseBean>
     */
    Flowable registerInfoSmartWatch(Map<String, ?> paramMap);
    /**
     * 查询智能盯盘
     *
     * @param paramMap
     * @return Flowable<List<T>>
     */
    Flowable<List<T>> querySmartWatch(Map<String, ?> paramMap);

    /**
     * 智能投顾综合得分
     *
     * @param paramMap
     * @return Flowable<String>
     */

    Flowable<String> queryInfoFraction(Map<String, ?> paramMap);

    /**
     * 删除智能盯盘
     *
     * @param paramMap
     * @return Flowable<ResponseBean>
     */
    Flowable deleteSmartWatch(Map<String, ?> paramMap);

    /**
     * 修改智能盯盘
     *
     * @param paramMap
     * @return Flowable
     */
    Flowable editSmartWatch(Map<String, ?> paramMap);

    /**
     * 获取当前股票的行情信息
     *
     * @param stockMarket 市场
     * @param stockCode   代码
     * @param stockType   类型
     * @param fields      传入字段
     * @return Flowable<StockFieldBean[]>
     */
    Flowable<StockFieldBean[]> getStockData(String stockMarket, String stockCode, String stockType, int[] fields);


    /**
     * 获取当前股票的行情信息
     *
     * @param stockMarketCodes 股票的: SH600570|SZ600570
     * @return Flowable<List<T>>
     */
    Flowable<List<T>> getStockData(String stockMarketCodes);


}
