/*
 * Runs the securities-lending target query for the stock code currently entered in the search view
 * and reports the outcome back to that view. query reads the code from the view, calls
 * queryKeRongQuanXinXi on a new QueryRepository and subscribes. A failure passes the error info to
 * setQueryError, and a result list goes to onGetDataList.
 */
package com.jalvirex.android.trade_credit.module.query.biaodizhengquan.rongquanbiaodi;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_credit.data.bean.KeRongQuanXinXiBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;
import com.jalvirex.android.trade_credit.module.query.StockCodeSearchContract;

import java.util.List;

/**
 * @description: 融券标的券操作
 */

public class RongQuanBiaoDiPresenter extends TBPresenter<StockCodeSearchContract.IView> implements StockCodeSearchContract.IPresenter {

    @Override
    public void query() {
        // getView is called here without an isViewAttached check, so query should only be called
        // while the view is attached.
        new QueryRepository()
                .queryKeRongQuanXinXi(getView().getStockCode())
                .subscribe(new TradeBaseDisposableSubscriber<List<KeRongQuanXinXiBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        // Each callback checks isViewAttached again because the response can come
                        // back after the view has gone away.
                        if (isViewAttached()) getView().setQueryError(e.getError_info());
                    }

                    @Override
                    public void onNext(List<KeRongQuanXinXiBean> dataList) {
                        // The whole list is handed over unchanged; the fragment's adapter renders
                        // it using its template.
                        if (isViewAttached()) getView().onGetDataList(dataList);
                    }
                });
    }

}
