/*
 * Loads past orders for the date range the view shows and passes the result back to that view.
 * query reads the begin and end dates through getView, so a view must be attached when query is
 * called. Each callback checks isViewAttached first and drops the result once the view has
 * detached.
 */
package com.jalvirex.android.trade_science_creation.module.query.history.entrust;

import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_science_creation.data.bean.BusinessBean;
import com.jalvirex.android.trade_science_creation.data.source.QueryRepository;

import java.util.List;

public class HistoryEntrustPresenter extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    @Override
    public void query() {
        String beginDate = getView().getBeginDate();
        String endDate = getView().getEndDate();
        // The repository answers later through this callback. A successful list goes to
        // onGetDataList unchanged; an error hands only its message to setQueryError.
        QueryRepository.getInstance().queryHistoryEntrustList(beginDate, endDate, new TKValueCallback<List<BusinessBean>>() {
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
