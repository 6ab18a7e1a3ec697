/*
 * Loads transfer history for the date range chosen on its query page. query reads the begin and
 * end dates from the view, asks the repository, and passes either the result list or the error
 * text back to the view.
 */
package com.jalvirex.android.trade_science_creation.credit.module.transfer.query;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.TransferQueryHistoryBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.TransferRepository;

import java.util.List;

public class TransferQueryHistoryPresenterImpl extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    @Override
    public void query() {
        // Both dates come from the view's date selector, so query relies on that selector being on
        // the page.
        String beginDate = getView().getBeginDate();
        String endDate = getView().getEndDate();
        TransferRepository.getInstance().queryTransferHistory(beginDate, endDate).subscribe(new TradeBaseDisposableSubscriber<List<TransferQueryHistoryBean>>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                // Each callback checks the view is still attached, because the page may be gone by
                // the time the response arrives.
                if (isViewAttached()) getView().setQueryError(e.getError_info());
            }

            @Override
            public void onNext(List<TransferQueryHistoryBean> transferQueryHistoryBeen) {
                if (isViewAttached()) getView().onGetDataList(transferQueryHistoryBeen);
            }
        });
    }
}
