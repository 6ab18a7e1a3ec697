/*
 * Loads today's transfers without parameters and hands either the list or the error text to the
 * view. Both callbacks check isViewAttached first, so a response that arrives after the view has
 * detached is dropped.
 */
package com.jalvirex.android.trade_credit.module.transfer.query;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.TransferQueryTodayBean;
import com.jalvirex.android.trade_credit.data.source.TransferRepository;

import java.util.List;

public class TransferQueryTodayPresenterImpl extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {


    public TransferQueryTodayPresenterImpl() {
    }

    @Override
    public void query() {
        // Unlike the history presenter, this reads no dates from the view, so it can run before
        // any date is chosen.
        TransferRepository.getInstance().queyTransferToday().subscribe(new TradeBaseDisposableSubscriber<List<TransferQueryTodayBean>>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                if(isViewAttached()){
                    getView().setQueryError(e.getError_info());
                }

            }

            @Override
            public void onNext(List<TransferQueryTodayBean> transferQueryTodayBeen) {
                if(isViewAttached()){
                    getView().onGetDataList(transferQueryTodayBeen);
                }
            }
        });
    }

}
