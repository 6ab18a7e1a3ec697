/*
 * Fetches delivery slips for the view's begin and end dates from QueryRepository, then hands the
 * list or the error text back to the view.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.jiaogedan;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_science_creation.credit.data.bean.JiaoGeDanBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;

import java.util.List;

public class JiaoGeDanPresenter extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    public JiaoGeDanPresenter() {

    }

    @Override
    public void query() {
        // Only the two dates are sent. They are read from the view when query is called, so a
        // changed date range takes effect on the next query.
        new QueryRepository().queryJiaoGeDan(getView().getBeginDate(), getView().getEndDate()).subscribe(new TradeBaseDisposableSubscriber<List<JiaoGeDanBean>>() {
            @Override
            public void onFailed(NetResultErrorException errorException) {
                // The isViewAttached guard drops the result when the view is no longer attached,
                // so getView is never used after detachment.
                if (isViewAttached()) {
                    getView().setQueryError(errorException.getError_info());
                }
            }

            @Override
            public void onNext(List<JiaoGeDanBean> dataList) {
                if (isViewAttached()) {
                    getView().onGetDataList(dataList);
                }
            }
        });
    }
}
