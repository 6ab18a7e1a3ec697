/*
 * Loads contract extension results for the date range the view currently shows and hands them back
 * to the view. query reads the begin and end dates from the view, asks a new repository for the
 * list and subscribes. A failure sends the error text to the view, and a result sends the list.
 * Both callbacks first check that the view is still attached.
 */
package com.jalvirex.android.trade_credit.module.query.heyuezhanqi;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.HeYueZhanQiShenQingTongGuoHeYueBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import java.util.List;

public class HeYueZhanQiJieGuoPresenter extends TBPresenter<TradeQueryContract.IView>
        implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    @Override
    public void query() {
        // The two leading arguments are always sent as empty strings; only the date range varies
        // between calls.
        new QueryRepository().queryHeYueZhanQiShenQingTongGuoHeYue("", "", getView().getBeginDate(), getView().getEndDate())
                             .subscribe(new TradeBaseDisposableSubscriber<List<HeYueZhanQiShenQingTongGuoHeYueBean>>() {
                                 @Override
                                 public void onFailed(NetResultErrorException e) {
                                     // A reply can arrive after the screen has gone, so the view
                                     // is touched only while it is attached.
                                     if (isViewAttached()) {
                                         getView().setQueryError(e.getError_info());
                                     }
                                 }

                                 @Override
                                 public void onNext(List<HeYueZhanQiShenQingTongGuoHeYueBean> queryHeYueZhanQiShenQingTongGuoHeYueBeen) {
                                     if (isViewAttached()) {
                                         getView().onGetDataList(queryHeYueZhanQiShenQingTongGuoHeYueBeen);
                                     }
                                 }
                             });
    }
}
