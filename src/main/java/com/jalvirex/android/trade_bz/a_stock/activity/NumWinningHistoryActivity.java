/*
 * Shows the new-share winning-number fragment under the navigation bar, in its history mode.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.fragment.NumberWinningFragment;

/**
 * 新股中签历史页（可选起止日期）
 */
public class NumWinningHistoryActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_number_winning_history);
        NumberWinningFragment fragment = new NumberWinningFragment();
        // The mode is set before the fragment is added, so it is in place when the fragment first
        // builds its view.
        fragment.setFrom(NumberWinningFragment.FROM_HISTTORY);
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
