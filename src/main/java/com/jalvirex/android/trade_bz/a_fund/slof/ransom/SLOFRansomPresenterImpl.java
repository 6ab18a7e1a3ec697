/*
 * Runs the two requests behind the redemption screen: a holding lookup by code and the redemption
 * order itself. Each method shows the view's loading dialog before sending. In the callbacks it
 * acts only while a view is still attached: it dismisses the dialog, then passes on either the
 * result or the message stored under error_info.
 */
package com.jalvirex.android.trade_bz.a_fund.slof.ransom;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.invest_base.mvp.BasePresenter;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request301503;
import com.jalvirex.android.trade_bz.request.Request302080;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <h>
 * 功能描述： 深市LOF赎回Presenter实现
 * </h>
 */
public class SLOFRansomPresenterImpl extends BasePresenter<ISLOFRansomContract.IView> implements ISLOFRansomContract.IPresenter {



    /**
     * 联动查询
     *
     * @param stockCode
     */
    @Override
    public void queryLink(String stockCode) {
        // getView is called here without an attach check because the fragment calls this only
        // while attached. The callbacks check again because the view may detach before the reply
        // arrives.
        getView().showLoadingDialog();
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("stock_code", stockCode);
        new Request301503(paramMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    // A missing list stays null and is passed on as is; the fragment treats that
                    // as having no redeemable holding.
                    ArrayList<MyStoreStockBean> dataList = bundle.getParcelableArrayList("Request301503_result");
                    if (dataList != null) {
                        for (MyStoreStockBean bean : dataList) {
                            // The market value and float_yk fields are rewritten through
                            // TradeUtils.formatDouble2 before the list reaches the view.
                            bean.setMarket_value(TradeUtils.formatDouble2(bean.getMarket_value()));
                            bean.setFloat_yk(TradeUtils.formatDouble2(bean.getFloat_yk()));
                        }

                    }
                    // The dialog is dismissed before setLinkResult, so any toast or page reset it
                    // triggers happens after loading has ended.
                    getView().dismissLoadingDialog();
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
        }).request();
    }

    /**
     * 提交订单
     * @param instrBatchNo
     * @param stockCode
     * @param entrustAmount
     */
    @Override
    public void submitOrder(String instrBatchNo, String stockCode,  String entrustAmount,
                            String stockAccount,  String exchangeType, String entrustPrice) {
        getView().showLoadingDialog();
        // The second argument is always an empty string. The success message is read under the
        // request class's simple name, "Request302080".
        new Request302080(instrBatchNo, "", stockCode, entrustAmount, stockAccount, exchangeType, entrustPrice, new IRequestAction(){
            @Override
            public void onSuccess(Context context, Bundle bundle){
                if(isViewAttached()){
                    getView().dismissLoadingDialog();
                    // A null or empty message makes the fragment simply reset its page without
                    // showing a dialog.
                    getView().orderSuccess(bundle.getString(Request302080.class.getSimpleName()));
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle){
                if(isViewAttached()){
                    getView().dismissLoadingDialog();
                    getView().showToast(bundle.getString("error_info"));
                }
            }
        }).request();

    }
}
