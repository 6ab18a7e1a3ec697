/*
 * Routed screen at /trade_kc/main that hosts the multi fragment. It reuses a fragment already
 * stored under its tag, or creates one from the intent extras.
 */
package com.jalvirex.android.trade_science_creation.module.multi;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

@Route(path = "/trade_kc/main")
public class TradeMultiKCActivity extends TradeBaseActivity {
    private static final String TAG = "trade.normal.fragment_multi";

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

        MultiKCFragment fragment = (MultiKCFragment) findFragment(TAG);
        if (null == fragment) {
            fragment = MultiKCFragment.newInstance(getIntent().getExtras());
        }
        // A new presenter is set on every creation, including for a reused fragment, because the
        // fragment needs one before its view is created.
        MultiKCPresenter presenter = new MultiKCPresenter();
        fragment.setPresenter(presenter);
        putFragment(TAG, fragment);
    }
}
