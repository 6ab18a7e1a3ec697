/*
 * Builds the subscription screen by creating HLOFSubscribeFragment with a new
 * HLOFSubscribePresenterImpl and adding it to fl_container under the subscribe title.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.subscribe;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 沪市LOF认购页
 */
public class HLOFSubscribeActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_lof_subscribe);
        HLOFSubscribeFragment fragment = HLOFSubscribeFragment.create(new HLOFSubscribePresenterImpl());
        // The arguments must be set before addFragment; without intent extras the fragment sees
        // null arguments.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
