/*
 * Presenter that loads the stream list without any date range and pushes the result to a
 * TradeListContract view. query passes empty start and end dates to QueryRepository. The callback
 * forwards either the data or the error message, but only while a view is still attached.
 */
package com.jalvirex.android.trade_cash_sweep.module.query;

import com.jalvirex.android.trade_base.base.basefragment.TradeListContract;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_cash_sweep.bean.FlowingWaterBean;
import com.jalvirex.android.trade_cash_sweep.source.QueryRepository;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

/**
 * 当日流水
 */
public class HistoryStreamPresenter extends BasePresenter<TradeListContract.IView<FlowingWaterBean>> implements TradeListContract.IPresenter<FlowingWaterBean> {

    @Override
    public void query() {
        // Both date arguments are empty strings, whereas HistoryStreamSelectPresenter reads them
        // from its view.
        QueryRepository.getInstance().queryHistoryStreamList("", "", new TKValueCallback<List<FlowingWaterBean>>() {
            @Override
            public void onSuccess(List<FlowingWaterBean> data) {
                // The repository answers asynchronously, so the view may have been detached by
                // then; the check avoids using a missing view.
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
