/*
 * Presenter for the date-range transfer-flow list. queryByDate reads the start and end dates from
 * the view and passes them with a callback to QueryRepository. The list or the error message is
 * then delivered back to the view.
 */
package com.jalvirex.android.trade_bank_transfer.module.flow;

import com.jalvirex.android.trade_bank_transfer.data.bean.TransferFlowBean;
import com.jalvirex.android.trade_bank_transfer.data.source.QueryRepository;
import com.jalvirex.android.trade_base.base.basefragment.TradeListDateSelectContract;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_base.util.Log4Trade;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

/**
 * 历史银证转账流水查询
 */
public class TransferFlowSelectDataPresenter extends BasePresenter<TradeListDateSelectContract.IView<TransferFlowBean>> implements TradeListDateSelectContract.IPresenter<TransferFlowBean> {
    @Override
    public void queryByDate() {
        // The dates are read when the call is made, so the view must be attached when queryByDate
        // runs; these two calls have no isViewAttached check.
        String startTime = getView().getStartDate();
        String endTime = getView().getEndDate();

        QueryRepository.getInstance().queryTransferFlow(startTime, endTime, new TKValueCallback<List<TransferFlowBean>>() {
            @Override
            public void onSuccess(List<TransferFlowBean> transferFlowBeen) {
                // Checked again because the view can detach while the request is in flight.
                if (isViewAttached()) {
                    getView().setQueryDataList(transferFlowBeen);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().setQueryError(e.getMessage());
                }
                // The failure is logged even when no view remains to show the message.
                Log4Trade.d("tester_获取银证转账流水失败，原因：" + e.getMessage());
            }
        });
    }
}
