/*
 * Loads DangRiWeiTuoBean records with no parameters and passes the result to the
 * TradeQueryContract view. Each query() call creates its own QueryRepository and subscribes. The
 * list or the error's info text reaches the view only if isViewAttached is still true when the
 * callback fires, so responses after detach are dropped.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.dangriweituo;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.DangRiWeiTuoBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;

import java.util.List;

public class DangRiWeiTuoPresenter extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView>{

    @Override
    public void query() {
        QueryRepository queryRepository = new QueryRepository();
        // A new repository is built per call, so no repository object is shared between queries.
        queryRepository.queryDangRiWeiTuo().subscribe(new TradeBaseDisposableSubscriber<List<DangRiWeiTuoBean>>() {
            @Override
            public void onFailed(NetResultErrorException exception) {
                if (isViewAttached()) {
                    getView().setQueryError(exception.getError_info());
                }
            }

            @Override
            public void onNext(List<DangRiWeiTuoBean> dangRiWeiTuoBeen) {
                if (isViewAttached()) {
                    getView().onGetDataList(dangRiWeiTuoBeen);
                }
            }
        });
    }
}
