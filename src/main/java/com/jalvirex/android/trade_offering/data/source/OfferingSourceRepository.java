/*
 * Singleton data source for new-issue offering requests. Each of the six IOfferingSource methods
 * picks the credit or the normal API proxy, runs the request on an IO thread and hands the result
 * list or the error to a TKValueCallback on the Android main thread. isCredit makes that choice at
 * every call, so it follows the account type OfferingTrade reports at that moment, not the one
 * current when the singleton was built. No delivery happens when the callback is null.
 */
package com.jalvirex.android.trade_offering.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_offering.OfferingTrade;
import com.jalvirex.android.trade_offering.data.api.IOfferingCreditApi;
import com.jalvirex.android.trade_offering.data.api.IOfferingNormalApi;
import com.jalvirex.android.trade_offering.data.bean.OfferingBallotBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingBuyBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingCalendarBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingDistributeBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingLimitBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingSubscriptionBean;
import com.jalvirex.android.trade_offering.data.net.OfferingNetWorkFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OfferingSourceRepository implements IOfferingSource {

    /**
     * 普通账户新股新债提供方
     */
    private IOfferingNormalApi mOfferingNormalRepository;
    /**
     * 信用账户新股新债提供方
     */
    private IOfferingCreditApi mOfferingCreditRepository;

    /**
     * Returns the single instance held by Holder. The JVM builds it when Holder is first
     * initialised, on the first call, so no locking is needed here.
     */
    public static OfferingSourceRepository getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Private so that the only instance comes from Holder. Both proxies are created up front, each
     * with its own OfferingNetWorkFactory, so both send the same account-dependent public
     * parameters.
     */
    private OfferingSourceRepository() {
        mOfferingCreditRepository = new NetWorkBuilder().setNetFactory(new OfferingNetWorkFactory()).create(IOfferingCreditApi.class);
        mOfferingNormalRepository = new NetWorkBuilder().setNetFactory(new OfferingNetWorkFactory()).create(IOfferingNormalApi.class);
    }

    /*查询额度*/
    @Override
    public void queryLimit(final TKValueCallback<List<OfferingLimitBean>> callback) {
        // Only the choice of flowable depends on the account type; the subscription below is the
        // same for both.
        final Flowable<BaseResultBean<OfferingLimitBean>> flowable;

        // Checked on each call. An account type of exactly "B" selects the credit API; any other
        // value, including null, selects the normal API.
        if (isCredit()) {
            flowable = mOfferingCreditRepository.reqLimit();
        } else {
            flowable = mOfferingNormalRepository.reqLimit();
        }

        // The request runs on the IO scheduler and both callbacks run on the main thread, so
        // callers may update views from onSuccess and onError.
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<OfferingLimitBean>>() {

                    @Override
                    public void onNext(BaseResultBean<OfferingLimitBean> offeringLimitBeanBaseResultBean) {
                        // A null callback does not stop the request; the response's result list is
                        // simply discarded.
                        if (callback != null) {
                            callback.onSuccess(offeringLimitBeanBaseResultBean.getResults());
                        }
                    }

                    // Errors reach the caller as the NetResultErrorException handed to onFailed,
                    // not as a raw Throwable.
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }

    /**
     * The two strings go unchanged, in the same order, to reqCalendar on whichever API isCredit
     * selects.
     */
    @Override
    public void queryCalendar(String marketort, String date, final TKValueCallback<List<OfferingCalendarBean>> callback) {
        final Flowable<BaseResultBean<OfferingCalendarBean>> flowable;

        if (isCredit()) {
            flowable = mOfferingCreditRepository.reqCalendar(marketort, date);
        } else {
            flowable = mOfferingNormalRepository.reqCalendar(marketort, date);
        }

        // Same threading as queryLimit: network work on IO, then the result or the error on the
        // main thread.
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<OfferingCalendarBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<OfferingCalendarBean> offeringCalendarBeanBaseResultBean) {
                        if (callback != null) {
                            callback.onSuccess(offeringCalendarBeanBaseResultBean.getResults());
                        }
                    }
                });
    }

    /**
     * The order string goes to reqBuy as given. The API is chosen when this is called, so the
     * account type must already be set, or a credit order would go through the normal API.
     */
    @Override
    public void submitBuy(String entrustCode, final TKValueCallback<List<OfferingBuyBean>> callback) {
        final Flowable<BaseResultBean<OfferingBuyBean>> flowable;

        if (isCredit()) {
            flowable = mOfferingCreditRepository.reqBuy(entrustCode);
        } else {
            flowable = mOfferingNormalRepository.reqBuy(entrustCode);
        }

        // Whatever result list the server returns for the order is passed on unchanged; nothing
        // here checks whether it is empty.
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<OfferingBuyBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<OfferingBuyBean> offeringBuyBeanBaseResultBean) {
                        if (callback != null) {
                            callback.onSuccess(offeringBuyBeanBaseResultBean.getResults());
                        }
                    }
                });
    }

    /**
     * beginDate and endDate are forwarded as given. Nothing here checks their format or order, so
     * a range whose begin is after its end reaches the server unchanged.
     */
    @Override
    public void queryDistribute(String beginDate, String endDate, final TKValueCallback<List<OfferingDistributeBean>> callback) {
        final Flowable<BaseResultBean<OfferingDistributeBean>> flowable;

        if (isCredit()) {
            flowable = mOfferingCreditRepository.reqDistribute(beginDate, endDate);
        } else {
            flowable = mOfferingNormalRepository.reqDistribute(beginDate, endDate);
        }

        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<OfferingDistributeBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<OfferingDistributeBean> offeringDistributeBeanBaseResultBean) {
                        if (callback != null) {
                            callback.onSuccess(offeringDistributeBeanBaseResultBean.getResults());
                        }
                    }
                });
    }

    /**
     * Same flow as queryDistribute, against reqBallot of the chosen API.
     */
    @Override
    public void queryBallot(String beginDate, String endDate, final TKValueCallback<List<OfferingBallotBean>> callback) {
        final Flowable<BaseResultBean<OfferingBallotBean>> flowable;

        if (isCredit()) {
            flowable = mOfferingCreditRepository.reqBallot(beginDate, endDate);
        } else {
            flowable = mOfferingNormalRepository.reqBallot(beginDate, endDate);
        }

        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<OfferingBallotBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<OfferingBallotBean> offeringBallotBeanBaseResultBean) {
                        if (callback != null) {
                            callback.onSuccess(offeringBallotBeanBaseResultBean.getResults());
                        }
                    }
                });
    }

    /**
     * Same flow as queryDistribute, against reqSubscription; the result list arrives on the main
     * thread through onSuccess.
     */
    @Override
    public void querySubscription(String beginDate, String endDate, final TKValueCallback<List<OfferingSubscriptionBean>> callback) {
        final Flowable<BaseResultBean<OfferingSubscriptionBean>> flowable;

        if (isCredit()) {
            flowable = mOfferingCreditRepository.reqSubscription(beginDate, endDate);
        } else {
            flowable = mOfferingNormalRepository.reqSubscription(beginDate, endDate);
        }

        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<OfferingSubscriptionBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<OfferingSubscriptionBean> offeringSubscriptionBeanBaseResultBean) {
                        if (callback != null) {
                            callback.onSuccess(offeringSubscriptionBeanBaseResultBean.getResults());
                        }
                    }
                });
    }

    /**
     * True only when OfferingTrade reports exactly "B". Calling equals on the literal avoids a
     * NullPointerException, so a missing account type counts as normal.
     */
    private static boolean isCredit() {
        boolean result = false;

        if ("B".equals(OfferingTrade.getCurAccountType())) {
            result = true;
        }

        return result;
    }

    /**
     * Initialization-on-demand holder. INSTANCE is created when this nested class is first
     * initialised, which happens only through getInstance.
     */
    private static class Holder {
        private static final OfferingSourceRepository INSTANCE = new OfferingSourceRepository();
    }
}
