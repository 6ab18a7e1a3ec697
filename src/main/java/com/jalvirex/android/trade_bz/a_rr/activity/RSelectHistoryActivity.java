/*
 * Shows either the history entrust fragment or the history trade fragment, picked once at creation
 * from the ViewPagerFragmentPos extra, with a matching title.
 */
package com.jalvirex.android.trade_bz.a_rr.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.fragment.RSelectHistoryEntrustFragment;
import com.jalvirex.android.trade_bz.a_rr.fragment.RSelectHistoryTradeFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * <p>
 * 用途：历史委托与成交的容器
 */
public class RSelectHistoryActivity extends AbsNavBarActivity {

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
        // Any non-zero position, not just 1, selects the trade page.
        if (toPage == 0) {
            setTitleText(R.string.r_select_history_entrust);
            addFragment(R.id.fl_container, new RSelectHistoryEntrustFragment());
        } else {
            setTitleText(R.string.r_select_history_trade);
            addFragment(R.id.fl_container, new RSelectHistoryTradeFragment());
        }
    }
}
