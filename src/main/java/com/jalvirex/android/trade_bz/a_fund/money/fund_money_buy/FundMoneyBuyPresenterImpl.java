/*
 * Turns the fund purchase view's requests into network requests and reports the results through
 * IFundBuyView callbacks. Each method builds a parameter map or argument list, attaches an
 * IRequestAction and calls request(); every handler checks getView() for null before calling the
 * view, and failures pass the reply's "error_info" string. The order path chooses between two
 * request classes by money type.
 */
package com.jalvirex.android.trade_bz.a_fund.money.fund_money_buy;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_fund.bean.LOFLinkBean;
import com.jalvirex.android.trade_bz.a_fund.money.IFundBuyPresenter;
import com.jalvirex.android.trade_bz.a_fund.money.IFundBuyView;
import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.android.trade_bz.gz.AbsPresenter;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Fund302064;
import com.jalvirex.android.trade_bz.request.Fund302070;
import com.jalvirex.android.trade_bz.request.Request301504;
import com.jalvirex.android.trade_bz.request.Request302078;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bound to one view through the AbsPresenter constructor; getView() is read again inside each
 * callback.
 */
public class FundMoneyBuyPresenterImpl extends AbsPresenter<IFundBuyView<List<LOFLinkBean>>> implements
        IFundBuyPresenter {

    public FundMoneyBuyPresenterImpl(IFundBuyView<List<LOFLinkBean>> view) {
        super(view);
    }

    @Override
    public void requestCanUseMoney() {
        HashMap<String, String> paramMap = new HashMap<>();
        // The usable money is always requested with money_type "0" and a fixed tag, whatever kind
        // of purchase the view is making.
        paramMap.put("money_type", "0");
        paramMap.put("tag", "FundMoneyBuy");
        new Request301504(paramMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                MoneySelectBean m = (MoneySelectBean) bundle.getSerializable("Request301504_result");
                // A missing result bean produces no view callback at all.
                if (m != null && getView() != null) {
                    getView().getCanUseMoneySuccess(m.getEnable_balance());
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                if (getView() != null) {
                    getView().getCanUseMoneyError(bundle.getString("error_info"));
                }
            }
        }).request();
    }

    @Override
    public void requestStockCodeLink(String stockCode) {
        // Path used for a typed code: an empty exchange type leaves the match open to the server.
        requestStockCodeLink(stockCode, "");
    }

    @Override
    public void requestStockCodeLink(String stockCode, String exchange_type) {
        HashMap<String, String> paramMap = new HashMap();
        paramMap.put("exchange_type", exchange_type);
        new Request302078(stockCode, paramMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                ArrayList<LOFLinkBean> list = bundle.getParcelableArrayList("Request302078");
                // A null or empty list produces no view callback, so the view only ever receives
                // non-empty lists here.
                if (getView() != null && list != null && list.size() > 0) {
                    getView().getStockLinkSuccess(list);
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                if (getView() != null) {
                    getView().getStockLinkError(bundle.getString("error_info"));
                }
            }
        }).request();
    }


    @Override
    public void requestBuy(String moneyType , String instrBatchNo, String stockCode, String entrustAmount, String stockAccount, String exchangeType, String entrustPrice) {
        // "1" sends Fund302064 and "2" sends Fund302070 with the same arguments and handlers; any
        // other value sends nothing and calls no view method.
        if("1".equals(moneyType)){
            new Fund302064(instrBatchNo, stockCode, entrustAmount, stockAccount, exchangeType, entrustPrice, new IRequestAction() {
                @Override
                public void onSuccess(Context context, Bundle bundle) {
                    if (getView() != null) {
                        getView().buySuccess(bundle.getString("Fund302064"));
                    }
                }

                @Override
                public void onFailed(Context context, Bundle bundle) {
                    if (getView() != null) {
                        getView().buyError(bundle.getString("error_info"));
                    }
                }
            }).request();
        }else if("2".equals(moneyType)){
            new Fund302070(instrBatchNo, stockCode, entrustAmount, stockAccount, exchangeType, entrustPrice, new IRequestAction() {
                @Override
                public void onSuccess(Context context, Bundle bundle) {
                    if (getView() != null) {
                        getView().buySuccess(bundle.getString("Fund302064"));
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


}
