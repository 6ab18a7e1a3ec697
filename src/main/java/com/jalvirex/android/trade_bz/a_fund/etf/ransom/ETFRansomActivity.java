/*
 * Builds the ETF redemption screen: ETFRansomFragment.create pairs the fragment with a new
 * ETFRansomPresenterImpl, and the caller's extras become its arguments before it is added.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.ransom;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * ETF赎回页
 */
public class ETFRansomActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_etf_ransom);
        ETFRansomFragment fragment = ETFRansomFragment.create(new ETFRansomPresenterImpl());
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
