/*
 * Builds the history-entrust screen by pairing HLOFHistoryEntrustFragment with a new
 * HLOFHistoryEntrustPresenterImpl and handing it the launching intent's extras as arguments.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.history;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 沪市LOF历史委托页
 */
public class HLOFHistoryEntrustActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_history_entrust);
        HLOFHistoryEntrustFragment fragment = HLOFHistoryEntrustFragment.create(new HLOFHistoryEntrustPresenterImpl());
        // Arguments are set before addFragment attaches the fragment; an intent with no extras
        // gives the fragment null arguments.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
