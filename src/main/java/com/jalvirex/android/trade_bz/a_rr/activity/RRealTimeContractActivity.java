/*
 * Hosts RRealTimeContractFragment under the real-time contract title, giving that fragment the
 * host class it depends on.
 */
package com.jalvirex.android.trade_bz.a_rr.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.fragment.RRealTimeContractFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 信用账户实时合约页；RRealTimeContractFragment 要求宿主是本类
 */
public class RRealTimeContractActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_r_real_time_contract);
        RRealTimeContractFragment fragment = new RRealTimeContractFragment();
        // The launching intent's extras become the fragment's arguments, set before the fragment
        // is attached, and are null when absent.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
