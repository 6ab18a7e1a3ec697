/*
 * Mirrors IOfferingCreditApi method for method, with identical names, parameter keys and response
 * bean types. Each @SERVICE function number here starts with 301 where the credit twin starts with
 * 303, and the last three digits match, as in 301519 against 303519 for reqLimit. Each call yields
 * a Flowable emitting a BaseResultBean that wraps one response bean. Nothing in the interface
 * itself chooses between the two variants.
 */
package com.jalvirex.android.trade_offering.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_offering.data.bean.OfferingBallotBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingBuyBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingCalendarBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingDistributeBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingLimitBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingSubscriptionBean;

import io.reactivex.Flowable;

/**
 * reqLimit has no parameters. reqBuy sends one string under the key entrustcodes, so several codes
 * must already be joined into it by the caller. reqCalendar sends a flag and an issue date. The
 * other three methods send a begin and end date. No method checks or reformats its strings.
 */
public interface IOfferingNormalApi {

    /**
     * 配股购买接口
     *
     * @param stockCodes
     * @return
     */
    @SERVICE(funcNo = "301539")
    Flowable<BaseResultBean<OfferingBuyBean>> reqBuy(
            @Param("entrustcodes") String stockCodes);

    /**
     * 获取配股明细信息
     *
     * @param issueState 新股情况
     * @param issueDate  发行日期
     * @return
     */
    @SERVICE(funcNo = "301535")
    Flowable<BaseResultBean<OfferingCalendarBean>> reqCalendar(
            @Param("flag") String issueState,
            @Param("issue_date") String issueDate);

    /**
     * 可申购股票查询
     *
     * @param beginDate 开始日期
     * @param endDate   结束日期
     * @return
     */
    @SERVICE(funcNo = "301518")
    Flowable<BaseResultBean<OfferingBallotBean>> reqBallot(
            @Param("begin_date") String beginDate,
            @Param("end_date") String endDate);


    /**
     * 配股信息
     *
     * @param beginDate
     * @param endDate
     * @return
     */
    @SERVICE(funcNo = "301536")
    Flowable<BaseResultBean<OfferingSubscriptionBean>> reqSubscription(
            @Param("begin_date") String beginDate,
            @Param("end_date") String endDate);


    /**
     * 配股额度查询-普通帐户
     *
     * @return
     */
    @SERVICE(funcNo = "301519")
    Flowable<BaseResultBean<OfferingLimitBean>> reqLimit();

    /**
     * 配股配号查询
     *
     * @param beginDate
     * @param endDate
     * @return
     */
    @SERVICE(funcNo = "301517")
    Flowable<BaseResultBean<OfferingDistributeBean>> reqDistribute(
            @Param("begin_date") String beginDate,
            @Param("end_date") String endDate);

}
