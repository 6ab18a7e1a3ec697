/*
 * Shows either the today entrust fragment or the today trade fragment, picked once at creation
 * from the ViewPagerFragmentPos extra, with a title read from string resources.
 */
package com.jalvirex.android.trade_bz.a_rr.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.fragment.RSelectTodayEntrustFragment;
import com.jalvirex.android.trade_bz.a_rr.fragment.RSelectTodayTradeFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * <p>
 * 用途：当日委托与成交的容器
 */
public class RSelectTodayActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {
        // Missing extras fall back to an empty bundle, so the position defaults to 0 and the
        // entrust page is shown.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }

        int toPage = bundle.getInt("ViewPagerFragmentPos", 0);
        // Only 0 means entrust; every other value, including a negative one, shows the trade page.
        if (toPage == 0) {
            setTitleText(getResources().getString(
                    R.string.r_select_today_entrust));
            addFragment(R.id.fl_container, new RSelectTodayEntrustFragment());
        } else {
            setTitleText(getResources().getString(
                    R.string.r_select_today_trade));
            addFragment(R.id.fl_container, new RSelectTodayTradeFragment());
        }
    }
}
