/*
 * Hosts a TransferFlowFragment and places it in the container. It reuses a fragment that
 * findFragment returns, or otherwise creates one from the launching intent's extras.
 */
package com.jalvirex.android.trade_bank_transfer.module.flow;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 银证转账流水：承载 TransferFlowFragment（当日流水、历史流水两页）。
 */
public class TransferFlowActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData is called explicitly here, after super.onCreate has run.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Reusing the fragment that was found, when there is one, avoids creating a second one.
        TransferFlowFragment fragment = (TransferFlowFragment) findFragment();
        if (fragment == null) {
            fragment = TransferFlowFragment.newInstance(getIntent().getExtras());
        }
        putFragment(fragment);
    }
}
