/*
 * Declares the asynchronous data operations for new-bond features: a limit query, a purchase
 * submission, and four date-ranged queries for calendar, distribution, ballot and subscription
 * records. Each operation returns nothing directly and reports a list result or an error through
 * its TKValueCallback.
 */
package com.jalvirex.android.trade_newbond.data.source;

import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_newbond.data.bean.NewBondBallotBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondBuyBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondCalendarBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondDistributeBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondLimitBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondSubscriptionBean;

import java.util.List;

public interface NewBondSource {

    void queryLimit(TKValueCallback<List<NewBondLimitBean>> callback);

    void queryCalendar(String beginDate, String endDate, TKValueCallback<List<NewBondCalendarBean>> callback);

    /**
     * Unlike the queries, this takes a single entrust string rather than a date range.
     */
    void submitBuy(String entrust, TKValueCallback<List<NewBondBuyBean>> callback);

    void queryDistribute(String beginDate, String endDate, TKValueCallback<List<NewBondDistributeBean>> callback);

    void queryBallot(String beginDate, String endDate, TKValueCallback<List<NewBondBallotBean>> callback);

    void querySubscription(String beginDate, String endDate, TKValueCallback<List<NewBondSubscriptionBean>> callback);

}
