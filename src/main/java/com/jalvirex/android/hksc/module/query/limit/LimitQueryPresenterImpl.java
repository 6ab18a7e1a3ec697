/*
 * Requests the quota list from the shared HKSCRepository instance when query() is called. It
 * passes either the list or the error text to the attached view.
 */
package com.jalvirex.android.hksc.module.query.limit;

import com.jalvirex.android.hksc.data.bean.LimitQueryBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

public class LimitQueryPresenterImpl extends BasePresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    @Override
    public void query() {
        // Takes no date range, unlike the undelivered-detail query.
        HKSCRepository.getInstance().queryLimit().subscribe(new TradeBaseDisposableSubscriber<List<LimitQueryBean>>() {
            @Override
            public void onFailed(NetResultErrorException exception) {
                // The result arrives after the request, so the view is used only if it is still
                // attached; otherwise the result or error is dropped.
                if (isViewAttached()) {
                    getView().setQueryError(exception.getError_info());
                }
            }

            @Override
            public void onNext(List<LimitQueryBean> limitQueryBeans) {
                if (isViewAttached()) {
                    getView().onGetDataList(limitQueryBeans);
                }
            }
        });
    }
}
