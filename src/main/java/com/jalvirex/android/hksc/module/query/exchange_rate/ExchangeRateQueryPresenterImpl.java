/*
 * Fetches exchange rates for the shared query view through the repository singleton. query
 * subscribes once per call. A failure hands the error's error_info text to setQueryError, and a
 * success hands the whole list to onGetDataList. Each callback checks isViewAttached first, so
 * results that arrive after the view detaches are dropped.
 */
package com.jalvirex.android.hksc.module.query.exchange_rate;

import com.jalvirex.android.hksc.data.bean.ExchangeRateQueryBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

public class ExchangeRateQueryPresenterImpl extends BasePresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView>{

    @Override
    public void query() {
        // Both arguments are empty strings, so no date range is read from the view, unlike the
        // fund-detail presenter.
        HKSCRepository.getInstance().queryExchangeRate("","").subscribe(new TradeBaseDisposableSubscriber<List<ExchangeRateQueryBean>>() {
            @Override
            public void onFailed(NetResultErrorException netResultErrorException) {
                if (isViewAttached()) {
                    getView().setQueryError(netResultErrorException.getError_info());
                }
            }

            @Override
            public void onNext(List<ExchangeRateQueryBean> exchangeRateBeans) {
                if (isViewAttached()) {
                    getView().onGetDataList(exchangeRateBeans);
                }
            }
        });
    }
}
