/*
 * Loads the inquiry-confirmation list through the shared STQueryRepository instance. It hands the
 * list to onGetList, or the server error text to setError. Both callbacks check isViewAttached
 * first, so a response arriving after the view detaches is dropped.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.inquery_ensure;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;
import com.jalvirex.android.trade_stock_transfer.data.source.STQueryRepository;

import java.util.List;

public class InquiryPresenter extends TBPresenter<InquiryContract.IView> implements InquiryContract.IPresenter {
    @Override
    public void query() {
        // No parameters are passed, and each call subscribes anew.
        STQueryRepository.getInstance().queryInquireConfirm()
                .subscribe(new TradeBaseDisposableSubscriber<List<InquiryBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException exception) {
                        if (isViewAttached()) {
                            getView().setError(exception.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<InquiryBean> list) {
                        if (isViewAttached()) {
                            getView().onGetList(list);
                        }
                    }
                });
    }
}
