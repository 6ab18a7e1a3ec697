/*
 * Queries historical trades for the view's current date range and delivers them to the view. Each
 * query call builds a repository, requests the list for the begin and end dates read from the
 * view, and subscribes. An error passes its error text to setQueryError, and a result passes the
 * list to onGetDataList.
 */
package com.jalvirex.android.trade_credit.module.query.lishichengjiao;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.LiShiChengJiaoBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import java.util.List;

public class LiShiChengJiaoPresenter extends TBPresenter<TradeQueryContract.IView>
        implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    @Override
    public void query() {
        // The dates are read from the view when query runs, so a changed selection takes effect on
        // the next call.
        new QueryRepository().queryLiShiChengJiao(getView().getBeginDate(), getView().getEndDate())
                             .subscribe(new TradeBaseDisposableSubscriber<List<LiShiChengJiaoBean>>() {
                                 @Override
                                 public void onFailed(NetResultErrorException e) {
                                     // Both callbacks check attachment because the reply may come
                                     // back after the view has gone.
                                     if (isViewAttached()) {
                                         getView().setQueryError(e.getError_info());
                                     }
                                 }

                                 @Override
                                 public void onNext(List<LiShiChengJiaoBean> queryLiShiChengJiaoBeen) {
                                     if (isViewAttached()) {
                                         getView().onGetDataList(queryLiShiChengJiaoBeen);
                                     }
                                 }
                             });
    }
}
