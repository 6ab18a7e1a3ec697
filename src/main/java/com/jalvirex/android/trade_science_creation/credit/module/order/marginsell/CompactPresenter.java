/*
 * Polls the HeYueXinXiBean query on a fixed period and passes each result or error text to the
 * attached view. query starts an RxJava interval whose first tick fires at once. Each tick sends a
 * fresh queryHeYueXinXi request and forwards its outcome only while a view is attached. The
 * subscription is held in mSubscribe, so a repeat call to query cancels the earlier polling, and
 * polling disposes itself on the first tick after the view detaches.
 */
package com.jalvirex.android.trade_science_creation.credit.module.order.marginsell;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_science_creation.credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CompactPresenter extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView>{
    private Disposable mSubscribe;

    @Override
    public void query() {
        // Without this, repeated calls to query would stack several timers, each polling
        // separately.
        if(mSubscribe != null) {
            mSubscribe.dispose();
        }
        // The period is the position refresh interval in seconds; with a value of 5, requests go
        // out at 0 s, 5 s, 10 s and so on. By default, Flowable.interval ticks on RxJava's
        // computation scheduler.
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
                                     // Each tick builds a new repository and sends the same fixed
                                     // arguments. The inner subscription is not kept, so disposing
                                     // mSubscribe stops new ticks but not a request already sent;
                                     // that request's callbacks still check isViewAttached.
                                     queryRepository.queryHeYueXinXi("","","","","","1","0").subscribe(new TradeBaseDisposableSubscriber<List<HeYueXinXiBean>>() {
                                         @Override
                                         public void onFailed(NetResultErrorException e) {
                                             if(isViewAttached()) {
                                                 getView().setQueryError(e.getError_info());
                                             }
                                         }

                                         @Override
                                         public void onNext(List<HeYueXinXiBean> dataList) {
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
