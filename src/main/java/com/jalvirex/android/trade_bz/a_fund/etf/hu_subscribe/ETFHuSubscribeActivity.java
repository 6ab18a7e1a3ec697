/*
 * Opens the Shanghai ETF subscription screen by creating ETFHuSubscribeFragment with a new
 * ETFHuSubscribePresenterImpl. The intent extras are passed on as arguments, and each launch gets
 * its own presenter instance.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.hu_subscribe;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 沪市ETF认购页
 */
public class ETFHuSubscribeActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_etf_hu_subscribe);
        ETFHuSubscribeFragment fragment = ETFHuSubscribeFragment.create(new ETFHuSubscribePresenterImpl());
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
