/*
 * Hosts one StockTransferAuthorityFragment under a fixed tag and gives it the intent's extras as
 * its arguments.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_bz.a_stock.fragment.StockTransferAuthorityFragment;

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
        // Uses whatever findFragment returns for the tag, and builds a new fragment from the
        // intent extras only when that is null.
        StockTransferAuthorityFragment fragment = (StockTransferAuthorityFragment) findFragment(TAG_NO_RIGHTS);
        if (fragment==null){
            fragment = StockTransferAuthorityFragment.newInstance(getIntent().getExtras());
        }
        // putFragment runs on both paths, so the tag is registered whether the fragment was found
        // or newly built.
        putFragment(TAG_NO_RIGHTS,fragment);
    }
}
