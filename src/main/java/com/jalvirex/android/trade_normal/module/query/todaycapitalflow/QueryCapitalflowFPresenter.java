/*
 * Loads today's fund flow records. query asks the QueryRepository singleton for them, and its
 * callback passes the HistoryCapitalFlowBean list, or the error's message, to the attached
 * TradeListContract view.
 */
package com.jalvirex.android.trade_normal.module.query.todaycapitalflow;

import com.jalvirex.android.trade_base.base.basefragment.TradeListContract;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.bean.HistoryCapitalFlowBean;
import com.jalvirex.android.trade_normal.data.source.QueryRepository;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

public class QueryCapitalflowFPresenter extends BasePresenter<TradeListContract.IView<HistoryCapitalFlowBean>> implements TradeListContract.IPresenter<HistoryCapitalFlowBean> {

    @Override
    public void query() {
        QueryRepository.getInstance().queryTodayCapitalFlowList(new TKValueCallback<List<HistoryCapitalFlowBean>>() {
            @Override
            public void onSuccess(List<HistoryCapitalFlowBean> beans) {
                // The repository may answer after the view has detached, so the list is passed on
                // only while a view is attached.
                if (isViewAttached()) {
                    getView().setQueryDataList(beans);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // Throwable.getMessage can return null, and that null reaches the view
                    // unchanged.
                    getView().setQueryError(e.getMessage());
                }
            }
        });
    }
}
