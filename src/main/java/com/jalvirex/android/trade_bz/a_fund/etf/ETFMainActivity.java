/*
 * Sets the ETF title and shows ETFMainFragment in fl_container, giving it the launching intent's
 * extras as arguments so it sees what the caller sent.
 */
package com.jalvirex.android.trade_bz.a_fund.etf;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 场内ETF菜单页
 */
public class ETFMainActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_etf);
        ETFMainFragment fragment = new ETFMainFragment();
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
