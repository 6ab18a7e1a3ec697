/*
 * Shows ETF history orders: the fragment comes from its create factory with a fresh
 * ETFHistoryEntrustPresenterImpl and is placed in fl_container.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.history;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * ETF历史委托页
 */
public class ETFHistoryEntrustActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_history_entrust);
        ETFHistoryEntrustFragment fragment = ETFHistoryEntrustFragment.create(new ETFHistoryEntrustPresenterImpl());
        // Arguments are set before addFragment because Android accepts them only before the
        // fragment is attached; the caller's extras pass through unchanged.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
