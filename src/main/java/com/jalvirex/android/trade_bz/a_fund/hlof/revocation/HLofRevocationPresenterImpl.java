/*
 * Loads the cancellable LOF orders for the fragment by sending Request302085 and passing its
 * parcelable list to setQueryList. The loading dialog is shown only if a view is attached, and
 * every callback checks again, so a request that finishes after detachView makes no view calls. On
 * failure it toasts error_info and does not call setQueryList, so the current list stays as it
 * was.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.revocation;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_fund.bean.LofRevocationBean;
import com.jalvirex.invest_base.mvp.BasePresenter;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request302085;

import java.util.ArrayList;

/**
 * 沪市LOF撤单
 */

public class HLofRevocationPresenterImpl extends BasePresenter<IHLOFRevocationContract.IView> implements IHLOFRevocationContract.IPresenter {

    @Override
    public void queryList() {
        // Checked here too because pull-down refresh and the reload after a cancel can call this
        // at any time.
        if (isViewAttached()) {
            getView().showLoadingDialog();
        }
        new Request302085(new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    // A missing key gives null, which setQueryList treats like an empty list.
                    ArrayList<LofRevocationBean> queryList = bundle.getParcelableArrayList("Request302085");
                    getView().setQueryList(queryList);
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    getView().showToast(bundle.getString("error_info"));
                }
            }
        }).request();
    }
}
