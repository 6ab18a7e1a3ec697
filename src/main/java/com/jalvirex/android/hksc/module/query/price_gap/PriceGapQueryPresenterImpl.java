/*
 * Fetches price-gap rows through the HKSCRepository singleton and passes them to the
 * TradeQueryContract view's onGetDataList. A failure passes the exception's error_info to
 * setQueryError instead. Each callback checks isViewAttached first, so results that arrive after
 * the view detaches are ignored.
 */
package com.jalvirex.android.hksc.module.query.price_gap;

import com.jalvirex.android.hksc.data.bean.PriceGapQueryBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

/**
 * 价位类别查询Presenter
 *
 */
public class PriceGapQueryPresenterImpl extends BasePresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView>
{

    @Override
    public void query()
    {
        // Both arguments are empty strings, so no date range is sent.
        HKSCRepository.getInstance().queryPriceGap("","").subscribe(new TradeBaseDisposableSubscriber<List<PriceGapQueryBean>>() {
            @Override
            public void onFailed(NetResultErrorException netResultErrorException)
            {
                // Guards against a view that detached while the request was running.
                if (isViewAttached())
                {
                    getView().setQueryError(netResultErrorException.getError_info());
                }
            }
            @Override
            public void onNext(List<PriceGapQueryBean> list)
            {
                if (isViewAttached())
                {
                    getView().onGetDataList(list);
                }
            }
        });
    }
}
