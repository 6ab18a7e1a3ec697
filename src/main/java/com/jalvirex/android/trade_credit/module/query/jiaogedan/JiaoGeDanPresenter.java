/*
 * Fetches delivery statement records for the view's selected date range and passes them to the
 * view. query reads the begin and end dates from the view at call time, creates a repository and
 * subscribes. Failures go to setQueryError with the error text, and successes go to onGetDataList.
 */
package com.jalvirex.android.trade_credit.module.query.jiaogedan;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.JiaoGeDanBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import java.util.List;

public class JiaoGeDanPresenter extends TBPresenter<TradeQueryContract.IView>
        implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    @Override
    public void query() {
        new QueryRepository().queryJiaoGeDan(getView().getBeginDate(), getView().getEndDate())
                             .subscribe(new TradeBaseDisposableSubscriber<List<JiaoGeDanBean>>() {
                                 @Override
                                 public void onFailed(NetResultErrorException e) {
                                     // Skipped when the view has detached before the reply
                                     // arrives, so a closed screen is never updated.
                                     if (isViewAttached()) {
                                         getView().setQueryError(e.getError_info());
                                     }
                                 }

                                 @Override
                                 public void onNext(List<JiaoGeDanBean> jiaoGeDanBeen) {
                                     // The same attachment guard applies on the success path.
                                     if (isViewAttached()) {
                                         getView().onGetDataList(jiaoGeDanBeen);
                                     }
                                 }
                             });
    }
}
