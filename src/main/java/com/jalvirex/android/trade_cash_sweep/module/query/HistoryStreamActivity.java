/*
 * Screen for the cash-sweep history: it hosts a single date-range list fragment for
 * FlowingWaterBean records. onCreate builds the fragment, adds a title wrapper and a status-bar
 * wrapper, and connects HistoryStreamSelectPresenter for date-based queries and QueryStreamAdapter
 * for rows. It then places the fragment with putFragment.
 */
package com.jalvirex.android.trade_cash_sweep.module.query;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeListDateSelectFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_cash_sweep.bean.FlowingWaterBean;

/**
 * 历史流水
 */
public class HistoryStreamActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and adapter must be set before putFragment, so the fragment has them
        // before it starts querying.
        TradeListDateSelectFragment<FlowingWaterBean> todoyDealFragment = TradeListDateSelectFragment.getInstance(FlowingWaterBean.class);
        todoyDealFragment.addWrapper(new TitleFragmentWrapper(todoyDealFragment, "历史流水记录"));
        todoyDealFragment.addWrapper(new TradeStatusBarWrapper(todoyDealFragment));
        todoyDealFragment.setPresenter(new HistoryStreamSelectPresenter());
        todoyDealFragment.setAdapter(new QueryStreamAdapter(this));
        putFragment(todoyDealFragment);
    }
}
