/*
 * Fetches DanBaoPinXinXiBean records for the stock code the view currently holds and sends either
 * the list or the error text back to that view. Each query() call reads the code, builds a fresh
 * QueryRepository and subscribes. Both callbacks check isViewAttached before touching the view, so
 * a response that arrives after the view is detached causes no view call.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.danbaopinzhengquan;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_credit.data.bean.DanBaoPinXinXiBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;
import com.jalvirex.android.trade_science_creation.credit.module.query.StockCodeSearchContract;

import java.util.List;

public class DanBaoPinZhengQuanPresenter extends TBPresenter<StockCodeSearchContract.IView> implements StockCodeSearchContract.IPresenter{

    @Override
    public void query() {
        // The code is read once, when query() runs, so a later change to the input needs another
        // query() call to take effect.
        String stockCode = getView().getStockCode();

        QueryRepository queryRepository = new QueryRepository();
        queryRepository.queryDanBaoPinXinXi(stockCode, "").subscribe(new TradeBaseDisposableSubscriber<List<DanBaoPinXinXiBean>>() {
            @Override
            public void onFailed(NetResultErrorException exception) {
                if (isViewAttached()) {
                    // Only the error's info text is passed on, not the exception itself.
                    getView().setQueryError(exception.getError_info());
                }
            }

            @Override
            public void onNext(List<DanBaoPinXinXiBean> danBaoPinXinXiBeans) {
                if (isViewAttached()) {
                    getView().onGetDataList(danBaoPinXinXiBeans);
                }
            }
        });

    }
}
