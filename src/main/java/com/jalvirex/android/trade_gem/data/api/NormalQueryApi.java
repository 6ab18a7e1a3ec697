/*
 * Declares the calls GemQueryRepository makes when its account type is "A", plus the risk protocol
 * and entrust list calls it makes for every account type. A NetWorkBuilder given GemNetWorkFactory
 * turns each annotated method into a request, using the SERVICE annotation for the service number
 * and transport and the Param names as request fields. The first three methods run over a socket
 * and hand back a raw JSONObject, which the repository checks for error_no and unwraps to its
 * results array. The rest return library beans parsed from the reply.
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
import com.jalvirex.android.trade_gem.data.bean.ProtocolResultBean;

import io.reactivex.Flowable;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Unlike the credit interface, the max buy and sell calls here take no entrust_type field and each
 * has its own service number. queryTodayEntrustList sends the caller's funcNo as a request field
 * next to the annotation's service number. reqProtocol's reply is parsed straight into
 * ProtocolResultBean rather than the BaseResultBean wrapper used for lists. submitGemRisk takes no
 * arguments, so its request carries no method-specific fields.
 */
public interface NormalQueryApi {

    /**
     * 获取真券信息
     */
    @SERVICE(funcNo = "310514", timeout = 2000L, type = SERVICE.NETTYPE.SOCKET)
    Flowable<JSONObject> reqZhenQuanInfo(@Param("stock_code") String stockCode,
                                               @Param("entrust_bs") String entrustBs,
                                               @Param("entrust_price") String entrustPrice,
                                               @Param("exchange_type") String exchangeType,
                                               @Param("sysnode_id") String sysnode_id);

    /**
     * 可买
     */
    @SERVICE(funcNo = "310516", type = SERVICE.NETTYPE.SOCKET)
    Flowable<JSONObject> reqStockMaxBuy(@Param("stock_code") String stockCode,
                                              @Param("entrust_bs") String entrustBs,
                                              @Param("entrust_price") String entrustPrice,
                                              @Param("exchange_type") String exchangeType,
                                              @Param("stock_type") String stock_type,
                                              @Param("stock_account") String stock_account,
                                              @Param("sysnode_id") String sysnode_id);

    /**
     * 可卖
     */
    @SERVICE(funcNo = "310513", type = SERVICE.NETTYPE.SOCKET)
    Flowable<JSONObject> reqStockMaxSell(@Param("stock_code") String stockCode,
                                               @Param("entrust_bs") String entrustBs,
                                               @Param("entrust_price") String entrustPrice,
                                               @Param("exchange_type") String exchangeType,
                                               @Param("stock_type") String stock_type,
                                               @Param("stock_account") String stock_account,
                                               @Param("sysnode_id") String sysnode_id);

    /**
     * 委托
     */
    @SERVICE(funcNo = "310580")
    Flowable<BaseJsonbean> reqEntrust(@ParamMap HashMap<String, String> params);

    /**
     * 获取今日委托
     */

    @SERVICE(funcNo = "301702")
    Flowable<BaseResultBean<EntrustBean>> queryTodayEntrustList(@Param("funcNo") String funcNo,
                                                              @Param("begin_date") String beginDate,
                                                              @Param("end_date") String endDate);

    /**
     * 获取可撤单
     */
    @SERVICE(funcNo = "310581")
    Flowable<BaseResultBean<GemRevocationBean>> reqRevocationList();

    /**
     * 撤单
     */
    @SERVICE(funcNo = "310588")
    Flowable<BaseJsonbean> submitRevocation(@Param("entrust_no") String entrust_no, @Param("exchange_type") String exchange_type);

    /**
     * 获取持仓
     */
    @SERVICE(funcNo = "310589")
    Flowable<BaseResultBean<GemPositionBean>> queryPositionList();

    /**
     * 获取风险协议
     */
    @SERVICE(funcNo = "310561")
    Flowable<ProtocolResultBean> reqProtocol(@Param("query_type") String query_type);

    /**
     * 签署协议
     */
    @SERVICE(funcNo = "310590")
    Flowable<BaseJsonbean> submitGemRisk();
}
