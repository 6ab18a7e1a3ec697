/*
 * Hosts one TodayQueryFragment. After super.onCreate, initData takes the fragment findFragment
 * returns, or creates one from the Intent extras when it returns null, and passes it to
 * putFragment.
 */
package com.jalvirex.android.hksc.module.query.today;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 承载 TodayQueryFragment；Intent 的 extras（fragmentPageIndex：0 委托，1 成交）原样作为 fragment 的参数。
 */
public class TodayQueryActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // A non-null result of another fragment type makes this cast throw ClassCastException.
        TodayQueryFragment fragment = (TodayQueryFragment) findFragment();
        if (fragment == null) {
            fragment = TodayQueryFragment.newInstance(getIntent().getExtras());
        }
        putFragment(fragment);
    }
}
