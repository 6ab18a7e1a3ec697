/*
 * Loads historical trade records (DeliveryBean) for the view's start and end dates with
 * QueryRepository.queryStatementList. It passes the list, or the error message, back to the view.
 */
package com.jalvirex.android.trade_normal.module.query.statement;

import com.jalvirex.android.trade_base.base.basefragment.TradeListDateSelectContract;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.bean.DeliveryBean;
import com.jalvirex.android.trade_normal.data.source.QueryRepository;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

/**
 * describe:历史成交查询
 */

public class QueryStatementPresenter extends BasePresenter<TradeListDateSelectContract.IView<DeliveryBean>>
        implements TradeListDateSelectContract.IPresenter<DeliveryBean> {


    @Override
    public void queryByDate() {
        String begin = getView().getStartDate();
        String end = getView().getEndDate();
        QueryRepository.getInstance().queryStatementList(begin, end, new TKValueCallback<List<DeliveryBean>>() {
            @Override
            public void onSuccess(List<DeliveryBean> data) {
                // The view may be gone by the time the repository answers, so attachment is
                // checked first; otherwise the result is dropped.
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
