/*
 * Hosts a single NewBondOrderResultFragment and passes it the launching Intent's extras unchanged.
 * It reuses a fragment that findFragment returns and creates one only when none is found.
 */
package com.jalvirex.android.trade_newbond.module.order;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 新债申购委托结果：Intent 的 extras（orderResultList 各证券的委托结果）原样交给 NewBondOrderResultFragment。
 */
public class NewBondOrderResultActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called directly after super.onCreate, so the fragment is placed while the activity is
        // being created.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        NewBondOrderResultFragment fragment = (NewBondOrderResultFragment) findFragment();
        // When findFragment returns null, a new fragment is built from the extras; otherwise the
        // existing one is passed to putFragment again and keeps its own arguments.
        if (fragment == null) {
            // getExtras may be null if the Intent carried none, and that null is passed on to
            // newInstance as it is.
            fragment = NewBondOrderResultFragment.newInstance(getIntent().getExtras());
        }
        putFragment(fragment);
    }
}
