/*
 * Fetches voting trust records and passes either the list or the error text to the query view.
 * queryVotingTrust takes no arguments, so nothing from the view, not even a date range, shapes the
 * request. Each callback checks isViewAttached first, so a late response that arrives after the
 * view detaches is dropped rather than delivered.
 */
package com.jalvirex.android.hksc.module.query.voting_trust;

import com.jalvirex.android.hksc.data.bean.VotingTrustQueryBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

public class VotingTrustQueryPresenterImpl extends BasePresenter<TradeQueryContract.IView>
        implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    @Override
    public void query() {
        HKSCRepository.getInstance()
                .queryVotingTrust()
                .subscribe(new TradeBaseDisposableSubscriber<List<VotingTrustQueryBean>>() {

                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            // Only the error_info text reaches the view; the exception itself is
                            // not passed on.
                            getView().setQueryError(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<VotingTrustQueryBean> dataList) {
                        if (isViewAttached()) {
                            getView().onGetDataList(dataList);
                        }
                    }
                });
    }
}
