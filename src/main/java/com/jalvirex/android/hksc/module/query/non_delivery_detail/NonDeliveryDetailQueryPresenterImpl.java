/*
 * Runs the undelivered-detail query through HKSCRepository for the date range the view shows. It
 * passes either the result list or the error text to the view if it is still attached.
 */
package com.jalvirex.android.hksc.module.query.non_delivery_detail;

import com.jalvirex.android.hksc.data.bean.NonDeliveryDetailQueryBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

public class NonDeliveryDetailQueryPresenterImpl extends BasePresenter<TradeQueryContract.IView>
        implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {
    @Override
    public void query() {
        // Reads the begin and end dates from the view once, when the request starts. getView() is
        // called here without the isViewAttached check used in the callbacks.
        HKSCRepository.getInstance().queryNonDeliveryDetail(getView().getBeginDate(),getView().getEndDate()).subscribe(new TradeBaseDisposableSubscriber<List<NonDeliveryDetailQueryBean>>() {
            @Override
            public void onFailed(NetResultErrorException exception) {
                // The error text is shown only if the view is still attached when the response
                // arrives.
                if (isViewAttached()) {
                    getView().setQueryError(exception.getError_info());
                }
            }

            @Override
            public void onNext(List<NonDeliveryDetailQueryBean> nonDeliveryDetailQueryBeans) {
                // The list goes to the view only if it is still attached; otherwise it is dropped.
                if (isViewAttached()) {
                    getView().onGetDataList(nonDeliveryDetailQueryBeans);
                }
            }
        });
    }
}
