/*
 * Loads history deals for the date range the attached view reports and passes either the list or
 * an error message back to that view. queryByDate reads the start and end dates and hands them to
 * QueryRepository.queryHistoryDealList. Both callback paths check isViewAttached first.
 */
package com.jalvirex.android.trade_normal.module.query.history.business;

import com.jalvirex.android.trade_base.base.basefragment.TradeListDateSelectContract;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.bean.BusinessBean;
import com.jalvirex.android.trade_normal.data.source.QueryRepository;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

/**
 * 功能描述：历史成交逻辑处理类
 */
public class HistoryDealPresenter extends BasePresenter<TradeListDateSelectContract.IView<BusinessBean>> implements
        TradeListDateSelectContract.IPresenter<BusinessBean> {
    
    @Override
    public void queryByDate() {
        // getView is used without a check here, so queryByDate expects a view to be attached when
        // it is called.
        String begin = getView().getStartDate();
        String end = getView().getEndDate();
        QueryRepository.getInstance().queryHistoryDealList(begin, end, new TKValueCallback<List<BusinessBean>>() {
            @Override
            public void onSuccess(List<BusinessBean> data) {
                // The view may have been detached by the time the repository calls back. In that
                // case the result is dropped.
                if (isViewAttached()) {
                    getView().setQueryDataList(data);
                }
            }
            
            @Override
            public void onError(Throwable error) {
                if (isViewAttached()) {
                    // Only the error's message reaches the view, and Throwable.getMessage can be
                    // null.
                    getView().setQueryError(error.getMessage());
                }
            }
        });
    }
}
