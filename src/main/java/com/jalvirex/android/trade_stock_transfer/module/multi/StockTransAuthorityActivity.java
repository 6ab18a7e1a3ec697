/*
 * Hosts a StockTransferAuthorityFragment under one fixed tag, reached through the ARouter path
 * below. It reuses the fragment if one exists, or builds a new one from the launching intent's
 * extras.
 */
package com.jalvirex.android.trade_stock_transfer.module.multi;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

@Route(path = "/stock_transfer_authority/main")
public class StockTransAuthorityActivity extends TradeBaseActivity {

    private static final String TAG_NO_RIGHTS = "trade.stock_transfer.fragment_multi_authority";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        // A fragment already under the tag, such as one restored after recreation, is reused. The
        // intent extras are read only when a new one is built.
        StockTransferAuthorityFragment mainFragment = (StockTransferAuthorityFragment) findFragment(TAG_NO_RIGHTS);
        if (mainFragment == null) {
            mainFragment = StockTransferAuthorityFragment.newInstance(getIntent().getExtras());
        }
        putFragment(TAG_NO_RIGHTS, mainFragment);
    }
}
