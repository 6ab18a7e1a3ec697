/*
 * Shows the trade records of one historically held stock. onCreate sets the title, then creates an
 * AccountChartHistoryHoldDetailFragment and gives it the launching intent's extras unchanged, so
 * the fragment reads the records itself.
 */
package com.jalvirex.android.trade_bz.a_ac.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_ac.fragment.AccountChartHistoryHoldDetailFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 历史持仓明细：intent 的 "data" 为该股的交易记录列表
 */
public class ACHistoryHoldDetailActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_history_hold_detail);
        AccountChartHistoryHoldDetailFragment fragment = new AccountChartHistoryHoldDetailFragment();
        // The whole extras bundle is passed through, so the "data" key reaches the fragment as it
        // was sent.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
