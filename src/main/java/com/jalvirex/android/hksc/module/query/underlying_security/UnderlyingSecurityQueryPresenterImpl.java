/*
 * Looks up underlying securities for the stock code entered in the search view, then returns
 * either the list or the error text to that view. Unlike the other query presenters here, it
 * extends TradeQueryPresenter and implements the stock search contract, whose view supplies
 * getStockCode. Both callbacks check isViewAttached, so results that arrive after the view is gone
 * are discarded.
 */
package com.jalvirex.android.hksc.module.query.underlying_security;

import com.jalvirex.android.hksc.data.bean.UnderlyingSecurityQueryBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.hksc.module.order.select.HKSCStockSearchContract;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryPresenter;

import java.util.List;

public class UnderlyingSecurityQueryPresenterImpl extends TradeQueryPresenter<HKSCStockSearchContract.IView>
        implements HKSCStockSearchContract.IPrenseter {

    @Override
    public void query() {
        // The stock code is read once, when query is called, so a later edit needs another query
        // call. getView() is also used without an attachment check here.
        HKSCRepository.getInstance()
                .queryUnderlyingSecurity(getView().getStockCode())
                .subscribe(new TradeBaseDisposableSubscriber<List<UnderlyingSecurityQueryBean>>() {

                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            // Only the server's error_info text is shown; the exception is not
                            // passed on.
                            getView().setQueryError(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<UnderlyingSecurityQueryBean> dataList) {
                        if (isViewAttached()) {
                            getView().onGetDataList(dataList);
                        }
                    }
                });
    }
}
