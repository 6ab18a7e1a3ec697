/*
 * Loads today's trades for a query page: query() subscribes to the repository's today-business
 * request and hands the outcome to the attached TradeQueryContract view. A failure reaches the
 * view as its error_info text and a success as the received list; either result is dropped if no
 * view is attached when it arrives.
 */
package com.jalvirex.android.hksc.module.query.today;

import com.jalvirex.android.hksc.data.bean.TodayEntrustBusinessQueryBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

public class TodayBusinessQueryPresenterImpl extends BasePresenter<TradeQueryContract.IView>
        implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    @Override
    public void query() {
        HKSCRepository.getInstance().queryTodayBusiness()
                .subscribe(new TradeBaseDisposableSubscriber<List<TodayEntrustBusinessQueryBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException exception) {
                        // The request finishes asynchronously, so the view may have been detached
                        // in the meantime; checking first avoids calling into a view that is gone.
                        if (isViewAttached()) {
                            getView().setQueryError(exception.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<TodayEntrustBusinessQueryBean> todayEntrustBusinessQueryBeen) {
                        if (isViewAttached()) {
                            getView().onGetDataList(todayEntrustBusinessQueryBeen);
                        }
                    }
                });
    }
}
