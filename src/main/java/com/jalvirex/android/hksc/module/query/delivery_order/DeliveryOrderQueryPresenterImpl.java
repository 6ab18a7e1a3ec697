/*
 * Presenter for the delivery order list. query reads the begin and end dates from the view's date
 * selector and asks the shared repository for the orders in that range. It then reports either the
 * list or the server's error text back to the view.
 */
package com.jalvirex.android.hksc.module.query.delivery_order;

import com.jalvirex.android.hksc.data.bean.DeliveryOrderQueryBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

public class DeliveryOrderQueryPresenterImpl extends BasePresenter<TradeQueryContract.IView>
        implements TradeQueryContract.IPresenter<TradeQueryContract.IView>{
    @Override
    public void query() {
        // The dates are read once, when the request is built, so changing the selector afterwards
        // does not alter this request. query must run while a view is attached, since getView is
        // used here without the check the callbacks make.
        HKSCRepository.getInstance()
                .queryDeliveryOrder(getView().getBeginDate(),getView().getEndDate())
                .subscribe(new TradeBaseDisposableSubscriber<List<DeliveryOrderQueryBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        // The result can arrive after the view has detached. Each callback checks
                        // first and drops the outcome if no view is attached.
                        if(isViewAttached()){
                            getView().setQueryError(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<DeliveryOrderQueryBean> deliveryOrderQueryBeen) {
                        if(isViewAttached()){
                            getView().onGetDataList(deliveryOrderQueryBeen);
                        }
                    }
                });
    }
}
