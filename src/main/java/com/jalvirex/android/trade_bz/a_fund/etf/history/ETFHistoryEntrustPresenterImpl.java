/*
 * Runs the ETF history entrust query. It shows the view's loading dialog if a view is attached,
 * then sends the date range in one backend request. When the response arrives, it passes the
 * returned list or error text to the view, dropping it if the view has detached.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.history;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_fund.bean.ETFEntrustQueryBean;
import com.jalvirex.invest_base.mvp.BasePresenter;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request302108;

import java.util.ArrayList;

/**
 * ETF历史委托Presenter
 */

public class ETFHistoryEntrustPresenterImpl extends BasePresenter<IETFHistoryEntrustContract.IView> implements IETFHistoryEntrustContract.IPresenter {
    
    @Override
    public void queryList(String beginTime, String endTime) {
        // Attachment is checked before touching the view, so a query fired with no view still runs
        // and its result is discarded.
        if (isViewAttached()){
            getView().showLoadingDialog();
        }
        // The dates are the text the fragment displays, passed on without checks here.
        Request302108 request = new Request302108(beginTime, endTime, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (isViewAttached()){
                    getView().dismissLoadingDialog();
                    // The list key is "Request302108". A null list passes through, and the
                    // fragment then shows its error panel.
                    ArrayList<ETFEntrustQueryBean> dataList = bundle.getParcelableArrayList("Request302108");
                    getView().setQueryList(dataList);
                }
            }
    
            @Override
            public void onFailed(Context context, Bundle bundle) {
                if (isViewAttached()){
                    getView().dismissLoadingDialog();
                    // The server's error text from "error_info" is shown as a toast; the list is
                    // left as it was.
                    getView().showToast(bundle.getString("error_info"));
                }
            }
        });
        request.request();
    }
}
