/*
 * Requests the limit detail list from the shared STQueryRepository instance and passes it to the
 * attached view through onGetList. The result is delivered only while a view is attached, so data
 * that arrives after detachView is dropped. onFailed takes no action.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.limit_detail;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_stock_transfer.data.bean.LimitDetailBean;
import com.jalvirex.android.trade_stock_transfer.data.source.STQueryRepository;

import java.util.List;

public class LimitDetailPresenter extends TBPresenter<LimitDetailContract.IView> implements LimitDetailContract.IPresenter {
    @Override
    public void query() {
        // Each call opens a new subscription to the repository's query.
        STQueryRepository.getInstance().queryLimitDetail()
                .subscribe(new TradeBaseDisposableSubscriber<List<LimitDetailBean>>() {
                    @Override
                    public void onNext(List<LimitDetailBean> limitDetailBeans) {
                        if (isViewAttached()) {
                            getView().onGetList(limitDetailBeans);
                        }
                    }

                    @Override
                    public void onFailed(NetResultErrorException exception) {

                    }
                });
    }
}
