/*
 * Hosts one TransferSelectFragment, created from the requested page index only when findFragment
 * returns null.
 */
package com.jalvirex.android.trade_credit.module.transfer;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 担保品划转：承载 TransferSelectFragment，Intent 的 "fragmentIndex" 选择起始页（0 转入，1 转出，2 撤销）。
 */
public class TransferSelectActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        TransferSelectFragment fragment = (TransferSelectFragment) findFragment();
        if (fragment == null) {
            // Without "fragmentIndex" the default 0 applies, so a bare intent opens the first
            // page; the value is not range-checked here.
            fragment = TransferSelectFragment.newFragment(getIntent().getIntExtra("fragmentIndex", 0));
        }
        putFragment(fragment);
    }
}
