/*
 * Fetches delivery records for a date range from the shared STQueryRepository instance and hands
 * them to the attached view. On success the list goes to onGetDeliveryLists; on failure the
 * exception's error_info goes to setError. Each callback first checks isViewAttached, so a result
 * that arrives after detachView is dropped.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.delivery;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_stock_transfer.data.bean.DeliveryBean;
import com.jalvirex.android.trade_stock_transfer.data.source.STQueryRepository;

import java.util.List;

public class DeliveryPresenter extends TBPresenter<DeliveryContract.IView> implements DeliveryContract.IPresenter {
    @Override
    public void queryDelivery(String pBeginDate, String pEndDate) {
        // Each call starts a new subscription and nothing here cancels an earlier one, so
        // overlapping refreshes can each deliver a result.
        STQueryRepository.getInstance().queryDelivery(pBeginDate, pEndDate)
                .subscribe(new TradeBaseDisposableSubscriber<List<DeliveryBean>>() {
                    @Override
                    public void onNext(List<DeliveryBean> deliveryBeans) {
                        if (isViewAttached()) {
                            getView().onGetDeliveryLists(deliveryBeans);
                        }
                    }

                    @Override
                    public void onFailed(NetResultErrorException exception) {
                        if(isViewAttached()){
                            getView().setError(exception.getError_info());
                        }
                    }
                });

    }
}
