/*
 * Runs the history query for the list screen. Each query call reads the date range from the view,
 * asks a new QueryRepository for the matching LiShiHeYueLiuShuiBean list and subscribes. Results
 * go to onGetDataList and failures to setQueryError, in both cases only while a view is still
 * attached.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.lishizijinliushui;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_science_creation.credit.data.bean.LiShiHeYueLiuShuiBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;

import java.util.List;

public class LiShiZiJinLiuShuiPresenter extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView>
{
    @Override
    public void query() {
        QueryRepository repository = new QueryRepository();
        // The dates are read at the moment query is called, so a later change of dates needs
        // another query call to take effect.
        repository.queryLiShiHeYueLiuShui(getView().getBeginDate(), getView().getEndDate())
            .subscribe(new TradeBaseDisposableSubscriber<List<LiShiHeYueLiuShuiBean>>(){

                @Override
                public void onNext(List<LiShiHeYueLiuShuiBean> liShiHeYueLiuShuiBeans) {
                    if(isViewAttached()) {
                        // Delivery is skipped when no view is attached, so the result is dropped
                        // rather than pushed to a detached view.
                        getView().onGetDataList(liShiHeYueLiuShuiBeans);
                    }
                }

                @Override
                public void onFailed(NetResultErrorException e) {
                    if(isViewAttached()) {
                        // Only the text from getError_info is passed on, not the exception itself.
                        getView().setQueryError(e.getError_info());
                    }
                }
            });
    }
}
