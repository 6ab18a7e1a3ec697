/*
 * Loads cancellable orders and submits cancellations through the shared repository singleton, then
 * relays each result to the view. Every callback checks isViewAttached first, so a view that
 * detached during the request is left alone. A successful cancel closes loading, shows the
 * returned string as a toast and asks the view to reload the list.
 */
package com.jalvirex.android.hksc.module.order.revocation;

import com.jalvirex.android.hksc.data.bean.HKSCRevocationBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

public class HKSCRevocationPresenter extends BasePresenter<HKSCRevocationContract.IView> implements HKSCRevocationContract.IPresenter {

    @Override
    public void query() {
        HKSCRepository.getInstance().queryRevocationList()
                .subscribe(new TradeBaseDisposableSubscriber<List<HKSCRevocationBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException exception) {
                        if (isViewAttached()) {
                            // Failures pass only the exception's error_info text to the view.
                            getView().setQueryError(exception.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<HKSCRevocationBean> entrusts) {
                        if (isViewAttached()) {
                            getView().onGetDataList(entrusts);
                        }
                    }
                });
    }

    @Override
    public void submitRevocation(HKSCRevocationBean revocationBean) {
        // A null bean does nothing: no loading dialog is shown and no request is sent.
        if (revocationBean != null) {
            // There is no isViewAttached check here, so the view must be attached when
            // submitRevocation is called.
            getView().showLoading("");
            // Only the order's entrust_no is sent, together with the fixed second argument "0".
            HKSCRepository.getInstance().submitRevocation(revocationBean.getEntrust_no(), "0")
                    .subscribe(new TradeBaseDisposableSubscriber<String>() {
                        @Override
                        public void onFailed(NetResultErrorException exception) {
                            if (isViewAttached()) {
                                getView().closeLoading();
                                getView().showToast(exception.getError_info());
                            }
                        }

                        @Override
                        public void onNext(String s) {
                            if (isViewAttached()) {
                                // Loading is closed before the toast and refresh in both outcomes,
                                // so it does not stay open over the result.
                                getView().closeLoading();
                                getView().showToast(s);
                                getView().refreshRevocation();
                            }
                        }
                    });
        }
    }
}
