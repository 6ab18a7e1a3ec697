/*
 * Hosts the trade calendar query screen by connecting the shared query fragment to this module's
 * adapter and presenter. After super.onCreate, initData reuses the fragment that findFragment
 * returns or creates a new one. It then attaches a fresh adapter and presenter, adds a date
 * selector, sets the title and hands the fragment to putFragment.
 */
package com.jalvirex.android.hksc.module.query.trade_calendar;

import android.os.Bundle;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.TradeCalendarQueryBean;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;

public class TradeCalendarQueryActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        super.initData();

        // The cast is unchecked. A reused fragment still gets a new adapter and presenter below,
        // so both are rebuilt on every onCreate, including after recreation.
        TradeQueryFragment<TradeCalendarQueryBean, TradeCalendarQueryPresenterImpl> fragment =
                (TradeQueryFragment<TradeCalendarQueryBean, TradeCalendarQueryPresenterImpl>) findFragment();
        if (fragment == null) {
            fragment = TradeQueryFragment.newInstance();
        }
        fragment.setAdapter(new TradeCalendarQueryAdapter(this));
        fragment.setPresenter(new TradeCalendarQueryPresenterImpl());
        // This is the only query screen here that adds a date selector, and its presenter reads a
        // begin and end date from the view.
        fragment.addDateSelector().setTitle(getString(R.string.hksc_trade_calendar)).create();
        putFragment(fragment);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
