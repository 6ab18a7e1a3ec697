/*
 * Hosts one HistoryQueryFragment. onCreate calls initData after super.onCreate; initData reuses
 * the fragment findFragment returns, or builds one from the Intent extras, then passes it to
 * putFragment.
 */
package com.jalvirex.android.hksc.module.query.history;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 承载 HistoryQueryFragment；Intent 的 extras（fragmentPageIndex：0 委托，1 成交）原样作为 fragment 的参数。
 */
public class HistoryQueryActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        HistoryQueryFragment fragment = (HistoryQueryFragment) findFragment();
        if (fragment == null) {
            // getExtras returns null when the Intent carries no extras, and that null is passed on
            // unchanged.
            fragment = HistoryQueryFragment.newInstance(getIntent().getExtras());
        }
        putFragment(fragment);
    }
}
