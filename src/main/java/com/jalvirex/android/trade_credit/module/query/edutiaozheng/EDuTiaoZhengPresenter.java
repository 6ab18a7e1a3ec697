/*
 * Loads the quota-adjustment records for the date range the view currently holds and pushes the
 * result list or the error text back to that view. Each query() call starts a new request through
 * QueryRepository.
 */
package com.jalvirex.android.trade_credit.module.query.edutiaozheng;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.XinYongErDuTiaoZhengShenQingBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import java.util.List;

public class EDuTiaoZhengPresenter extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    @Override
    public void query() {
        // The begin and end dates are read from the view when query() runs, so they must already
        // be set. The empty first argument is passed through unchanged.
        new QueryRepository().queryXinYongErDuTiaoZhengShenQing("", getView().getBeginDate(), getView().getEndDate())
                .subscribe(new TradeBaseDisposableSubscriber<List<XinYongErDuTiaoZhengShenQingBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException throwable) {
                        // The response can arrive after the view has detached, so every callback
                        // checks isViewAttached before touching it.
                        if (isViewAttached()) {
                            // Only the server's error_info text reaches the view, not the
                            // exception itself.
                            getView().setQueryError(throwable.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<XinYongErDuTiaoZhengShenQingBean> dataList) {
                        if (isViewAttached()) {
                            getView().onGetDataList(dataList);
                        }
                    }
                });


    }
}
