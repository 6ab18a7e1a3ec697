/*
 * Loads contract extension results for the view's date range through QueryRepository. On success
 * the list goes to the view, and on failure the error text goes to the view.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.heyuezhanqi;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_science_creation.credit.data.bean.HeYueZhanQiShenQingTongGuoHeYueBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;

import java.util.List;

public class HeYueZhanQiJieGuoPresenter extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    public HeYueZhanQiJieGuoPresenter() {

    }

    @Override
    public void query() {
        // The first two arguments are empty strings. The begin and end dates are read from the
        // view each time query runs, and a new repository is created for each call.
        new QueryRepository().queryHeYueZhanQiShenQingTongGuoHeYue("", "", getView().getBeginDate(), getView().getEndDate()).subscribe(new TradeBaseDisposableSubscriber<List<HeYueZhanQiShenQingTongGuoHeYueBean>>() {
            @Override
            public void onFailed(NetResultErrorException errorException) {
                // The view may have detached before the response arrives, so both callbacks check
                // isViewAttached before calling getView.
                if (isViewAttached()) {
                    getView().setQueryError(errorException.getError_info());
                }
            }

            @Override
            public void onNext(List<HeYueZhanQiShenQingTongGuoHeYueBean> dataList) {
                if (isViewAttached()) {
                    getView().onGetDataList(dataList);
                }
            }
        });
    }
}
