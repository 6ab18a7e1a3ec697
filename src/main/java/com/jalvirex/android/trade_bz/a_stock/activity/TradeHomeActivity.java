/*
 * Hosts the shared trade home fragment. initData stores this activity in the public static
 * sHomeActivityInstance and takes the fragment from TradeCommonFragment.getInstance(), and
 * initViews then adds that fragment to the container.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.fragment.TradeCommonFragment;

public class TradeHomeActivity extends AbsNavBarActivity {
    private TradeCommonFragment mTradeFragment = null;
    public static TradeHomeActivity sHomeActivityInstance = null; //注意若发生内存泄漏，引发此处的原因

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_fragment);
        initData();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        super.initData();
        // Set on every creation and never cleared in this class, so the field points at the newest
        // instance.
        sHomeActivityInstance = this;
        mTradeFragment = TradeCommonFragment.getInstance();
    }

    @Override
    protected void initViews() {
        addFragment(R.id.fl_container, mTradeFragment);
    }

    /**
     * Returns the same fragment instance that initViews added.
     */
    public TradeCommonFragment getTradeFragment() {
        return mTradeFragment;
    }


}
