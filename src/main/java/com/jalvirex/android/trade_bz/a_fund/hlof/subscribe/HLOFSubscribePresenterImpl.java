/*
 * Runs the subscription screen's server requests and passes their results to the attached view.
 * Each view-facing request shows the loading dialog first. Its callbacks dismiss the dialog and
 * hand over data or the error_info message, but only while isViewAttached() holds, so responses
 * that arrive after detachView are dropped. recodeEntrust reports through the caller's
 * RequestCallBack instead and shows no loading dialog.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.subscribe;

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

public class HLOFSubscribePresenterImpl extends BasePresenter<HLOFSubscribeContract.IView> implements HLOFSubscribeContract.IPresenter {

    @Override
    public void queryLink(String stock_code) {

        // getView() is called here without a check, so attachView must have run first. The
        // fragment does this at the top of onCreateView.
        getView().showLoadingDialog();
        Request302078 request = new Request302078(stock_code, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (isViewAttached()){
                    getView().dismissLoadingDialog();
                    // The list is read under the "Request302078" key. A missing list arrives as
                    // null, which setLinkResult tolerates by leaving the selection unchanged.
                    final ArrayList<LOFLinkBean> dataList = bundle.getParcelableArrayList("Request302078");
                    getView().setLinkResult(dataList);
                }
            }

            @Override
            public void onFailed(Context context,Bundle bundle) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    getView().showToast(bundle.getString("error_info"));
                }
            }
        });
        request.request();
    }

    @Override
    public void queryLink(String stock_code, String exchange_type) {
        getView().showLoadingDialog();
        HashMap<String, String> requestParams = new HashMap<>();

        // The only difference from the single-argument lookup is the exchange_type parameter. It
        // narrows the query after the user picks an entry from the popup.
        requestParams.put("exchange_type", exchange_type);

        Request302078 request = new Request302078(stock_code, requestParams, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    final ArrayList<LOFLinkBean> dataList = bundle.getParcelableArrayList("Request302078");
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
    public void submitOrder(String instrBatchNo, String product_code, String entrust_amount, String stock_account, String exchange_type, String entrust_price) {
        getView().showLoadingDialog();
        // instrBatchNo comes from the fragment's trade match. Price, account and exchange type
        // come from the selected link, and the amount is the raw count text.
        Request302066 request = new Request302066(instrBatchNo, "LFS", product_code, stock_account, exchange_type, entrust_price, entrust_amount, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                    // The entrust number returned under the "Request302066" key is appended to a
                    // fixed prefix. The message is therefore never empty, and orderSuccess always
                    // shows its confirmation dialog.
                    getView().orderSuccess("认购成功，委托编号是：" + bundle.getString("Request302066"));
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
    public void recodeEntrust(String product_code, final RequestCallBack callBack) {
        // Both outcomes are dropped once the view is detached, so in that case the caller's
        // callback may never run.
        IRequestAction action = new IRequestAction() {
            @Override
            public void onSuccess(Context mContext, Bundle bundle) {
                if (isViewAttached()) {
                    if (callBack != null) {
                        callBack.onSuccess();
                    }
                }
            }

            @Override
            public void onFailed(Context mContext, Bundle bundle) {
                if (isViewAttached()) {
                    if (callBack != null) {
                        callBack.onFailed(bundle.getString("error_info"));
                    }
                }
            }
        };

        Request302086 request302086 = new Request302086(product_code, action);
        request302086.request();
    }


    @Override
    public void queryCanUseMoney() {
        getView().showLoadingDialog();
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("money_type", "0");
        // The tag is set to this class's name.
        requestParams.put("tag", "HLOFSubscribePresenterImpl");
        Request301504 request301504 = new Request301504(requestParams, new IRequestAction() {
            @Override
            public void onSuccess(Context mContext, Bundle bundle) {
                if (isViewAttached()) {
                    final MoneySelectBean moneySelectBean = (MoneySelectBean) bundle.getSerializable("Request301504_result");
                    // If no balance bean is returned, the balance text stays as initPage set it.
                    // The loading dialog is dismissed in both cases.
                    if (moneySelectBean != null) {
                        getView().setCanUseMoney(moneySelectBean.getEnable_balance());
                    }
                    getView().dismissLoadingDialog();
                }
            }

            @Override
            public void onFailed(Context mContext, Bundle bundle) {
                // A failed balance query shows no message. It only dismisses the loading dialog
                // and leaves the balance field empty.
                if (isViewAttached()) {
                    getView().dismissLoadingDialog();
                }
            }
        });
        request301504.request();
    }
}
