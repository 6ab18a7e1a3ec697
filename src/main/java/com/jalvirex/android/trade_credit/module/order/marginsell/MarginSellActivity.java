/*
 * Hosts the margin sell screen as one MarginSellFragment, built from the launching intent's extras
 * only when findFragment returns null; otherwise the existing fragment is kept unchanged.
 */
package com.jalvirex.android.trade_credit.module.order.marginsell;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 融券卖出
 */
@Route(path = "/trade_credit/order/creditsell")
public class MarginSellActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        MarginSellFragment fragment = (MarginSellFragment) findFragment();
        if (fragment == null) {
            // The extras are passed on unchanged and are null if the intent has none.
            fragment = MarginSellFragment.newFragment(getIntent().getExtras());
        }
        putFragment(fragment);
    }
}
