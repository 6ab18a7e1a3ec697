/*
 * Loads what can be redeemed for a fund code and submits redemption orders for the view, through
 * two requests. queryLink sends the fund code and hands the view a list of MyStoreStockBean rows.
 * submitOrder sends the order fields and passes back the message from the result. Both show the
 * loading dialog before sending. Each callback acts only while the view is still attached, and a
 * failure in either path dismisses the dialog and toasts the bundle's error_info string.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.ransom;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.invest_base.mvp.BasePresenter;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request301503;
import com.jalvirex.android.trade_bz.request.Request302067;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 沪市LOF赎回
 */

public class HLOFRansomPresenterImpl extends BasePresenter<HLOFRansomContract.IView> implements HLOFRansomContract.IPresenter {
    @Override
    public void queryLink(String fundCode) {
        getView().showLoadingDialog();
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("stock_code", fundCode);
        new Request301503(paramMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // Skips all view calls once the view has detached, since the request can finish
                // after the screen is gone.
                if (isViewAttached()) {
                    ArrayList<MyStoreStockBean> queryLofUnlink = bundle.getParcelableArrayList("Request301503_result");
                    // A null list skips formatting but is still passed to setLinkResult, so the
                    // view must accept null.
                    if (queryLofUnlink != null) {
                        // Each bean is rewritten in place, so the list the view receives already
                        // holds the formatted values.
                        for (MyStoreStockBean bean : queryLofUnlink) {
                            // 市值、盈亏价格需要格式化两位小数
                            bean.setMarket_value(TradeUtils.formatDouble2(bean.getMarket_value()));
                            bean.setFloat_yk(TradeUtils.formatDouble2(bean.getFloat_yk()));
                        }
                    }
                    getView().dismissLoadingDialog();
                    getView().setLinkResult(queryLofUnlink);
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
    public void submitOrder(String instruct_batch_no, String stock_code, String entrust_amount,
                            String link_account, String link_exchange_type, String link_product_code) {
        getView().showLoadingDialog();
        // The second argument is a fixed literal sent with every order; the caller's values are
        // passed on without checks here.
        new Request302067(instruct_batch_no, "LFR", stock_code, entrust_amount,
                link_account, link_exchange_type, link_product_code, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    // The success message is read from the bundle key Request302080 and handed to
                    // orderSuccess; a missing key yields null.
                    getView().orderSuccess(bundle.getString("Request302080"));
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
