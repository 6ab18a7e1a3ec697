package com.jalvirex.android.trade_quotation.data.api;

import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;

import io.reactivex.Flowable;

import org.json.JSONObject;

/**
 * 行情http服务接口
 */

public interface TQHLHttpApi {

    /**
     * 模糊查询
     *
     * @param funcno 功能号            21007
     * @param count  需要返回的数据条数    5
     * @param q      模糊查询的关键字     600030
     * @param field  需要返回的数据字段   StockCode;StockName
     * @param version
     *               默认值:1.0
     *               1.0:查询所有股票信息
     *               1.1:查询所有股票信息,不包含沪港通，深港通
     *               1.2:查询所有股票信息：包括沪港通，深港通
     *               1.3:查询新三板股票
     *               1.4:查询创业板股票
     * @param type  股票类型:0A股,1hk港股,2us美股,3sh沪股,4sz深股
     * @param marketType    查询类型 :stockcode代码查表，stockname中文查询
     * @return
     */
    @SERVICE(funcNo = "21007")
    Flowable<JSONObject> reqStockFuzzy(@Param("funcno") String funcno, @Param("count") String count, @Param("q") String q, @Param("field") String field, @Param("version") String version, @Param("type") String type, @Param("marketType") String marketType);
    /**
     * 查询股票五档信息
     *
     * @param funcno 功能号  50000
     * @param version 版本号
     * @return
     */
    @SERVICE(funcNo = "50000")
    Flowable<JSONObject> reqStockWudang(@Param("funcno") String funcno, @Param("version") String version, @Param("stock_list") String stock_list, @Param("field") String field);

}
