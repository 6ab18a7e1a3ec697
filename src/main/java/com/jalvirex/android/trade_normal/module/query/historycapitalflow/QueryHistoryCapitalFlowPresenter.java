/*
 * Fetches the historical fund-flow list for the start and end dates that the attached view
 * reports, through the shared QueryRepository. It then hands either the list or the error message
 * back to that view. The dates are read from the view when the call is made, while results come
 * back later through a callback.
 */
package com.jalvirex.android.trade_normal.module.query.historycapitalflow;

import com.jalvirex.android.trade_base.base.basefragment.TradeListDateSelectContract;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.bean.HistoryCapitalFlowBean;
import com.jalvirex.android.trade_normal.data.source.QueryRepository;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

/**
 * describe:查询历史资金流水
 */

public class QueryHistoryCapitalFlowPresenter extends BasePresenter<TradeListDateSelectContract.IView<HistoryCapitalFlowBean>>
        implements TradeListDateSelectContract.IPresenter<HistoryCapitalFlowBean> {
    @Override
    public void queryByDate() {
        // getView() is used here without an attachment check, so queryByDate expects to be called
        // only while the view is attached.
        String begin = getView().getStartDate();
        String end = getView().getEndDate();
        QueryRepository.getInstance().queryHistoryCapitalFlowList(begin, end, new TKValueCallback<List<HistoryCapitalFlowBean>>() {

            @Override
            public void onSuccess(List<HistoryCapitalFlowBean> data) {
                // The view may have detached while the request was pending; in that case the
                // result is dropped.
                if (isViewAttached()) {
                    getView().setQueryDataList(data);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (isViewAttached()) {
                    getView().setQueryError(error.getMessage());
                }
            }
        });
    }
}
