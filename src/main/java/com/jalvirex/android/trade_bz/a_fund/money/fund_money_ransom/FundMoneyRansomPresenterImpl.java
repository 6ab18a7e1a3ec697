/*
 * Issues the two requests the redemption screen needs, a holding lookup by code and a redemption
 * submit, and hands each outcome to the attached view. Lookup results have their market value and
 * floating profit-and-loss reformatted with TradeUtils.formatDouble2 before the view sees them.
 * Each callback checks getView() and drops the result when it is null. The available-money request
 * and the two-argument lookup have empty bodies here.
 */
package com.jalvirex.android.trade_bz.a_fund.money.fund_money_ransom;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_fund.money.IFundBuyPresenter;
import com.jalvirex.android.trade_bz.a_fund.money.IFundBuyView;
import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.gz.AbsPresenter;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Fund302065;
import com.jalvirex.android.trade_bz.request.Request301503;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class FundMoneyRansomPresenterImpl extends AbsPresenter<IFundBuyView<ArrayList<MyStoreStockBean>>> implements IFundBuyPresenter {


    public FundMoneyRansomPresenterImpl(IFundBuyView<ArrayList<MyStoreStockBean>> view) {
        super(view);
    }

    @Override
    public void requestCanUseMoney() {
    }

    @Override
    public void requestStockCodeLink(String stockCode) {
        HashMap<String, String> params = new HashMap<>();
        // The lookup sends only the stock code and no exchange type.
        params.put("stock_code", stockCode);
        new Request301503(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // The list is read under the key "Request301503_result". A null list is still
                // passed on, and the fragment treats it as no redeemable holding.
                ArrayList<MyStoreStockBean> result = bundle.getParcelableArrayList("Request301503_result");
                if (result != null) {
                    for (MyStoreStockBean fundRansomLinkBean : result) {
                        // Values are reformatted in place, so the view receives the same objects
                        // with their display strings already changed.
                        fundRansomLinkBean.setMarket_value(TradeUtils.formatDouble2(fundRansomLinkBean.getMarket_value()));
                        fundRansomLinkBean.setFloat_yk(TradeUtils.formatDouble2(fundRansomLinkBean.getFloat_yk()));
                    }
                }
                if (getView() != null) {
                    getView().getStockLinkSuccess(result);
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                if (getView() != null) {
                    // On failure, the message is taken from the "error_info" key.
                    getView().getStockLinkError(bundle.getString("error_info"));
                }
            }
        }).request();
    }

    @Override
    public void requestStockCodeLink(String stockCode, String exchange_type) {
    }

    @Override
    public void requestBuy(String moneyType, String instrBatchNo, String stockCode, String entrustAmount, String stockAccount, String exchangeType, String entrustPrice) {
        // moneyType is not forwarded. Every other argument goes to Fund302065 in the same order it
        // was received.
        new Fund302065(instrBatchNo, stockCode, entrustAmount, stockAccount, exchangeType, entrustPrice, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                if (getView() != null) {
                    // The success text comes from the "Fund302065" key and is passed on unchanged.
                    getView().buySuccess(bundle.getString("Fund302065"));
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                if (getView() != null) {
                    getView().buyError(bundle.getString("error_info"));
                }
            }
        }).request();
    }
}
