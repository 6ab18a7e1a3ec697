/*
 * Connects the subscription view to backend requests. Each method shows the view's loading dialog
 * and fires one request. The callback dismisses the dialog and hands either the data or the
 * error_info text back to the view. Every callback first checks isViewAttached, so responses
 * arriving after onDestroyView are dropped. The initial getView() calls do not check attachment,
 * so methods must only be called while a view is attached.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.shen_subscribe;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_fund.bean.ETFLinkBean;
import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.invest_base.mvp.BasePresenter;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request301504;
import com.jalvirex.android.trade_bz.request.Request302105;
import com.jalvirex.android.trade_bz.request.Request302110;

import java.util.ArrayList;
import java.util.HashMap;

public class ETFShenSubscribePresenterImpl extends BasePresenter<IETFShenSubscribeContract.IView> implements
        IETFShenSubscribeContract.IPresenter{
    /**
     * 开放式基金联动
     *
     * @param foundCode 基金代码
     */
    @Override
    public void queryLink(String foundCode) {
        getView().showLoadingDialog();
        new Request302110(foundCode, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle b) {
                if (isViewAttached()){
                    getView().dismissLoadingDialog();
                    // The list is read under the key "Request302110" and may be null, which
                    // setLinkResult treats the same as no match.
                    ArrayList<ETFLinkBean> dataList = b.getParcelableArrayList("Request302110");
                    getView().setLinkResult(dataList);
                }

            }

            @Override
            public void onFailed(Context context, Bundle b) {
                if (isViewAttached()){
                    getView().dismissLoadingDialog();
                    getView().showToast(b.getString("error_info"));
                }
            }
        }).request();
    }

    /**
     * 开放式基金联动
     *
     * @param stockCode 基金代码
     * @param exchangeType 交易市场
     */
    @Override
    public void queryLink(String stockCode, String exchangeType) {
        getView().showLoadingDialog();
        HashMap<String, String> param = new HashMap<>();
        // The market narrows a code listed in several markets down to one row; the fragment uses
        // this overload after the user picks an entry from the popup.
        param.put("exchange_type", exchangeType);
        new Request302110(stockCode, param, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle b) {
                if (isViewAttached()){
                    getView().dismissLoadingDialog();
                    ArrayList<ETFLinkBean> dataList = b.getParcelableArrayList("Request302110");
                    getView().setLinkResult(dataList);
                }

            }

            @Override
            public void onFailed(Context context, Bundle b) {
                if (isViewAttached()){
                    getView().dismissLoadingDialog();
                    getView().showToast(b.getString("error_info"));
                }
            }
        }).request();
    }

    /**
     * 下单
     *
     * @param instrBatchNo       匹配批次号
     * @param stockCode          基金代码
     * @param entrustAmount      认购数量
     * @param stockAccount       股东代码
     * @param exchangeType       市场代码
     * @param entrustPrice       委托价格（基金净值）
     */
    @Override
    public void submitOrder(String instrBatchNo, String stockCode, String entrustAmount, String stockAccount, String exchangeType, String entrustPrice) {
        getView().showLoadingDialog();
        new Request302105(instrBatchNo,stockCode, entrustAmount, stockAccount, exchangeType, entrustPrice, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle b) {
                if (isViewAttached()){
                    getView().dismissLoadingDialog();
                    // The order number is read from the "Request302105" key and appended to a
                    // fixed prefix. The message is therefore never empty, so the view always shows
                    // its confirm dialog before resetting the form.
                    getView().orderSuccess("认购成功，委托编号是：" + b.getString("Request302105"));
                }

            }

            @Override
            public void onFailed(Context context, Bundle b) {
                if (isViewAttached()){
                    getView().dismissLoadingDialog();
                    getView().showToast(b.getString("error_info"));
                }
            }
        }).request();
    }

    /**
     * 查询可用人名币
     */
    @Override
    public void queryCanUseMoney() {
        getView().showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("money_type", "0");
        params.put("tag", "ETFShenSubscribePresenterImpl");
        new Request301504(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle b) {
                if (isViewAttached()){
                    // If no bean comes back, the available-money field keeps the empty text set by
                    // initPage, and only the loading dialog is closed.
                    MoneySelectBean moneySelectBean = (MoneySelectBean) b.getSerializable("Request301504_result");
                    if (moneySelectBean != null) {
                        getView().setCanUseMoney(moneySelectBean.getEnable_balance());
                    }
                    getView().dismissLoadingDialog();
                }
            }

            @Override
            public void onFailed(Context context, Bundle b) {
                if (isViewAttached()){
                    getView().dismissLoadingDialog();
                    getView().showToast(b.getString("error_info"));
                }

            }
        }).request();
    }
}
