/*
 * Opens the Shenzhen ETF subscription screen by creating ETFShenSubscribeFragment with a fresh
 * ETFShenSubscribePresenterImpl. The launching intent's extras are passed through as its arguments
 * before it goes into fl_container.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.shen_subscribe;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 深市ETF认购页
 */
public class ETFShenSubscribeActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_etf_shen_subscribe);
        ETFShenSubscribeFragment fragment = ETFShenSubscribeFragment.create(new ETFShenSubscribePresenterImpl());
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
