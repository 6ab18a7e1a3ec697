/*
 * Presenter that loads subscription records for the view's current date range through the
 * OfferingSourceRepository singleton and hands the result back to the view.
 */
package com.jalvirex.android.trade_offering.module.more.subscription;

import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_offering.data.bean.OfferingSubscriptionBean;
import com.jalvirex.android.trade_offering.data.source.OfferingSourceRepository;

import java.util.List;

public class OfferingSubsriptionPresenterImpl extends TBPresenter<IOfferingSubscriptionContract.IView>
        implements IOfferingSubscriptionContract.IPresenter {
    @Override
    public void queryDistribute() {
        // Both dates are read when the query starts, so later changes in the picker do not affect
        // a request that is already running.
        String begindate = getView().getBeginDate();
        String enddate = getView().getEndDate();
        OfferingSourceRepository.getInstance().querySubscription(begindate, enddate, new TKValueCallback<List<OfferingSubscriptionBean>>() {
            @Override
            public void onSuccess(List<OfferingSubscriptionBean> value) {
                // The callback can arrive after the fragment's view is destroyed, so the presenter
                // delivers results only while a view is attached.
                if (isViewAttached()) {
                    getView().setDistributeLists(value);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (isViewAttached()) {
                    // When the error is null, the view receives neither setError nor its
                    // stopRefreshing call.
                    if (error!=null ){
                        getView().setError(error.getMessage());
                    }
                }
            }
        });
    }
}
