/*
 * Polls the position list on a fixed interval while a view is attached. query() replaces any
 * running timer with a Flowable.interval whose first tick fires at once, with later ticks spaced
 * by the configured position refresh interval in seconds. Each tick sends a repository request and
 * delivers either the list or an error to the view. hangupPosition() disposes the timer, and the
 * timer also disposes itself on any tick that finds no view attached.
 */
package com.jalvirex.android.trade_stock_transfer.module.position;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_stock_transfer.data.bean.STPositionBean;
import com.jalvirex.android.trade_stock_transfer.data.source.STQueryRepository;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class STPositionPresenter extends TBPresenter<STPositionContract.IView> implements STPositionContract.IPresenter {

    private Disposable mSubscribe;

    @Override
    public void query() {
        // Disposing first keeps a single timer alive when query() is called repeatedly, for
        // example on each visibility change and on each refresh.
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }

        mSubscribe=Flowable.interval(0, TradeConfigManager.getInstance().getItemConfig().getPositionRefreshInterval(), TimeUnit.SECONDS)
                .doOnNext(aLong -> {
                    if (!isViewAttached()) {
                        if (mSubscribe != null) {
                            mSubscribe.dispose();
                        }
                    } else {
                        STQueryRepository.getInstance().queryPositionList()
                                .subscribe(new TradeBaseDisposableSubscriber<List<STPositionBean>>() {
                                    @Override
                                    public void onFailed(NetResultErrorException e) {
                                        // The view can detach while a request is still in flight,
                                        // so attachment is checked again before each callback.
                                        if(STPositionPresenter.this.isViewAttached()){
                                            STPositionPresenter.this.getView().setQueryError();
                                        }
                                    }

                                    @Override
                                    public void onNext(List<STPositionBean> list) {
                                        if(STPositionPresenter.this.isViewAttached()){
                                            STPositionPresenter.this.getView().onGetDataList(list);
                                        }
                                    }
                                });
                    }

                })
                .subscribe();
    }

    @Override
    public void hangupPosition() {
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
    }
}
