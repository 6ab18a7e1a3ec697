/*
 * Refreshes the KeRongQuanXinXiBean list by requesting it on every tick of an interval and passing
 * results or error text to the view. The first tick fires at once, and later ticks follow the
 * configured refresh period. Calling query again disposes the stored subscription before starting
 * a new one. The first tick that finds no attached view disposes the subscription, which stops
 * polling.
 */
package com.jalvirex.android.trade_science_creation.credit.module.order.marginsell;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_credit.data.bean.KeRongQuanXinXiBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class UnderlingPresenter extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView>{
    private Disposable mSubscribe;

    @Override
    public void query() {
        // Cancels any earlier polling so that only one timer runs per presenter.
        if(mSubscribe != null) {
            mSubscribe.dispose();
        }
        // The period is in seconds; for example, a refresh interval of 3 gives requests at 0 s, 3
        // s, 6 s and so on.
        mSubscribe = Flowable.interval(0, TradeConfigManager.getInstance()
                                                            .getItemConfig()
                                                            .getPositionRefreshInterval(), TimeUnit.SECONDS)
                             .doOnNext(new Consumer<Long>() {
                                 @Override
                                 public void accept(Long aLong) throws Exception {
                                     if(!isViewAttached()) {
                                         if(mSubscribe != null) {
                                             mSubscribe.dispose();
                                         }
                                         return;
                                     }
                                     QueryRepository queryRepository = new QueryRepository();
                                     // Each tick sends a new request with an empty argument.
                                     // Results and failures reach the view only if it is still
                                     // attached when they arrive, since it may detach while a
                                     // request is in flight.
                                     queryRepository.queryKeRongQuanXinXi("").subscribe(new TradeBaseDisposableSubscriber<List<KeRongQuanXinXiBean>>() {
                                         @Override
                                         public void onFailed(NetResultErrorException e) {
                                             if(isViewAttached()) {
                                                 getView().setQueryError(e.getError_info());
                                             }
                                         }

                                         @Override
                                         public void onNext(List<KeRongQuanXinXiBean> dataList) {
                                            if(isViewAttached()) {
                                                getView().onGetDataList(dataList);
                                            }
                                         }
                                     });
                                 }
                             })
                             .subscribe();
    }
}
