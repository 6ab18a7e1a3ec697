/*
 * Loads the same day's transfer records for its query page. query takes no dates, calls the
 * repository, and sends the list or the error text to the view.
 */
package com.jalvirex.android.trade_science_creation.credit.module.transfer.query;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.TransferQueryTodayBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.TransferRepository;

import java.util.List;

public class TransferQueryTodayPresenterImpl extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    @Override
    public void query() {
        // Unlike the history presenter, query reads nothing from the view, so that page needs no
        // date selector.
        TransferRepository.getInstance().queyTransferToday().subscribe(new TradeBaseDisposableSubscriber<List<TransferQueryTodayBean>>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                // The view is checked on each callback because it may have gone away before the
                // response arrives.
                if (isViewAttached()) getView().setQueryError(e.getError_info());
            }

            @Override
            public void onNext(List<TransferQueryTodayBean> list) {
                if (isViewAttached()) getView().onGetDataList(list);
            }
        });
    }
}
