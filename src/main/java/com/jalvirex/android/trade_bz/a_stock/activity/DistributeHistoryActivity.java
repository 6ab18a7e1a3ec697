/*
 * Shows the new-share number-allocation fragment under the navigation bar, in its history mode.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.fragment.DistributeNumFragment;

/**
 * 新股配号历史页（可选起止日期）
 */
public class DistributeHistoryActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_distribute_history);
        DistributeNumFragment fragment = new DistributeNumFragment();
        // The mode is set before the fragment is added, so it is in place before the fragment
        // builds its view.
        fragment.setFrom(DistributeNumFragment.FROM_HISTTORY);
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
