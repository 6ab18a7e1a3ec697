/*
 * Fetches ballot records for the view's current date range from the shared
 * OfferingSourceRepository and passes the outcome to the view, but only while a view is still
 * attached.
 */
package com.jalvirex.android.trade_offering.module.ballots;

import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_offering.data.bean.OfferingBallotBean;
import com.jalvirex.android.trade_offering.data.source.OfferingSourceRepository;

import java.util.List;

public class OfferingBallotPresenterImpl extends TBPresenter<IOfferingBallotContract.IView> implements IOfferingBallotContract.IPresenter {

    @Override
    public void queryBallot() {
        // Both dates are read once here, before the repository call, and are passed to it as they
        // stand.
        String start = getView().getBeginDate();
        String end = getView().getEndDate();
        OfferingSourceRepository.getInstance().queryBallot(start, end, new TKValueCallback<List<OfferingBallotBean>>() {
            @Override
            public void onSuccess(List<OfferingBallotBean> offeringBallotBeans) {
                // If onDestroyView has detached the view in the meantime, this check skips the
                // update.
                if (isViewAttached()) {
                    getView().setBallotLists(offeringBallotBeans);
                }
            }

            @Override
            public void onError(Throwable errorInfo) {
                // A null throwable is dropped, so in that case the view gets no setError call.
                if (isViewAttached() && errorInfo != null) {
                    getView().setError(errorInfo.getMessage());
                }
            }
        });
    }
}
