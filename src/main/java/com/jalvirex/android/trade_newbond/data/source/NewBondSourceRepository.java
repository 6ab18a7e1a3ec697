/*
 * Implements NewBondSource as a process-wide singleton that holds two API proxies created by
 * NetWorkBuilder, one for credit accounts and one for normal accounts, both built with
 * NewBondNetWorkFactory. Every public method picks a proxy by the current account type on each
 * call, subscribes on the RxJava io scheduler and delivers on the Android main thread. Results are
 * unwrapped from BaseResultBean with getResults and handed to the caller's callback, while
 * failures arrive as NetResultErrorException through onFailed. A null callback is accepted and
 * simply discards the outcome.
 */
package com.jalvirex.android.trade_newbond.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_newbond.TradeNewBond;
import com.jalvirex.android.trade_newbond.data.api.CreditApi;
import com.jalvirex.android.trade_newbond.data.api.NormalApi;
import com.jalvirex.android.trade_newbond.data.bean.NewBondBallotBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondBuyBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondCalendarBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondDistributeBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondLimitBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondSubscriptionBean;
import com.jalvirex.android.trade_newbond.data.net.NewBondNetWorkFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewBondSourceRepository implements NewBondSource{

    /**
     * API proxy used when isCredit() is true, that is when the account type is "B".
     */
    private CreditApi mOfferingCreditRepository;

    /**
     * API proxy used for every other account type, including a null or empty one.
     */
    private NormalApi mOfferingNormalRepository;

    /**
     * Returns the shared instance held by Holder; nothing is built before the first call.
     */
    public static NewBondSourceRepository getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * Private so that instances come only from Holder. Each proxy gets its own
     * NewBondNetWorkFactory, which reads the account type inside getPublicParams rather than
     * storing it.
     */
    private NewBondSourceRepository(){
        mOfferingCreditRepository = new NetWorkBuilder()
                .setNetFactory(new NewBondNetWorkFactory())
                .create(CreditApi.class);
        mOfferingNormalRepository = new NetWorkBuilder()
                .setNetFactory(new NewBondNetWorkFactory())
                .create(NormalApi.class);
    }

    /**
     * Initialisation-on-demand holder: INSTANCE is created when Holder is first touched, and the
     * JVM runs that class initialisation once, even under concurrent calls.
     */
    private static class Holder{
        private static final NewBondSourceRepository INSTANCE = new NewBondSourceRepository();
    }

    /**
     * Fetches purchase limits. The account type is read at call time, so a type set by the router
     * interceptor after construction still selects the matching proxy.
     */
    @Override
    public void queryLimit(final TKValueCallback<List<NewBondLimitBean>> callback){
        Flowable<BaseResultBean<NewBondLimitBean>> flowable;
        if (isCredit()){
            flowable = mOfferingCreditRepository.reqLimit();
        }else {
            flowable = mOfferingNormalRepository.reqLimit();
        }
        // Network work runs on the io scheduler and the subscriber's methods run on the main
        // thread, so callbacks may touch views directly.
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<NewBondLimitBean>>() {

                    // Whatever getResults returns, including an empty list, is passed to onSuccess
                    // unchanged.
                    @Override
                    public void onNext(BaseResultBean<NewBondLimitBean> bean){
                        if (callback != null){
                            callback.onSuccess(bean.getResults());
                        }
                    }

                    // Failures reported by the base subscriber as NetResultErrorException go to
                    // onError; with a null callback they are dropped.
                    @Override
                    public void onFailed(NetResultErrorException e){
                        if (callback != null){
                            callback.onError(e);
                        }
                    }
                });
    }

    /**
     * Same flow as queryLimit, with beginDate and endDate forwarded unchanged to the chosen proxy;
     * their format is not checked here.
     */
    @Override
    public void queryCalendar(String beginDate, final String endDate, final TKValueCallback<List<NewBondCalendarBean>> callback){
        Flowable<BaseResultBean<NewBondCalendarBean>> flowable;
        if (isCredit()){
            flowable = mOfferingCreditRepository.reqCalendar(beginDate, endDate);
        }else {
            flowable = mOfferingNormalRepository.reqCalendar(beginDate, endDate);
        }

        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<NewBondCalendarBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e){
                        if (callback != null){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<NewBondCalendarBean> bean){
                        if (callback != null){
                            callback.onSuccess(bean.getResults());
                        }
                    }
                });
    }

    /**
     * Sends a purchase with the given entrust string through the chosen proxy. The callback
     * receives the list of NewBondBuyBean results, and no retry is made on failure.
     */
    @Override
    public void submitBuy(String entrust, final TKValueCallback<List<NewBondBuyBean>> callback){
        Flowable<BaseResultBean<NewBondBuyBean>> flowable;
        if (isCredit()){
            flowable = mOfferingCreditRepository.reqBuy(entrust);
        }else {
            flowable = mOfferingNormalRepository.reqBuy(entrust);
        }
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<NewBondBuyBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e){
                        if (callback != null){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<NewBondBuyBean> bean){
                        if (callback != null){
                            callback.onSuccess(bean.getResults());
                        }
                    }
                });
    }

    /**
     * Queries distribution records for the date range, following the same account-type routing and
     * threading as the other methods.
     */
    @Override
    public void queryDistribute(String beginDate, String endDate, final TKValueCallback<List<NewBondDistributeBean>> callback){
        Flowable<BaseResultBean<NewBondDistributeBean>> flowable;
        if (isCredit()){
            flowable = mOfferingCreditRepository.reqDistribute(beginDate, endDate);
        }else {
            flowable = mOfferingNormalRepository.reqDistribute(beginDate, endDate);
        }
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<NewBondDistributeBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e){
                        if (callback != null){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<NewBondDistributeBean> bean){
                        if (callback != null){
                            callback.onSuccess(bean.getResults());
                        }
                    }
                });
    }

    /**
     * Queries ballot records for the date range; NewBondBallotPresenterImpl calls this with dates
     * taken from its view.
     */
    @Override
    public void queryBallot(String beginDate, String endDate, final TKValueCallback<List<NewBondBallotBean>> callback){
        Flowable<BaseResultBean<NewBondBallotBean>> flowable;
        if (isCredit()){
            flowable = mOfferingCreditRepository.reqBallot(beginDate, endDate);
        }else {
            flowable = mOfferingNormalRepository.reqBallot(beginDate, endDate);
        }
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<NewBondBallotBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e){
                        if (callback != null){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<NewBondBallotBean> bean){
                        if (callback != null){
                            callback.onSuccess(bean.getResults());
                        }
                    }
                });
    }

    /**
     * Queries subscription records for the date range with the same routing, threading and
     * callback handling as queryBallot.
     */
    @Override
    public void querySubscription(String beginDate, String endDate, final TKValueCallback<List<NewBondSubscriptionBean>> callback){
        Flowable<BaseResultBean<NewBondSubscriptionBean>> flowable;
        if (isCredit()){
            flowable = mOfferingCreditRepository.reqSubscription(beginDate, endDate);
        }else {
            flowable = mOfferingNormalRepository.reqSubscription(beginDate, endDate);
        }
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<NewBondSubscriptionBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e){
                        if (callback != null){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<NewBondSubscriptionBean> bean){
                        if (callback != null){
                            callback.onSuccess(bean.getResults());
                        }
                    }
                });
    }

    /**
     * Reads TradeNewBond's current account type on every call; only the exact string "B" selects
     * the credit proxy.
     */
    private static boolean isCredit(){
        boolean isCredit = false;
        String accountType = TradeNewBond.getCurAccountType();
        // Calling equals on the literal keeps a null account type from throwing. Null, empty or
        // any other value yields false; for example, "b" is not credit because the match is
        // case-sensitive.
        if ("B".equals(accountType)){
            isCredit = true;
        }
        return isCredit;
    }

}
