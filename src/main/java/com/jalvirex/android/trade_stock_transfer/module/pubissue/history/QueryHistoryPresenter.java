/*
 * Runs the two history queries for a begin/end date range through the shared STQueryRepository
 * instance and pushes the outcome back to the view. Each query subscribes with a
 * TradeBaseDisposableSubscriber. Its onFailed passes the server error text to setError, and its
 * onNext passes the result list on. Every callback first checks isViewAttached, since results
 * arrive asynchronously and the view may have been detached in the meantime.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.history;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;
import com.jalvirex.android.trade_stock_transfer.data.source.STQueryRepository;

import java.util.List;

public class QueryHistoryPresenter extends TBPresenter<QueryHistoryContract.IView> implements
        QueryHistoryContract.IPresenter {

    @Override
    public void queryPurchaseHistory(String begin, String end) {
        // The begin and end strings go to the repository unchanged; no format or order check is
        // done here.
        STQueryRepository.getInstance().queryHistoryPurchase(begin, end)
                .subscribe(new TradeBaseDisposableSubscriber<List<InquiryBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException exception) {
                        // Skipping the callback while detached keeps a late response from touching
                        // a view that is gone.
                        if (isViewAttached()) {
                            getView().setError(exception.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<InquiryBean>list ) {
                        if (isViewAttached()) {
                            getView().onGetPurchaseLists(list);
                        }
                    }
                });

    }

    @Override
    public void queryConfirmHistory(String begin, String end) {
        STQueryRepository.getInstance().queryHistoryConfirm(begin, end)
                .subscribe(new TradeBaseDisposableSubscriber<List<InquiryBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException exception) {
                        if (isViewAttached()) {
                            getView().setError(exception.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<InquiryBean>list ){
                        if (isViewAttached()) {
                            getView().onGetPurchaseLists(list);
                        }
                    }
                });
    }


}
