/*
 * Fetches historical entrust records for the date range the view currently holds and hands them
 * back to that view. `query` reads the begin and end dates from the view and asks a new
 * `QueryRepository` for the records. It then subscribes: a failure passes the error text to
 * `setQueryError`, and a result list goes unchanged to `onGetDataList`.
 */
package com.jalvirex.android.trade_credit.module.query.lishiweituo;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.LiShiWeiTuoBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import java.util.List;

public class LiShiWeiTuoPresenter extends TBPresenter<TradeQueryContract.IView>
        implements TradeQueryContract.IPresenter<TradeQueryContract.IView>{

    @Override
    public void query() {
        // `getView()` is used here without an attachment check, so `query` must run while the view
        // is attached. The callbacks re-check because the response can arrive after detachment.
        new QueryRepository().queryLiShiWeiTuo(getView().getBeginDate(),getView().getEndDate())
                .subscribe(new TradeBaseDisposableSubscriber<List<LiShiWeiTuoBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            getView().setQueryError(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<LiShiWeiTuoBean> liShiWeiTuoBeans) {
                        if (isViewAttached()) {
                            getView().onGetDataList(liShiWeiTuoBeans);
                        }
                    }
                });
    }
}
