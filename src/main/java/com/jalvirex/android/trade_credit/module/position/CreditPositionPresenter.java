/*
 * Loads the credit position screen's data by firing two independent requests from query(): the
 * holding list and the asset-and-liability records. Neither request waits for the other, so either
 * result may reach the view first. Each callback checks isViewAttached first, so results that
 * arrive after the view is gone are dropped.
 */
package com.jalvirex.android.trade_credit.module.position;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_credit.data.bean.ZiCangFuZhaiBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import java.util.List;

public class CreditPositionPresenter extends TBPresenter<CreditPositionContract.IView> implements CreditPositionContract.IPresenter {

    @Override
    public void query() {
        new QueryRepository().queryZhengQuanChiCang().subscribe(new TradeBaseDisposableSubscriber<List<ZhengQuanChiCangBean>>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                if (isViewAttached()) {
                    getView().setQueryError(e.getError_info());
                }
            }

            @Override
            public void onNext(List<ZhengQuanChiCangBean> dataList) {
                if (isViewAttached()) {
                    getView().onGetDataList(dataList);
                }
            }
        });
        new QueryRepository().queryZiCangFuZhai("").subscribe(new TradeBaseDisposableSubscriber<List<ZiCangFuZhaiBean>>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                // A failed asset request only shows a toast, while a failed holdings request above
                // goes to the list's error state.
                if (isViewAttached()) {
                    getView().showToast(e.getError_info());
                }
            }

            @Override
            public void onNext(List<ZiCangFuZhaiBean> dataList) {
                // Only the first record is used; an empty list leaves the asset pages unchanged.
                if (isViewAttached() && dataList.size() > 0) {
                    getView().onGetAssets(dataList.get(0));
                }
            }
        });
    }
}
