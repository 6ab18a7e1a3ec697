/*
 * Presenter that runs the RongQuanBiaoDi query when the fragment's query button is pressed. It
 * reads the stock code from the view and asks QueryRepository for KeRongQuanXinXiBean records. It
 * then sends the list, or the server's error text, back to the view. Both results are dropped once
 * the view has detached.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.biaodizhengquan.rongquanbiaodi;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_credit.data.bean.KeRongQuanXinXiBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;
import com.jalvirex.android.trade_science_creation.credit.module.query.StockCodeSearchContract;

import java.util.List;

public class RongQuanBiaoDiPresenter extends TBPresenter<StockCodeSearchContract.IView> implements StockCodeSearchContract.IPresenter {

    @Override
    public void query() {
        // getView() is read at call time, so the view must be attached when query() runs; an empty
        // code is passed on as "".
        new QueryRepository().queryKeRongQuanXinXi(getView().getStockCode())
                .subscribe(new TradeBaseDisposableSubscriber<List<KeRongQuanXinXiBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        // The reply may come after the fragment is gone; this check keeps the
                        // error from reaching a detached view.
                        if(isViewAttached()){
                            getView().setQueryError(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<KeRongQuanXinXiBean> dataList) {
                        // The same attach check applies here, and the list is handed to the view
                        // as received.
                        if(isViewAttached()){
                            getView().onGetDataList(dataList);
                        }
                    }
                });
    }
}
