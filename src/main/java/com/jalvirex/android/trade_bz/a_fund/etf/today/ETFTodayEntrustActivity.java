/*
 * Shows today's ETF orders. The create factory joins ETFTodayEntrustFragment to a new
 * ETFTodayEntrustPresenterImpl, and the fragment receives the intent's extras as arguments before
 * being added to fl_container.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.today;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * ETF当日委托页
 */
public class ETFTodayEntrustActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_today_entrust);
        ETFTodayEntrustFragment fragment = ETFTodayEntrustFragment.create(new ETFTodayEntrustPresenterImpl());
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
