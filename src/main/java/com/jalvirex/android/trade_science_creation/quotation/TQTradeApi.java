package com.jalvirex.android.trade_science_creation.quotation;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;

import io.reactivex.Flowable;

/**
 * 说明： 实际请求接口类
 */

public interface TQTradeApi {

    /**
     * 股票模糊查询
     */
    @SERVICE(funcNo = "380000")
    Flowable<BaseResultBean<StockFuzzyBean>> reqStockFuzzy
    (@Param("search_key") String searchKey,//查询关键字
     @Param("type") String type,//查询类型
     @Param("request_num") int requestNum,//返回数量
     @Param("is_start") boolean isStart,//是否模糊查询
     @Param("market") String market,//市场
     @Param("query_type")String queryType);

    /**
     * 证券五档盘口接口
     */
    @SERVICE(funcNo = "380001")
    Flowable<BaseResultBean<StockWudangBean>> reqStockWudang
            (@Param("stock_list") String stockList, @Param("flag") String flag);
}
