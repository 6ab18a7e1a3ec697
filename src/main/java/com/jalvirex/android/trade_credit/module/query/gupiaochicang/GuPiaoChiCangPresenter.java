/*
 * Loads the account's stock holdings and pushes the list or the error text back to the query view.
 * Unlike the quota-adjustment presenter, it passes no date range and extends BasePresenter rather
 * than TBPresenter.
 */
package com.jalvirex.android.trade_credit.module.query.gupiaochicang;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

public class GuPiaoChiCangPresenter extends BasePresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {
    @Override
    public void query() {
        new QueryRepository().queryZhengQuanChiCang()
                .subscribe(new TradeBaseDisposableSubscriber<List<ZhengQuanChiCangBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException throwable) {
                        // The view may be gone when the response arrives, so every callback checks
                        // isViewAttached first.
                        if (isViewAttached()) {
                            getView().setQueryError(throwable.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<ZhengQuanChiCangBean> dataList) {
                        if (isViewAttached()) {
                            // The list is handed on as received; GuPiaoChiCangAdapter styles each
                            // row.
                            getView().onGetDataList(dataList);
                        }
                    }
                });
    }
}
