/*
 * Runs the today ETF entrust query for the attached view. It shows loading, sends Request302107,
 * and on either callback dismisses loading and hands setQueryList the parcelled list, or null
 * after a failure that also toasts error_info. Each step checks isViewAttached, so a view detached
 * mid-request receives no calls.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.today;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_fund.bean.ETFEntrustQueryBean;
import com.jalvirex.invest_base.mvp.BasePresenter;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request302107;

import java.util.ArrayList;

public class ETFTodayEntrustPresenterImpl extends BasePresenter<IETFTodayEntrustContract.IView> implements IETFTodayEntrustContract.IPresenter {

    @Override
    public void queryList() {
        if (isViewAttached()) {
            getView().showLoadingDialog();
        }
        new Request302107(new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    // Reads the result list stored under Request302107.BUNDLE_LIST_KEY; a missing
                    // entry gives null, which the view treats like a failure.
                    final ArrayList<ETFEntrustQueryBean> dataList = bundle.getParcelableArrayList(Request302107.BUNDLE_LIST_KEY);
                    getView().setQueryList(dataList);
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    getView().showToast(bundle.getString("error_info"));
                    // Passing null makes the view switch to its error panel and stop the refresh
                    // header.
                    getView().setQueryList(null);
                }
            }
        }).request();
    }
}
