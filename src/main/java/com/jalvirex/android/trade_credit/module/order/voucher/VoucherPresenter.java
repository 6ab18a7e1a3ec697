/*
 * Polls the holdings query. query() starts an RxJava interval that fires at once and then every
 * configured position-refresh period in seconds. Each tick sends a new QueryRepository request and
 * passes the rows or the error text to the view. mSubscribe holds the running timer: a new query()
 * call disposes the old one, and a tick that finds the view detached disposes it.
 */
package com.jalvirex.android.trade_credit.module.order.voucher;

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
 * <p>
 * 卖券还款的Presenter
 * </p>
 *
 */

public class VoucherPresenter extends TBPresenter<VoucherContract.IView> implements VoucherContract.IPresenter {

    /**
     * The only handle to the polling timer; each query() call replaces it.
     */
    private Disposable mSubscribe;

    @Override
    public void query() {
        // A repeated query() stops the earlier timer, so two timers never poll at once.
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
        mSubscribe = Flowable
                .interval(0, TradeConfigManager.getInstance().getItemConfig().getPositionRefreshInterval(), TimeUnit.SECONDS)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        // Polling stops at the first tick after the view detaches, not at the
                        // moment it detaches.
                        if (!isViewAttached()) {
                            if (mSubscribe != null) {
                                mSubscribe.dispose();
                            }
                            return;
                        }

                        // Each tick subscribes on its own, so a slow response can overlap the
                        // request from the next tick.
                        new QueryRepository()
                                .queryZhengQuanChiCang()
                                .subscribe(new TradeBaseDisposableSubscriber<List<ZhengQuanChiCangBean>>(){

                                    @Override
                                    public void onFailed(NetResultErrorException e) {
                                        if (isViewAttached()) {
                                            getView().setQueryError(e.getError_info());
                                        }
                                    }

                                    @Override
                                    public void onNext(List<ZhengQuanChiCangBean> dataList) {
                                        if (isViewAttached()) {
                                            getView().onGetDataList(dataList);
                                        }
                                    }

                                });
                    }
                }).subscribe();
    }
}
