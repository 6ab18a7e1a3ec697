/*
 * Loads today's order list for a TradeListContract view. query asks the QueryRepository singleton
 * for the list, and the callback passes the EntrustBean list, or the error's message, to the view.
 */
package com.jalvirex.android.trade_normal.module.query.today.entrust;

import com.jalvirex.android.trade_base.base.basefragment.TradeListContract;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.bean.EntrustBean;
import com.jalvirex.android.trade_normal.data.source.QueryRepository;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

public class TodoyEntrustPresenter extends BasePresenter<TradeListContract.IView<EntrustBean>> implements TradeListContract.IPresenter<EntrustBean> {

    @Override
    public void query() {
        QueryRepository.getInstance().queryTodayEntrustList(new TKValueCallback<List<EntrustBean>>() {
            @Override
            public void onSuccess(List<EntrustBean> entrustBeans) {
                // The callback runs whenever the repository answers, which may be after the view
                // is gone, so the result is discarded in that case.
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
