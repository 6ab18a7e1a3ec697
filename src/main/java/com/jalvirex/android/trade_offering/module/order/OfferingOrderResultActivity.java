/*
 * Host screen that reuses the fragment findFragment already has, or builds the result fragment
 * from the launching Intent's extras.
 */
package com.jalvirex.android.trade_offering.module.order;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 新股申购委托结果：Intent 的 extras（orderResultList 各证券的委托结果）原样交给 OfferingOrderResultFragment。
 */
public class OfferingOrderResultActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        OfferingOrderResultFragment fragment = (OfferingOrderResultFragment) findFragment();
        if (fragment == null) {
            // Extras are read only when no fragment exists, so a reused fragment keeps the
            // arguments it was created with; getExtras returns null when the Intent carries none.
            fragment = OfferingOrderResultFragment.newInstance(getIntent().getExtras());
        }
        putFragment(fragment);
    }
}
