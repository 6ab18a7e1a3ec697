/*
 * Queries the margin-financing target securities for the stock code held by the search view and
 * reports the outcome to it. query calls queryBiaoDiZhengQuan on a new QueryRepository and
 * subscribes. Errors go to setQueryError, and a result list goes to onGetDataList. Both callbacks
 * are dropped when the view has detached.
 */
package com.jalvirex.android.trade_credit.module.query.biaodizhengquan.rongzibiaodi;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_credit.data.bean.BiaoDiZhengQuanBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;
import com.jalvirex.android.trade_credit.module.query.StockCodeSearchContract;

import java.util.List;

/**
 * @description: 融资标的券P层
 */

public class RongZiBiaoDiPresenter extends TBPresenter<StockCodeSearchContract.IView> implements StockCodeSearchContract.IPresenter {

    @Override
    public void query() {
        // getView is used without an attachment check, so callers must invoke query only while the
        // view is attached.
        new QueryRepository()
                .queryBiaoDiZhengQuan(getView().getStockCode())
                .subscribe(new TradeBaseDisposableSubscriber<List<BiaoDiZhengQuanBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        // The guard stops a late failure from reaching a view that has already
                        // been detached.
                        if (isViewAttached()) getView().setQueryError(e.getError_info());
                    }

                    @Override
                    public void onNext(List<BiaoDiZhengQuanBean> dataList) {
                        // The list is passed through as-is for the adapter to render.
                        if (isViewAttached()) getView().onGetDataList(dataList);
                    }
                });
    }

}
