/*
 * Runs the share allotment query for the attached view. It reads the begin and end dates from the
 * view and passes them to the OfferingSourceRepository singleton. The asynchronous result is
 * forwarded only while a view is still attached.
 */
package com.jalvirex.android.trade_offering.module.distribute;

import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_offering.data.bean.OfferingDistributeBean;
import com.jalvirex.android.trade_offering.data.source.OfferingSourceRepository;

import java.util.List;

/**
 * Description: 新股配号逻辑层
 */

public class OfferingDistributePresenterImpl extends TBPresenter<IOfferingDistributeContract.IView> implements IOfferingDistributeContract.IPresenter {
    @Override
    public void queryDistribute() {
        // getView() is called without an attachment check, so queryDistribute must only run while
        // a view is attached; the fragment attaches in beforeCreateView.
        String startDate = getView().getBeginDate();
        String endDate = getView().getEndDate();

        OfferingSourceRepository.getInstance().queryDistribute(startDate, endDate, new TKValueCallback<List<OfferingDistributeBean>>() {
            @Override
            public void onSuccess(List<OfferingDistributeBean> offeringDistributeBeen) {
                // Results that arrive after detachView are discarded rather than pushed into a
                // destroyed view.
                if (isViewAttached()) {
                    getView().setDistributeLists(offeringDistributeBeen);
                }
            }

            @Override
            public void onError(Throwable e) {
                // When the callback passes a null Throwable, setError is not called at all. A
                // non-null one forwards its message, which may itself be null.
                if (isViewAttached() && e != null) {
                    getView().setError(e.getMessage());
                }
            }
        });
    }
}
