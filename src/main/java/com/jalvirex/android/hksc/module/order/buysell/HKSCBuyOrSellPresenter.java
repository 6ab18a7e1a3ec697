/*
 * Polls HKSC positions. query starts a timer that fires at once and then every 10 seconds, and
 * each tick asks the repository for positions. Each tick delivers the list, or the error text, to
 * the view while it is attached. Calling query again disposes the earlier timer first, so one
 * presenter runs only one poll. The first tick after the view detaches disposes the timer.
 */
package com.jalvirex.android.hksc.module.order.buysell;

import com.jalvirex.android.hksc.data.bean.HKSCPositionBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HKSCBuyOrSellPresenter extends TBPresenter<HKSCBuyOrSellContract.IView> implements HKSCBuyOrSellContract.IPresenter{
    private Disposable mSubscribe;
    @Override
    public void query() {
        // Without this step, a second query call would leave two timers running and double the
        // requests.
        if (null != mSubscribe) {
            mSubscribe.dispose();
        }

        // Poll positions every 10 seconds while the view is attached
        mSubscribe = Flowable.interval(0, 10, TimeUnit.SECONDS)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (!isViewAttached()) {
                            if (null != mSubscribe) {
                                mSubscribe.dispose();
                            }

                            return;
                        }

                        // Each tick starts its own request. The view can detach before the
                        // response arrives, so both callbacks check again.
                        HKSCRepository.getInstance().queryHKSCPosition()
                                .subscribe(new TradeBaseDisposableSubscriber<List<HKSCPositionBean>>() {
                                    @Override
                                    public void onFailed(NetResultErrorException e) {
                                        if (isViewAttached()) {
                                            getView().setQueryError(e.getError_info());
                                        }
                                    }

                                    @Override
                                    public void onNext(List<HKSCPositionBean> dataList) {
                                        if (isViewAttached()) {
                                            getView().onGetDataList(dataList);
                                        }
                                    }
                                });
                    }
                }).subscribe();
    }
}
