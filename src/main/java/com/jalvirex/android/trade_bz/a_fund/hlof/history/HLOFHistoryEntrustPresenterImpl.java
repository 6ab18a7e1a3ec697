/*
 * Runs the LOF entrust history query for the attached view. queryList shows the loading dialog and
 * sends Request302083 with the begin and end strings unchanged. On a reply it dismisses the dialog
 * and passes either the record list or the error_info message to the view. Every view call is
 * guarded by isViewAttached, so a reply that arrives after detachView is dropped.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.history;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_fund.bean.LOFEntrustQueryBean;
import com.jalvirex.invest_base.mvp.BasePresenter;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request302083;

import java.util.ArrayList;

public class HLOFHistoryEntrustPresenterImpl extends BasePresenter <IHLOFHistoryEntrustContract.IView> implements IHLOFHistoryEntrustContract.IPresenter
    {

    @Override
    public void queryList(final String begin, final String end)
    {
        if (isViewAttached())
        {
            getView().showLoadingDialog();
        }
        new Request302083(begin, end, new IRequestAction()
        {
            @Override
            public void onSuccess(Context context, Bundle bundle)
            {
                if (isViewAttached())
                {
                    getView().dismissLoadingDialog();
                    // The list is read under the key "Request302083", the request class's simple
                    // name. A missing key gives null, which the view shows as its error panel.
                    ArrayList <LOFEntrustQueryBean> dataList = bundle.getParcelableArrayList(Request302083.class.getSimpleName());
                    getView().setQueryList(dataList);
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle)
            {
                if (isViewAttached())
                {
                    getView().dismissLoadingDialog();
                    // A failure only shows a toast. setQueryList is not called, so the list, the
                    // panels and the pull-to-refresh header stay as they were.
                    getView().showToast(bundle.getString("error_info"));
                }
            }
        }).request();
    }
}
