/*
 * Presenter for today's transfer-flow list. query asks QueryRepository for the flow with no date
 * range, then hands the resulting list or the error message to the attached list view.
 */
package com.jalvirex.android.trade_bank_transfer.module.flow;

import com.jalvirex.android.trade_bank_transfer.data.bean.TransferFlowBean;
import com.jalvirex.android.trade_bank_transfer.data.source.QueryRepository;
import com.jalvirex.android.trade_base.base.basefragment.TradeListContract;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_base.util.Log4Trade;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

/**
 * 当日银证转账流水查询
 */
public class TransferFlowPresenter extends BasePresenter<TradeListContract.IView<TransferFlowBean>> implements TradeListContract.IPresenter<TransferFlowBean> {
    @Override
    public void query() {
        QueryRepository.getInstance().queryTransferFlow(new TKValueCallback<List<TransferFlowBean>>() {
            @Override
            public void onSuccess(List<TransferFlowBean> transferFlowBeen) {
                // The callback can arrive after the view has detached. This check then drops the
                // result instead of calling getView on a view that is gone.
                if (isViewAttached()) {
                    getView().setQueryDataList(transferFlowBeen);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().setQueryError(e.getMessage());
                }
                // The failure is logged whether or not a view is attached to show it.
                Log4Trade.d("tester_获取银证转账流水失败，原因：" +e.getMessage());
            }
        });
    }
}
