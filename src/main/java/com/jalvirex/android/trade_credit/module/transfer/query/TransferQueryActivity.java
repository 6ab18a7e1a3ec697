/*
 * Hosts the transfer query screen as one TransferQueryFragment, created without arguments only
 * when findFragment returns null and otherwise reused.
 */
package com.jalvirex.android.trade_credit.module.transfer.query;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 担保品划转查询：承载 TransferQueryFragment（当日、历史两页）。
 */
public class TransferQueryActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        TransferQueryFragment fragment = (TransferQueryFragment) findFragment();
        if (fragment == null) {
            // No intent extras reach the fragment.
            fragment = TransferQueryFragment.newFragment();
        }
        putFragment(fragment);
    }
}
