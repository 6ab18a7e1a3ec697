/*
 * Declares, as bodiless annotated methods, the calls GemQueryRepository makes when its account
 * type is anything other than "A". A NetWorkBuilder turns each method into a request, taking the
 * service number and transport from the SERVICE annotation and the request field names from the
 * Param annotations. Each request returns a Flowable of the reply. The first three methods go over
 * a socket and yield a raw JSONObject that the repository checks and unwraps itself, while the
 * rest yield library beans. The methods both interfaces declare keep the same names and parameters
 * as NormalQueryApi, so the repository can choose either with one condition. The exception is the
 * extra entrust_type on the max buy and sell calls.
 */
package com.jalvirex.android.trade_gem.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.ParamMap;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_gem.data.bean.EntrustBean;
import com.jalvirex.android.trade_gem.data.bean.GemPositionBean;
import com.jalvirex.android.trade_gem.data.bean.GemRevocationBean;

import io.reactivex.Flowable;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * reqStockMaxBuy and reqStockMaxSell share one service number and identical parameters, so the
 * request actually sent depends only on the arguments the caller passes, such as entrustBs.
 * queryTodayEntrustList sends a caller-supplied funcNo field alongside the annotation's service
 * number.
 */
public interface CreditQueryApi {

    /**
     * 获取真券信息
     */
    @SERVICE(funcNo = "313000", timeout = 2000L, type = SERVICE.NETTYPE.SOCKET)
    Flowable<JSONObject> reqZhenQuanInfo(@Param("stock_code") String stockCode,
                                               @Param("entrust_bs") String entrustBs,
                                               @Param("entrust_price") String entrustPrice,
                                               @Param("exchange_type") String exchangeType,
                                               @Param("sysnode_id") String sysnode_id);

    /**
     * 可买
     */
    @SERVICE(funcNo = "313060", type = SERVICE.NETTYPE.SOCKET)
    Flowable<JSONObject> reqStockMaxBuy(@Param("stock_code") String stockCode,
                                              @Param("entrust_bs") String entrustBs,
                                              @Param("entrust_price") String entrustPrice,
                                              @Param("exchange_type") String exchangeType,
                                              @Param("stock_type") String stock_type,
                                              @Param("stock_account") String stock_account,
                                              @Param("sysnode_id") String sysnode_id,
                                              @Param("entrust_type") String entrust_type);

    /**
     * 可卖
     */
    @SERVICE(funcNo = "313060", type = SERVICE.NETTYPE.SOCKET)
    Flowable<JSONObject> reqStockMaxSell(@Param("stock_code") String stockCode,
                                               @Param("entrust_bs") String entrustBs,
                                               @Param("entrust_price") String entrustPrice,
                                               @Param("exchange_type") String exchangeType,
                                               @Param("stock_type") String stock_type,
                                               @Param("stock_account") String stock_account,
                                               @Param("sysnode_id") String sysnode_id,
                                               @Param("entrust_type") String entrust_type);

    /**
     * 委托
     */
    @SERVICE(funcNo = "313580")
    Flowable<BaseJsonbean> reqEntrust(@ParamMap HashMap<String, String> params);

    /**
     * 获取今日委托
     */

    @SERVICE(funcNo = "313585")
    Flowable<BaseResultBean<EntrustBean>> queryTodayEntrustList(@Param("funcNo") String funcNo,
                                                              @Param("begin_date") String beginDate,
                                                              @Param("end_date") String endDate);

    /**
     * 获取可撤单
     */
    @SERVICE(funcNo = "313581")
    Flowable<BaseResultBean<GemRevocationBean>> reqRevocationList();

    /**
     * Sends a cancel request for the order identified by entrust_no on the given exchange_type.
     * The repository passes the reply bean back unchanged, with no error check of its own.
     */
    @SERVICE(funcNo = "313588")
    Flowable<BaseJsonbean> submitRevocation(@Param("entrust_no") String entrust_no, @Param("exchange_type") String exchange_type);

    /**
     * 获取持仓
     */
    @SERVICE(funcNo = "313589")
    Flowable<BaseResultBean<GemPositionBean>>   queryPositionList();
}
