/*
 * Presenter for the debt list. It fetches every debt record through the shared repository and
 * reports either the list or the server's error text to the attached query view.
 */
package com.jalvirex.android.hksc.module.query.debt;

import com.jalvirex.android.hksc.data.bean.DebtQueryBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

public class DebtQueryPresenterImpl extends BasePresenter<TradeQueryContract.IView>
        implements TradeQueryContract.IPresenter<TradeQueryContract.IView>{
    @Override
    public void query() {
        // queryDebt takes no arguments, so each query fetches the full list again through a new
        // subscription. Both callbacks skip the view if it has been detached by the time the
        // result arrives.
        HKSCRepository.getInstance().queryDebt()
                .subscribe(new TradeBaseDisposableSubscriber<List<DebtQueryBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if(isViewAttached()){
                            getView().setQueryError(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<DebtQueryBean> debtQueryBeen) {
                        if(isViewAttached()){
                            getView().onGetDataList(debtQueryBeen);
                        }
                    }
                });
    }
}
