/*
 * Fetches cancellable orders and submits cancellations through the GemQueryRepository singleton,
 * forwarding each result to the attached view. Every callback checks isViewAttached first. Results
 * that arrive after the fragment's onDestroyView has detached the view are therefore dropped.
 */
package com.jalvirex.android.trade_gem.module.revocation;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_gem.data.bean.GemRevocationBean;
import com.jalvirex.android.trade_gem.data.source.GemQueryRepository;

import java.util.List;

/**
 * 创业板可撤单 Presenter
 */
public class GemRevocationPresenter extends TBPresenter<GemRevocationContract.IView> implements GemRevocationContract.IPresenter{



    @Override
    public void queryRevocationList() {
        // A failed query both shows the error text as a toast and calls queryError, so the list's
        // refresh indicators stop.
        GemQueryRepository.getInstance().queryRevocationList()
                .subscribe(new TradeBaseDisposableSubscriber<List<GemRevocationBean>>() {
            @Override
            public void onNext (List<GemRevocationBean> revocationBeans ) {
                if (isViewAttached()) {
                    getView().onGetRevocationList(revocationBeans);
                }
            }

            @Override
            public void onFailed ( NetResultErrorException exception ) {
                if (isViewAttached()) {
                    getView().showToast(exception.getMessage());
                    getView().queryError();
                }
            }
        });
    }

    @Override
    public void submitRevocation(GemRevocationBean revocationBean, boolean isContinue) {
        // The cancellation is keyed only by order number and exchange type. Success shows the
        // server's error_info text with refresh true and jump equal to isContinue. Failure shows
        // the exception message with both false, so dismissing only closes the dialog. A null body
        // shows nothing.
        GemQueryRepository.getInstance().submitRevocation(revocationBean.getEntrust_no(), revocationBean.getExchange_type())
                .subscribe(new TradeBaseDisposableSubscriber<BaseJsonbean>() {
            @Override
            public void onNext ( BaseJsonbean baseJsonbean ) {
                if (isViewAttached() && baseJsonbean != null) {
                    getView().showInfoDialog(revocationBean, baseJsonbean.getError_info(), true, isContinue);
                }
            }

            @Override
            public void onFailed ( NetResultErrorException exception ) {
                if (isViewAttached()) {
                    getView().showInfoDialog(revocationBean, exception.getMessage(),false, false);
                }
            }
        });
    }
}
