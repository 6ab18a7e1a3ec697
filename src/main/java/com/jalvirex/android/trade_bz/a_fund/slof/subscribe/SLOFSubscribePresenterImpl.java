/*
 * Serves the LOF subscription screen by turning each presenter call into one request object sent
 * with request(): link lookup, order submission, entrust record and available-balance query.
 * Results come back in a Bundle under per-request keys and are passed to the attached view; every
 * callback first checks isViewAttached, so a response that arrives after the view detaches is
 * dropped. Link, order and balance calls raise the loading dialog and clear it in both outcomes,
 * while the entrust record reports only through its RequestCallBack.
 */
package com.jalvirex.android.trade_bz.a_fund.slof.subscribe;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_fund.bean.LOFLinkBean;
import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.invest_base.mvp.BasePresenter;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.interfaces.RequestCallBack;
import com.jalvirex.android.trade_bz.request.Request301504;
import com.jalvirex.android.trade_bz.request.Request302077;
import com.jalvirex.android.trade_bz.request.Request302081;
import com.jalvirex.android.trade_bz.request.Request302086;

import java.util.ArrayList;
import java.util.HashMap;

public class SLOFSubscribePresenterImpl extends BasePresenter<SLOFSubscribeContract.IView> implements SLOFSubscribeContract.IPresenter {

    @Override
    public void queryLink(String stockCode) {
        // An empty exchange type means the lookup goes by code alone; the fragment's popup later
        // passes a concrete type through the two-argument form.
        queryLink(stockCode, "");
    }

    @Override
    public void queryLink(String stockCode, String type) {
        getView().showLoadingDialog();
        HashMap<String, String> customMap = new HashMap<String, String>();
        // The type is always sent under exchange_type, empty or not.
        customMap.put("exchange_type", type);
        Request302081 request = new Request302081(stockCode, customMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    // The list may be null if the key is absent; setLinkResult accepts null and
                    // empty lists.
                    ArrayList<LOFLinkBean> dataList = bundle.getParcelableArrayList("Request302081");
                    getView().setLinkResult(dataList);
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    getView().showToast(bundle.getString("error_info"));
                }
            }
        });
        request.request();
    }

    @Override
    public void submitOrder(String instrBatchNo, String fundCode, String entrustAmount, String stockAccount, String exchangeType, String price) {
        getView().showLoadingDialog();
        // Argument order here differs from submitOrder's: account, exchange type and price come
        // before the amount.
        new Request302077(instrBatchNo, fundCode, stockAccount, exchangeType, price, entrustAmount, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    // The success text is read under the request's simple class name; an empty
                    // value makes the view reset the form without a dialog.
                    getView().orderSuccess(bundle.getString(Request302077.class.getSimpleName()));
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

    @Override
    public void recodeEntrust(String fundCode, final RequestCallBack callBack) {
        new Request302086(fundCode, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // Nothing is shown here; when the view has detached neither callback runs, so
                // submitOrder is never reached.
                if (isViewAttached() && callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                if (isViewAttached() && callBack != null) {
                    callBack.onFailed(bundle.getString("error_info"));
                }
            }
        }).request();
    }

    @Override
    public void queryCanUseMoney() {
        getView().showLoadingDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("money_type", "0");                                // 资金类型
        params.put("tag", "HLOFSubscribePresenterImpl");
        new Request301504(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    MoneySelectBean bean = (MoneySelectBean) bundle.getSerializable("Request301504_result");
                    // The balance is pushed only when the result object is present; a failure only
                    // closes the dialog, so the balance field stays as initPage left it, blank.
                    if (bean != null) {
                        getView().setCanUseMoney(bean.getEnable_balance());
                    }
                    getView().dismissLoadingDialog();
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                }
            }
        }).request();
    }
}
