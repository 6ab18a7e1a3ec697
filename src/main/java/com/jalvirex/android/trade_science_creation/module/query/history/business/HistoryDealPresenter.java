/*
 * Loads past deals for the date range the view shows and passes the result back to that view.
 * query reads the begin and end dates through getView, so a view must be attached when query is
 * called. Both callbacks drop the result if the view has detached by the time the repository
 * answers.
 */
package com.jalvirex.android.trade_science_creation.module.query.history.business;

import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_science_creation.data.bean.BusinessBean;
import com.jalvirex.android.trade_science_creation.data.source.QueryRepository;

import java.util.List;

public class HistoryDealPresenter extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    @Override
    public void query() {
        String beginDate = getView().getBeginDate();
        String endDate = getView().getEndDate();
        // The answer can come after the view is gone, which the isViewAttached checks guard.
        // Success passes the list on as is; failure passes only the exception message.
        QueryRepository.getInstance().queryHistoryDealList(beginDate, endDate, new TKValueCallback<List<BusinessBean>>() {
            @Override
            public void onSuccess(List<BusinessBean> list) {
                if (isViewAttached()) {
                    getView().onGetDataList(list);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isViewAttached()) {
                    getView().setQueryError(throwable.getMessage());
                }
            }
        });

    }

}
