/*
 * Fetches the 历史委托 rows. query reads the view's begin and end dates and asks a new QueryRepository
 * for the LiShiWeiTuoBean list, then subscribes. The received list goes to onGetDataList and a
 * failure's message to setQueryError, each only while the view is still attached.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.lishiweituo;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.LiShiWeiTuoBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;

import java.util.List;

/**
 * 历史委托Presenter
 */
public class LiShiWeiTuoPresenter extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView>{

    @Override
    public void query() {
        // A new repository is made for each call, so nothing is shared between queries.
        QueryRepository repository = new QueryRepository();
        repository.queryLiShiWeiTuo(getView().getBeginDate(),getView().getEndDate())
                .subscribe(new TradeBaseDisposableSubscriber<List<LiShiWeiTuoBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        // The answer can arrive after the view detaches. The check skips the error
                        // callback then.
                        if(LiShiWeiTuoPresenter.this.isViewAttached()){
                            // Only the error_info text from the exception reaches the view.
                            LiShiWeiTuoPresenter.this.getView().setQueryError(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<LiShiWeiTuoBean> list) {
                        if(LiShiWeiTuoPresenter.this.isViewAttached()){
                            // The list is handed over as received, an empty result included.
                            LiShiWeiTuoPresenter.this.getView().onGetDataList(list);
                        }
                    }
                });
    }
}
