/*
 * Hosts FundHistoryEntrustFragment under the history-entrust title; unlike the LOF screens, the
 * fragment is built directly with no presenter.
 */
package com.jalvirex.android.trade_bz.a_fund.money.fund_history_entrust;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 货币基金历史委托页
 */
public class FundHistoryEntrustActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_history_entrust);
        FundHistoryEntrustFragment fragment = new FundHistoryEntrustFragment();
        // Forwarding happens before the fragment is attached, so the fragment can read these
        // arguments from its first lifecycle callback.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
