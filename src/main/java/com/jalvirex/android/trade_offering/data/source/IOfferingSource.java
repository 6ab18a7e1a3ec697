/*
 * Contract for the offering data layer. Each method starts one asynchronous request and reports
 * the outcome only through its TKValueCallback: a list of the matching bean on success, or an
 * error on failure.
 */
package com.jalvirex.android.trade_offering.data.source;

import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_offering.data.bean.OfferingBallotBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingBuyBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingCalendarBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingDistributeBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingLimitBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingSubscriptionBean;

import java.util.List;

/**
 * OfferingSourceRepository implements this and chooses credit or normal endpoints on each call.
 * The three date-range queries take a begin and an end date string, and submitBuy takes a single
 * string describing the order.
 */
public interface IOfferingSource {

    /*查询额度*/
    void queryLimit(TKValueCallback<List<OfferingLimitBean>> callback);

    /*查询清单*/
    void queryCalendar(String issueType, String myFlag, TKValueCallback<List<OfferingCalendarBean>> callback);

    /*新股申购*/
    void submitBuy(String entrustBean, TKValueCallback<List<OfferingBuyBean>> callback);

    /* 查询配号*/
    void queryDistribute(String beginDate, String endDate, TKValueCallback<List<OfferingDistributeBean>> callback);

    /*查询中签*/
    void queryBallot(String beginDate, String endDate, TKValueCallback<List<OfferingBallotBean>> callback);

    /*查询申购*/
    void querySubscription(String beginDate, String endDate, TKValueCallback<List<OfferingSubscriptionBean>> callback);

}
