/*
 * Runs the subscription query: it reads the begin and end dates from the attached view, asks the
 * NewBondSourceRepository singleton for matching records, and hands the outcome back to the view.
 * Both callbacks check isViewAttached because the reply can arrive after onDestroyView has
 * detached the view.
 */
package com.jalvirex.android.trade_newbond.module.more.subscription;

import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_newbond.data.bean.NewBondSubscriptionBean;
import com.jalvirex.android.trade_newbond.data.source.NewBondSourceRepository;

import java.util.List;

public class NewBondSubsriptionPresenterImpl extends TBPresenter<NewBondSubscriptionContract.IView>
        implements NewBondSubscriptionContract.IPresenter {

    @Override
    public void queryDistribute() {
        String startDate = getView().getBeginDate();
        String endDate = getView().getEndDate();

        NewBondSourceRepository.getInstance().querySubscription(startDate, endDate, new TKValueCallback<List<NewBondSubscriptionBean>>() {
            @Override
            public void onSuccess(List<NewBondSubscriptionBean> beanList) {
                if (isViewAttached()) {
                    getView().setDistributeLists(beanList);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A null throwable is dropped, so in that case setError and its refresh stop are
                // skipped.
                if (isViewAttached() && e != null) {
                    getView().setError(e.getMessage());
                }
            }
        });
    }
}
