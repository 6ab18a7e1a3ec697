/*
 * Keeps the underling list current by polling. query() starts a timer that fires immediately and
 * then every position refresh interval seconds. Each tick requests the list from a new
 * QueryRepository, and the results or error text go to the view while it is attached. Calling
 * query() again cancels the previous timer through mSubscribe, and a tick that finds the view
 * detached disposes the timer itself.
 */
package com.jalvirex.android.trade_credit.module.order.marginsell;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_credit.data.bean.KeRongQuanXinXiBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class UnderlingPresenter extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    /**
     * Handle of the current timer, shared between query() and the tick callback that may dispose
     * it.
     */
    private Disposable mSubscribe;

    @Override
    public void query() {
        // Without this, each query() would add another independent poll loop.
        if(null != mSubscribe){
            mSubscribe.dispose();
        }

        mSubscribe = Flowable.interval(0, TradeConfigManager.getInstance().getItemConfig().getPositionRefreshInterval(), TimeUnit.SECONDS)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The view is detached, so polling stops here rather than sending a
                        // request no one will show.
                        if(!isViewAttached()){
                            if(null != mSubscribe){
                                mSubscribe.dispose();
                            }
                            return;
                        }

                        new QueryRepository().queryKeRongQuanXinXi("")
                                .subscribe(new TradeBaseDisposableSubscriber<List<KeRongQuanXinXiBean>>() {
                                    @Override
                                    public void onFailed(NetResultErrorException error) {
                                        // Attachment is checked again because the response may
                                        // come back after the view has gone.
                                        if(isViewAttached()){
                                            getView().setQueryError(error.getError_info());
                                        }
                                    }

                                    @Override
                                    public void onNext(List<KeRongQuanXinXiBean> keRongQuanXinXiBeen) {
                                        if(isViewAttached()){
                                            getView().onGetDataList(keRongQuanXinXiBeen);
                                        }
                                    }
                                });
                    }
                }).subscribe();
    }
}
