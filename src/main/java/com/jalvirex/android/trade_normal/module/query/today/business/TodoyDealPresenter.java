/*
 * Fetches today's deal list for a TradeListContract view. query asks the QueryRepository singleton
 * for the list, and the callback hands either the EntrustBean list or the error message to the
 * view.
 */
package com.jalvirex.android.trade_normal.module.query.today.business;

import com.jalvirex.android.trade_base.base.basefragment.TradeListContract;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.bean.EntrustBean;
import com.jalvirex.android.trade_normal.data.source.QueryRepository;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

public class TodoyDealPresenter extends BasePresenter<TradeListContract.IView<EntrustBean>> implements TradeListContract.IPresenter<EntrustBean> {

    @Override
    public void query() {
        QueryRepository.getInstance().queryTodayDealList(new TKValueCallback<List<EntrustBean>>() {
            @Override
            public void onSuccess(List<EntrustBean> entrustBeans) {
                // The reply comes back through the callback, possibly after the view has detached,
                // so the result is dropped when no view is attached.
                if (isViewAttached()) {
                    getView().setQueryDataList(entrustBeans);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().setQueryError(e.getMessage());
                }
            }
        });
    }
}
