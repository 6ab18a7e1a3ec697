/*
 * Fetches historical fund-flow records for the view's current date range and delivers them back.
 * `query` reads the begin and end dates from the view, calls `queryLiShiHeYueLiuShui` on a new
 * repository and subscribes. An error's text goes to `setQueryError`, and a result list goes
 * unchanged to `onGetDataList`, including null or empty lists, unlike the credit-quota presenter.
 */
package com.jalvirex.android.trade_credit.module.query.lishizijinliushui;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.LiShiHeYueLiuShuiBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import java.util.List;

public class LiShiZiJinLiuShuiPresenter extends TBPresenter<TradeQueryContract.IView>
        implements TradeQueryContract.IPresenter<TradeQueryContract.IView>{

    @Override
    public void query() {
        // The dates are read from the view before any check, so `query` needs an attached view;
        // each callback checks again because it runs later.
        new QueryRepository().queryLiShiHeYueLiuShui(getView().getBeginDate(),getView().getEndDate())
                .subscribe(new TradeBaseDisposableSubscriber<List<LiShiHeYueLiuShuiBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            getView().setQueryError(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<LiShiHeYueLiuShuiBean> liShiHeYueLiuShuiBeans) {
                        if (isViewAttached()) {
                            getView().onGetDataList(liShiHeYueLiuShuiBeans);
                        }
                    }
                });
    }
}
