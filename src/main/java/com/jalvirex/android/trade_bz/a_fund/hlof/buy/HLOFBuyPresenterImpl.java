/*
 * Presents the fund subscription screen by sending one request object per operation and passing
 * results to the view. Most methods show the loading dialog before the request and dismiss it in
 * both callbacks. Each callback first checks isViewAttached, so responses after detachView are
 * dropped. getView() is called before any check, so the view must be attached when these methods
 * are invoked.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.buy;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_fund.bean.LOFLinkBean;
import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.invest_base.mvp.BasePresenter;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.interfaces.RequestCallBack;
import com.jalvirex.android.trade_bz.request.Request301504;
import com.jalvirex.android.trade_bz.request.Request302066;
import com.jalvirex.android.trade_bz.request.Request302078;
import com.jalvirex.android.trade_bz.request.Request302086;

import java.util.ArrayList;
import java.util.HashMap;

public class HLOFBuyPresenterImpl extends BasePresenter<HLOFBuyContract.IView> implements HLOFBuyContract.IPresenter {
    @Override
    public void queryLink(String code) {
        // An empty exchange type means no exchange was chosen, which can yield several candidate
        // records.
        queryLink(code,"");
    }

    @Override
    public void queryLink(String code, String exchange_type) {
        getView().showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("exchange_type",exchange_type);
        new Request302078(code,params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    // The list may be null; setLinkResult then leaves the current selection and
                    // shows placeholders.
                    ArrayList<LOFLinkBean> dataList = bundle.getParcelableArrayList("Request302078");
                    getView().setLinkResult(dataList);
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    // On failure setLinkResult is not called, so fields already cleared by the
                    // code change stay cleared.
                    getView().showToast(bundle.getString("error_info"));
                }
            }
        }).request();
    }

    @Override
    public void submitOrder(String instrBatchNo, String stockCode, String entrustAmount, String stockAccount, String exchangeType, String entrustPrice) {
        getView().showLoadingDialog();
        // Uses the same "LFC" constant that the fragment passes to the trade match.
        new Request302066(instrBatchNo, "LFC", stockCode, stockAccount, exchangeType, entrustPrice, entrustAmount, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    // Always non-empty text, so the fragment shows the confirmation dialog before
                    // resetting the page.
                    getView().orderSuccess("申购成功，委托编号是：" + bundle.getString("Request302066"));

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
    public void recodeEntrust(String stockCode, final RequestCallBack callBack) {
        // Unlike the other methods, this shows no loading dialog; the caller's callback decides
        // what follows.
        new Request302086(stockCode, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // A detached view or null callback silently drops the result, so no order is
                // submitted afterwards.
                if (isViewAttached() && callBack != null){
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                if (isViewAttached() && callBack != null){
                    callBack.onFailed(bundle.getString("error_info"));
                }
            }
        }).request();
    }

    @Override
    public void queryCanUseMoney() {
        getView().showLoadingDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("money_type", "0");
        params.put("tag", "HLOFBuyPresenterImpl");
        new Request301504(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    MoneySelectBean bean = (MoneySelectBean) bundle.getSerializable("Request301504_result");
                    // A missing bean leaves the displayed balance unchanged, but the dialog is
                    // dismissed either way.
                    if (bean != null) {
                        getView().setCanUseMoney(bean.getEnable_balance());
                    }
                    getView().dismissLoadingDialog();
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                // Failure only dismisses the dialog; no message is shown and the balance field
                // keeps its prior text.
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                }
            }
        }).request();
    }
}
