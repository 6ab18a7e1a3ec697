/*
 * Runs the two network requests behind the ETF redemption screen and reports results to the
 * attached view. queryLink sends Request301503 with the code, runs market value and floating
 * profit of each holding through TradeUtils.formatDouble2, then hands the list to setLinkResult;
 * submitOrder sends Request302106 and forwards its message to orderSuccess. Each call shows the
 * loading dialog first, and each callback dismisses it only while the view is still attached, so
 * responses arriving after detachView are dropped.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.ransom;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.invest_base.mvp.BasePresenter;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request301503;
import com.jalvirex.android.trade_bz.request.Request302106;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ETF赎回PresenterImpl
 *
 */

public class ETFRansomPresenterImpl extends BasePresenter<IETFRansomContract.IView> implements IETFRansomContract.IPresenter {


    @Override
    public void queryLink(String stockCode) {
        // Must be called while a view is attached, because getView() is used here without a check.
        getView().showLoadingDialog();
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("stock_code", stockCode);
        new Request301503(paramMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    // A null list is passed through unchanged; the view treats it like an empty
                    // result.
                    ArrayList<MyStoreStockBean> dataList = bundle.getParcelableArrayList("Request301503_result");
                    if (dataList != null) {
                        for (MyStoreStockBean entrustBean : dataList) {
                            entrustBean.setMarket_value(TradeUtils.formatDouble2(entrustBean.getMarket_value()));
                            entrustBean.setFloat_yk(TradeUtils.formatDouble2(entrustBean.getFloat_yk()));
                        }
                    }
                    // Dismissed before setLinkResult, which may show a toast or reset the page.
                    getView().dismissLoadingDialog();
                    getView().setLinkResult(dataList);
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    // The failure text is read from the "error_info" key.
                    getView().showToast(bundle.getString("error_info"));
                }
            }

        }).request();
    }

    @Override
    public void submitOrder(String instrBatchNo, String stockCode, String entrustAmount,String stockAccount,String exchangeType,String entrustPrice) {
        getView().showLoadingDialog();
        new Request302106(
                instrBatchNo,
                "",
                stockCode,
                entrustAmount,
                stockAccount,
                exchangeType,
                entrustPrice,
                new IRequestAction() {
                    @Override
                    public void onSuccess(Context context, Bundle bundle) {
                        if (isViewAttached()) {
                            getView().dismissLoadingDialog();
                            // The success message is stored under the request class's simple name.
                            getView().orderSuccess(bundle.getString(Request302106.class.getSimpleName()));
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
