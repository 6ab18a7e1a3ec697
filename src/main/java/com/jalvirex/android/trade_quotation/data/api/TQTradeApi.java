package com.jalvirex.android.trade_quotation.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_quotation.data.bean.StockWudangBean;

import io.reactivex.Flowable;

/**
 * 交易app相关服务接口
 */

public interface TQTradeApi {

    /**
     * 模糊查询
     *
     * @param search_key 模糊查询的关键字
     * @param type       数据类型  0:深市 1:沪市 2:全部
     * @param request_num 返回前N条记录        5
     * @param is_start  true是指定开头，false是模糊查询
     * @param market 市场
     * @return
     */
    @SERVICE(funcNo = "380000")
    Flowable<BaseResultBean<StockFuzzyBean>> reqStockFuzzy(@Param("search_key") String search_key, @Param("type") String type, @Param("request_num") int request_num, @Param("is_start") boolean is_start, @Param("market") String market);

    /**
     * 查询股票五档信息
     *
     * @param stock_list 格式：stockcode:marketcode; 如：600000:00 代表沪市股票
     * @return
     */
    @SERVICE(funcNo = "380001")
    Flowable<BaseResultBean<StockWudangBean>> reqStockWudang(@Param("stock_list") String stock_list);

}
