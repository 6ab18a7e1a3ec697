/*
 * Presenter for the date-range stream list. queryByDate reads the start and end dates from the
 * attached view at the moment of the call and passes them to
 * QueryRepository.queryHistoryStreamList. The callback then fills the list or reports the error
 * message, but only if the view is still attached.
 */
package com.jalvirex.android.trade_cash_sweep.module.query;

import com.jalvirex.android.trade_base.base.basefragment.TradeListDateSelectContract;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_cash_sweep.bean.FlowingWaterBean;
import com.jalvirex.android.trade_cash_sweep.source.QueryRepository;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

/**
 * 历史流水
 */
public class HistoryStreamSelectPresenter extends BasePresenter<TradeListDateSelectContract.IView<FlowingWaterBean>> implements TradeListDateSelectContract.IPresenter<FlowingWaterBean> {

    @Override
    public void queryByDate() {
        // getView is used without an attachment check here, so the view must be attached when
        // queryByDate is called.
        String startDate = getView().getStartDate();
        String endDate = getView().getEndDate();
        QueryRepository.getInstance().queryHistoryStreamList(startDate, endDate, new TKValueCallback<List<FlowingWaterBean>>() {
            @Override
            public void onSuccess(List<FlowingWaterBean> data) {
                if (isViewAttached()) {
                    getView().setQueryDataList(data);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Only the throwable's message reaches the view; it may be null.
                if (isViewAttached()) {
                    getView().setQueryError(error.getMessage());
                }
            }
        });
    }
}
