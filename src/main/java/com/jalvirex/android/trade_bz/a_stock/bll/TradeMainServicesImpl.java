/*
 * Runs the two actions of the trade home page: a fund query whose result goes to the page, and a
 * logout that goes straight to TradeLogin without a callback.
 */
package com.jalvirex.android.trade_bz.a_stock.bll;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.TradeCommonFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_bz.request.Request301504;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

/**
 * 普通交易首页：资金查询、注销
 */
public class TradeMainServicesImpl extends BasicServiceImpl {

    private final TradeCommonFragment mFragment;

    public TradeMainServicesImpl(TradeCommonFragment fragment) {
        mFragment = fragment;
    }

    /**
     * 人民币资金（总资产、市值、累计盈亏），结果交给页面显示
     */
    public void requestMyHoldPager() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("money_type", "0");
        new Request301504(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // The result is cast to MoneySelectBean. A failed request calls nothing, so the
                // page keeps showing what it had.
                mFragment.onGetMyHoldData((MoneySelectBean) bundle.getSerializable(Request301504.BUNDLE_KEY_RESULT));
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
            }
        }).request();
    }

    /**
     * 注销普通账户的交易登录
     */
    public void requestLogout() {
        // Logs out the account whose fund_account TradeLoginManager currently returns, with
        // account type "A". Nothing here clears local state or notifies the page.
        TradeLogin.logout("A", TradeLoginManager.getInstance().getUserInfoByAcctType().getFund_account());
    }
}
