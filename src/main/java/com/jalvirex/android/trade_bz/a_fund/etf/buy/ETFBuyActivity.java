/*
 * Builds the ETF buy screen by pairing ETFBuyFragment with a new ETFBuyPresenterImpl through its
 * create factory, then gives it the intent extras before adding it to fl_container.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.buy;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * ETF申购页
 */
public class ETFBuyActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_etf_buy);
        ETFBuyFragment fragment = ETFBuyFragment.create(new ETFBuyPresenterImpl());
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
