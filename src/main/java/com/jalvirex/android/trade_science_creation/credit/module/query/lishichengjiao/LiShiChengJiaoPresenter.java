/*
 * Loads the rows for the 历史成交 screen. query reads the begin and end dates from the view and asks a
 * new QueryRepository for the matching LiShiChengJiaoBean list, then subscribes. A successful list
 * goes to onGetDataList and a failure's message to setQueryError, each only while the view is
 * still attached.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.lishichengjiao;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.LiShiChengJiaoBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;

import java.util.List;

/**
 * 历史成交Presenter
 */
public class LiShiChengJiaoPresenter extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView>{

    @Override
    public void query() {
        // A new repository is made for each query, so no state carries over between calls.
        QueryRepository repository = new QueryRepository();
        repository.queryLiShiChengJiao(getView().getBeginDate(),getView().getEndDate())
                .subscribe(new TradeBaseDisposableSubscriber<List<LiShiChengJiaoBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        // The reply may come after the view has gone. In that case the check drops
                        // the error instead of calling a detached view.
                        if(LiShiChengJiaoPresenter.this.isViewAttached()){
                            // Only the error_info text reaches the view.
                            LiShiChengJiaoPresenter.this.getView().setQueryError(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<LiShiChengJiaoBean> list) {
                        if(LiShiChengJiaoPresenter.this.isViewAttached()){
                            // The list is passed on as received, an empty one included.
                            LiShiChengJiaoPresenter.this.getView().onGetDataList(list);
                        }
                    }
                });
    }
}
