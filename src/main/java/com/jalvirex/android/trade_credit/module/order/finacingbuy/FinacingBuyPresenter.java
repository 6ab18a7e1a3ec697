/*
 * Polls the holdings: query() starts an RxJava timer that fires at once and then every
 * getPositionRefreshInterval() seconds. Each tick sends a new QueryRepository holdings request
 * and, while the view is attached, passes the list or the error text to it. The Disposable
 * mSubscribe is shared by query() and the tick handler. A new query() cancels the previous timer,
 * and a tick that finds the view detached cancels the timer itself.
 */
package com.jalvirex.android.trade_credit.module.order.finacingbuy;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 融资买入 presenter实现类
 */
public class FinacingBuyPresenter extends TBPresenter<FinacingBuyContract.IView>
        implements FinacingBuyContract.IPresenter {

    /**
     * Handle of the running polling timer; it is replaced on each query() call.
     */
    private Disposable mSubscribe;

    @Override
    public void query() {
        // Repeated query() calls restart the polling instead of stacking timers.
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }

        // interval(0, n, SECONDS) ticks at 0, n, 2n and so on; with n = 5, requests go out at 0, 5
        // and 10 seconds.
        mSubscribe = Flowable.interval(0, TradeConfigManager.getInstance().getItemConfig().getPositionRefreshInterval(), TimeUnit.SECONDS)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Once the view is detached, polling stops on the next tick, and no
                        // request is sent for that tick.
                        if (!isViewAttached()) {
                            if (mSubscribe != null) {
                                mSubscribe.dispose();
                            }
                            return;
                        }
                        // Each tick builds a new repository and a separate subscription, so every
                        // response checks again whether the view is attached.
                        new QueryRepository().queryZhengQuanChiCang()
                                .subscribe(new TradeBaseDisposableSubscriber<List<ZhengQuanChiCangBean>>() {
                                    @Override
                                    public void onFailed(NetResultErrorException error) {
                                        if (isViewAttached()) {
                                            // Only the error_info text of the failure reaches the
                                            // view.
                                            getView().setQueryError(error.getError_info());
                                        }
                                    }

                                    @Override
                                    public void onNext(List<ZhengQuanChiCangBean> zhengQuanChiCangBeen) {
                                        if (isViewAttached()) {
                                            // The holdings list from each poll is handed whole to
                                            // the view.
                                            getView().onGetDataList(zhengQuanChiCangBeen);

                                        }
                                    }
                                });
                    }
                })
                .subscribe();
    }


}
