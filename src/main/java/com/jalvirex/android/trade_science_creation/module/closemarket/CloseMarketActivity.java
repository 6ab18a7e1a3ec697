/*
 * Hosts the after-hours fixed-price trading screen at the route path shown. On creation it reuses
 * or creates a CloseMarketFragment from the intent extras, gives it a fresh presenter and
 * registers it under a fixed tag.
 */
package com.jalvirex.android.trade_science_creation.module.closemarket;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 科创普通交易
 */
@Route(path = "/trade_kc_normal/main")
public class CloseMarketActivity extends TradeBaseActivity {
    /**
     * Used both to look up an existing fragment and to register it, so the two calls always share
     * this one string.
     */
    private static final String TAG_CLOSE_MARKET_FRAGMENT = "trade.normal.trade_science_creation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void initData() {
        super.initData();
        // Looking up by tag first lets a fragment the system restored be reused. Either way a new
        // presenter replaces the old one each time initData runs.
        CloseMarketFragment mMultiFragment = (CloseMarketFragment) findFragment(TAG_CLOSE_MARKET_FRAGMENT);

        if (mMultiFragment == null) {
            // The extras pass straight through to newInstance, which reads "index" from them, so
            // the intent must carry extras.
            mMultiFragment = CloseMarketFragment.newInstance(getIntent().getExtras());
        }
        CloseMarketPresenter normalPresenter = new CloseMarketPresenter();
        mMultiFragment.setPresenter(normalPresenter);
        putFragment(TAG_CLOSE_MARKET_FRAGMENT, mMultiFragment);
    }
}
