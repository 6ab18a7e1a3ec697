/*
 * Polls the contract list while a view is attached. query starts an RxJava interval that fires at
 * once and then every configured number of seconds. Each tick sends a new repository request and
 * hands its result or error to the view. mSubscribe holds the running poll; it is disposed on the
 * next query call or when a tick finds the view detached.
 */
package com.jalvirex.android.trade_credit.module.order.buycoupons;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BuyCouponsPresenter extends TBPresenter<BuyCouponsContract.IView> implements BuyCouponsContract.IPresenter {

    private Disposable mSubscribe;

    @Override
    public void query() {
        // Cancels an earlier poll so repeated query() calls do not stack timers.
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
        // An initial delay of 0 makes the first fetch immediate; with an interval setting of 5,
        // fetches start at 0, 5, 10 seconds and so on. The interval ticks on RxJava's computation
        // scheduler by default.
        mSubscribe = Flowable.interval(0, TradeConfigManager.getInstance().getItemConfig().getPositionRefreshInterval(), TimeUnit.SECONDS)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Stops polling from inside the tick once the view is gone; that tick
                        // sends no request.
                        if (!isViewAttached()) {
                            if (mSubscribe != null) {
                                mSubscribe.dispose();
                            }
                        } else {
                            // Each tick sends a new request with the same fixed arguments.
                            new QueryRepository().queryHeYueXinXi("", "", "", "",
                                    "", "1", "0").subscribe(new TradeBaseDisposableSubscriber<List<HeYueXinXiBean>>() {
                                @Override
                                public void onFailed(NetResultErrorException errorException) {
                                    // Replies can arrive after the view has detached, hence the
                                    // second check here and in onNext.
                                    if (isViewAttached()) {
                                        getView().setQueryError(errorException.getError_info());
                                    }
                                }

                                @Override
                                public void onNext(List<HeYueXinXiBean> stringHttpResult) {
                                    if (isViewAttached()) {
                                        getView().onGetDataList(stringHttpResult);
                                    }
                                }
                            });
                        }
                    }
                }).subscribe();

    }
}
