/*
 * Declares the ordinary new-bond requests: a quota report, the issue calendar, a purchase, and
 * subscription, number-allocation and winning-lot queries. The methods, parameters and result
 * beans match CreditApi one for one, and only the @SERVICE function numbers differ.
 */
package com.jalvirex.android.trade_newbond.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_newbond.data.bean.NewBondBallotBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondBuyBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondCalendarBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondDistributeBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondLimitBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondSubscriptionBean;

import io.reactivex.Flowable;

/**
 * reqLimit needs no input, and the three history queries each take a begin_date and end_date pair
 * as strings. reqCalendar's arguments come in the order flag, then issue_date.
 */
public interface NormalApi {

    /**
     * 新债额度报表
     */
    @SERVICE(funcNo = "301519")
    Flowable<BaseResultBean<NewBondLimitBean>> reqLimit();

    /**
     * 新债日历
     * @param issue_date 发行日期
     * @param flag 标志位
     */
    @SERVICE(funcNo = "301535")
    Flowable<BaseResultBean<NewBondCalendarBean>> reqCalendar(@Param("flag") String flag,
                                                              @Param("issue_date") String issue_date);

    /**
     * 新债买入
     * @param entrustcodes 委托申请串
     */
    @SERVICE(funcNo = "301539")
    Flowable<BaseResultBean<NewBondBuyBean>> reqBuy(@Param("entrustcodes") String entrustcodes);

    /**
     * 新债申购情况
     * @param begin_date 开始日期
     * @param end_date 结束日期
     */
    @SERVICE(funcNo = "301536")
    Flowable<BaseResultBean<NewBondSubscriptionBean>> reqSubscription(@Param("begin_date") String begin_date,
                                                                      @Param("end_date") String end_date);

    /**
     * 新债配号情况
     * @param begin_date 开始日期
     * @param end_date 结束日期
     */
    @SERVICE(funcNo = "301517")
    Flowable<BaseResultBean<NewBondDistributeBean>> reqDistribute(@Param("begin_date") String begin_date,
                                                                  @Param("end_date") String end_date);

    /**
     * 新债中签查询
     * @param begin_date 开始日期
     * @param end_date 结束日期
     */
    @SERVICE(funcNo = "301518")
    Flowable<BaseResultBean<NewBondBallotBean>> reqBallot(@Param("begin_date") String begin_date,
                                                          @Param("end_date") String end_date);

}
