/*
 * Queries the credit account's asset/debt summary and sends the first record to the view, or shows
 * the error text as a toast. Each call builds a new QueryRepository and subscribes to its result,
 * and both callbacks do nothing once the view has detached.
 */
package com.jalvirex.android.trade_science_creation.credit.module.position;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_science_creation.credit.data.bean.ZiCangFuZhaiBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;

import java.util.List;

public class CreditPositionPresenter extends TBPresenter<CreditPositionContract.IView> implements CreditPositionContract.IPresenter {
    @Override
    public void query() {
        QueryRepository repository = new QueryRepository();
        repository.queryKCZiCangFuZhai("", "1").subscribe(new TradeBaseDisposableSubscriber<List<ZiCangFuZhaiBean>>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                if (isViewAttached()) {
                    getView().showToast(e.getError_info());
                }
            }

            @Override
            public void onNext(List<ZiCangFuZhaiBean> bean) {
                // An empty result list is ignored, and only the first record is used.
                if (isViewAttached() && bean.size() > 0) {
                    getView().onGetAssets(bean.get(0));
                }
            }
        });
    }
}
