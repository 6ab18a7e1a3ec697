/*
 * Drives the ETF subscription screen. Each public method shows the view's loading dialog and sends
 * one backend request. In the asynchronous callback it dismisses the dialog and hands the result,
 * or the server's error text, back to the view. Every callback first checks isViewAttached, so a
 * response that arrives after the view has detached is dropped. getView() is called at the start
 * of each query before any check, so an attached view is a precondition. The presenter keeps no
 * state of its own beyond the view held by BasePresenter.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.buy;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_fund.bean.ETFLinkBean;
import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.invest_base.mvp.BasePresenter;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request301504;
import com.jalvirex.android.trade_bz.request.Request302104;
import com.jalvirex.android.trade_bz.request.Request302110;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ETF申购Presenter
 */

public class ETFBuyPresenterImpl extends BasePresenter<IETFBuyContract.IView> implements IETFBuyContract.IPresenter {
    
    @Override
    public void queryLink(String stockCode) {
        // Delegates with an empty exchange type, so the "exchange_type" parameter is still sent,
        // just blank.
        queryLink(stockCode, "");
    }
    
    @Override
    public void queryLink(String stockCode, String exchangeType) {
        getView().showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        // Put into the map even when empty. The market code travels in this map, while the stock
        // code goes to the request constructor directly.
        params.put("exchange_type", exchangeType);
        
        new Request302110(stockCode, params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    // The list is read under the key "Request302110". If the response carried
                    // none, it is null and is passed to the view as is.
                    ArrayList<ETFLinkBean> dataList = bundle.getParcelableArrayList("Request302110");
                    getView().setLinkResult(dataList);
                }
            }
            
            @Override
            public void onFailed(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    // On failure the server's message is read from "error_info". A missing key
                    // gives null to showToast.
                    getView().showToast(bundle.getString("error_info"));
                }
            }
        }).request();
    }
    
    @Override
    public void submitOrder(String instrBatchNo, String stockCode, String entrustAmount, String stockAccount, String exchangeType, String entrustPrice) {
        getView().showLoadingDialog();
        Request302104 request = new Request302104(instrBatchNo, entrustPrice, stockCode, exchangeType, entrustAmount, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    // The entrust number returned under "Request302104" is appended to a fixed
                    // success message, e.g. number 1234 gives "申购成功，委托编号是：1234".
                    getView().orderSuccess("申购成功，委托编号是：" + bundle.getString("Request302104"));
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
    public void queryCanUseMoney() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // money_type "0" and a tag naming this presenter are the only query parameters.
        paramsMap.put("money_type","0");
        paramsMap.put("tag","ETFBuyPresenterImpl");
        getView().showLoadingDialog();
        Request301504 request = new Request301504(paramsMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    MoneySelectBean bean = (MoneySelectBean) bundle.getSerializable("Request301504_result");
                    if (bean != null) {
                        // If no bean comes back, the shown balance is left unchanged, but the
                        // dialog is still dismissed below.
                        getView().setCanUseMoney(bean.getEnable_balance());
                    }
                    getView().dismissLoadingDialog();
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
}
