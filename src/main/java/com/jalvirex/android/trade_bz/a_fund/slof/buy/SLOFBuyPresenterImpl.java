/*
 * Presenter for the Shenzhen LOF purchase screen. It turns each view action into one request and
 * sends the result back to the attached view. queryLink, submitOrder and queryCanUseMoney show the
 * loading dialog before sending, while recodeEntrust does not. Every callback checks
 * isViewAttached first, so responses that arrive after detachView are dropped. Results are read
 * from the response Bundle under keys named after the request, and failures under "error_info".
 */
package com.jalvirex.android.trade_bz.a_fund.slof.buy;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_fund.bean.LOFLinkBean;
import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.invest_base.mvp.BasePresenter;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.interfaces.RequestCallBack;
import com.jalvirex.android.trade_bz.request.Request301504;
import com.jalvirex.android.trade_bz.request.Request302079;
import com.jalvirex.android.trade_bz.request.Request302081;
import com.jalvirex.android.trade_bz.request.Request302086;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 深市LOF申购P
 */

public class SLOFBuyPresenterImpl extends BasePresenter<ISLOFBuyContract.IView> implements ISLOFBuyContract.IPresenter {
    @Override
    public void queryLink(String stockCode) {
        // First lookup by code alone passes an empty exchange type; a popup pick supplies a real
        // one through the overload below.
        queryLink(stockCode, "");
    }

    @Override
    public void queryLink(String stockCode, String exchange_type) {
        getView().showLoadingDialog();
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("exchange_type", exchange_type);
        new Request302081(stockCode, parameter, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bData) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    // A null list is passed on as is, and setLinkResult then keeps its current
                    // listing.
                    ArrayList<LOFLinkBean> dataList = bData.getParcelableArrayList("Request302081");
                    getView().setLinkResult(dataList);
                }
            }

            @Override
            public void onFailed(Context context, Bundle bData) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    // Shows the server's error text as a toast; the view ignores an empty message.
                    getView().showToast(bData.getString("error_info"));
                }
            }
        }).request();
    }

    @Override
    public void submitOrder(String instrBatchNo, String stockCode, String entrustAmount, String stockAccount, String exchangeType, String entrustPrice) {
        getView().showLoadingDialog();
        new Request302079(instrBatchNo, stockCode, stockAccount, exchangeType, entrustPrice, entrustAmount, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bData) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    // The result message may be empty, which the view treats as a reason to reset
                    // the page at once without a dialog.
                    getView().orderSuccess(bData.getString("Request302079"));
                }
            }

            @Override
            public void onFailed(Context context, Bundle bData) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    getView().showToast(bData.getString("error_info"));
                }
            }
        }).request();
    }

    @Override
    public void recodeEntrust(String stockCode, final RequestCallBack callBack) {
        // No loading dialog here; the caller's flow shows one when submitOrder starts.
        new Request302086(stockCode, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bData) {
                // The callback is skipped if the view has detached or no callback was given, so
                // submitOrder is never sent for a closed screen.
                if (isViewAttached() && callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailed(Context context, Bundle bData) {
                if (isViewAttached() && callBack != null) {
                    callBack.onFailed(bData.getString("error_info"));
                }
            }
        }).request();
    }

    @Override
    public void queryCanUseMoney() {
        getView().showLoadingDialog();
        HashMap<String, String> requestParams = new HashMap<>();
        // Fixed request parameters for the balance query; "tag" identifies the caller to
        // Request301504.
        requestParams.put("money_type", "0");
        requestParams.put("tag", "HLOFBuyPresenterImpl");
        new Request301504(requestParams, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bData) {
                if (isViewAttached()) {
                    MoneySelectBean moneySelectBean = (MoneySelectBean) bData.getSerializable("Request301504_result");
                    // If no bean comes back the available-funds field keeps the blank that
                    // initPage set.
                    if (moneySelectBean != null) {
                        getView().setCanUseMoney(moneySelectBean.getEnable_balance());
                    }
                    // Dismissed after the balance is shown, so the dialog covers the update.
                    getView().dismissLoadingDialog();
                }
            }

            @Override
            public void onFailed(Context context, Bundle bData) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                }
            }
        }).request();
    }
}
