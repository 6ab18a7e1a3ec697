package com.jalvirex.android.trade_quotation.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_quotation.data.bean.StockWudangBean;

import io.reactivex.Flowable;

import org.json.JSONObject;

/**
 * 行情socket服务接口
 */

public interface TQSocketHQApi {

    /**
     * 模糊查询
     *
     * @param funcno   功能号                    26100
     * @param count   需要返回的数据条数：        5
     * @param q      模糊查询的关键字：           600030
     * @param  field 需要返回的数据字段：        StockCode;StockName
     * @param  version 版本:
     *                 1.0:查询所有股票信息
     *                 1.1:查询所有股票信息,不包含沪港通，深港通
     *                 1.2:查询所有股票信息：包括沪港通，深港通
     *                 1.3:查询新三板股票信息
     * @param  type 股票类型：    0A股，1hk港股，2us美股，3sh沪股，4sz深股,
     * @param  marketType 查询类型: stockcode代码查表，stockname中文查询,
     * @param  is_start 指定是否是开头还是模糊查询，1是指定开头,否则模糊查询
     * @return
     */
    @SERVICE(funcNo = "26100", timeout = 2 * 1000, type = SERVICE.NETTYPE.SOCKET)
    Flowable<JSONObject> reqStockFuzzy(@Param("funcno") String funcno, @Param("count") String count, @Param("q") String q, @Param("field") String field, @Param("version") String version, @Param("type") String type, @Param("marketType") String marketType, @Param("is_start") String is_start);
    /**
     * 查询股票五档信息
     *
     * @param funcno 功能号  20003
     * @param version 版本号 1.0
     * @param stock_list 60000;SZ000001;
     * @return
     */
    @SERVICE(funcNo = "20003", timeout = 2 * 1000, type = SERVICE.NETTYPE.SOCKET)
    Flowable<JSONObject> reqStockWudang(@Param("funcno") String funcno, @Param("version") String version, @Param("stock_list") String stock_list);

    /**
     * 查询交易股票模糊查
     *
     * @param search_key 模糊查询的关键字
     * @param type       数据类型 0:深市 1:沪市 2:全部
     * @param request_num 返回前N条记录 5
     * @param is_start  true是指定开头，false是模糊查询
     * @param query_type 查询类型 code-代码查询 ,name-中文查询
     * @return
     */
    @SERVICE(funcNo = "380000", timeout = 2 * 1000, type = SERVICE.NETTYPE.SOCKET)
    Flowable<BaseResultBean<StockFuzzyBean>> reqTradeStockFuzzy(@Param("search_key") String search_key, @Param("type") String type, @Param("request_num") int request_num, @Param("is_start") boolean is_start, @Param("query_type") String query_type);
    /**
     * 查询交易股票五档信息
     *
     * @param stock_list 格式：stockcode:marketcode; 如：600000:00 代表沪市股票
     * @param flag flag=1 查询--银证转账/股份交割  不带参数是 为交易各种业务
     * @return
     */
    @SERVICE(funcNo = "380001", timeout = 2 * 1000, type = SERVICE.NETTYPE.SOCKET)
    Flowable<BaseResultBean<StockWudangBean>> reqTradeStockWudang(@Param("stock_list") String stock_list, @Param("flag") String flag);

}
