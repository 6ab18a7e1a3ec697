/*
 * Loads historical transfers for the date range the view currently holds and sends them to the
 * view. query reads the begin and end dates from getView() when it is called, so the view must be
 * attached at that point. The result arrives later through the subscriber's onNext or onFailed.
 * Both callbacks check isViewAttached, because the view may have gone by the time the response
 * comes back.
 */
package com.jalvirex.android.trade_credit.module.transfer.query;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.TransferQueryHistoryBean;
import com.jalvirex.android.trade_credit.data.source.TransferRepository;

import java.util.List;

public class TransferQueryHistoryPresenterImpl extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {


    public TransferQueryHistoryPresenterImpl() {
    }

    @Override
    public void query() {
        String begin_date = getView().getBeginDate();
        String end_date =getView().getEndDate();
        // The dates are passed to the repository exactly as the view returns them, with no checks
        // or reformatting here.
        TransferRepository.getInstance().queryTransferHistory(begin_date,end_date).subscribe(new TradeBaseDisposableSubscriber<List<TransferQueryHistoryBean>>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                if(isViewAttached()){
                    // Only the exception's error info text reaches the view; the exception itself
                    // is not rethrown.
                    getView().setQueryError(e.getError_info());
                }
            }

            @Override
            public void onNext(List<TransferQueryHistoryBean> dataList) {
                if(isViewAttached()){
                    getView().onGetDataList(dataList);
                }
            }
        });
    }

}
