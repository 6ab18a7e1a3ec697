/*
 * Queries collateral security information for the stock code in the search view and reports the
 * outcome back to it. query reads the code, calls queryDanBaoPinXinXi on a new QueryRepository and
 * subscribes. Error info goes to setQueryError and result lists go to onGetDataList, but only
 * while the view is still attached.
 */
package com.jalvirex.android.trade_credit.module.query.danbaopinzhengquan;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_credit.data.bean.DanBaoPinXinXiBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;
import com.jalvirex.android.trade_credit.module.query.StockCodeSearchContract;

import java.util.List;

/**
 * @description: 担保品证券P层
 */

public class DanBaoPinZhengQuanPresenter extends TBPresenter<StockCodeSearchContract.IView> implements StockCodeSearchContract.IPresenter {
    @Override
    public void query() {
        // Reading the code calls getView without a check, so query must run while the view is
        // attached.
        String stockCode = getView().getStockCode();
        // The second argument is always the same constant, so only the stock code changes the
        // request from one call to the next.
        new QueryRepository()
                .queryDanBaoPinXinXi(stockCode, "")
                .subscribe(new TradeBaseDisposableSubscriber<List<DanBaoPinXinXiBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        // The attachment check stops a late error from reaching a view that has
                        // already been detached.
                        if (isViewAttached()) getView().setQueryError(e.getError_info());
                    }

                    @Override
                    public void onNext(List<DanBaoPinXinXiBean> dataList) {
                        // Results are passed unchanged for the adapter's template to render.
                        if (isViewAttached()) getView().onGetDataList(dataList);
                    }
                });
    }
}
