/*
 * Builds the subscription screen by creating SLOFSubscribeFragment with a fresh
 * SLOFSubscribePresenterImpl and adding it to fl_container.
 */
package com.jalvirex.android.trade_bz.a_fund.slof.subscribe;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 深市LOF认购页
 */
public class SLOFSubscribeActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_lof_subscribe);
        SLOFSubscribeFragment fragment = SLOFSubscribeFragment.create(new SLOFSubscribePresenterImpl());
        // Extras from the launching intent become the fragment's arguments before it is attached;
        // they are null when absent.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
