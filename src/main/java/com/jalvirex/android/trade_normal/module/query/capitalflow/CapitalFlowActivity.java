/*
 * Hosts the shared query list fragment, set up to show capital flow records. A fragment already
 * found by findFragment is reused, and a new one is created only when none exists. In both cases a
 * fresh adapter and presenter are set, and a date range from a week ago to today is added before
 * create() builds the fragment.
 */
package com.jalvirex.android.trade_normal.module.query.capitalflow;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_base.tool.TradeTimeTool;
import com.jalvirex.android.trade_normal.data.bean.CapitalFlowBean;

public class CapitalFlowActivity extends TradeBaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Unchecked cast: findFragment's result is assumed to be this capital-flow configuration.
    TradeQueryFragment<CapitalFlowBean, CapitalFlowPresenter> tradeQueryFragment = (TradeQueryFragment<CapitalFlowBean, CapitalFlowPresenter>) findFragment();
    if (null == tradeQueryFragment) {
      tradeQueryFragment = TradeQueryFragment.newInstance();
    }
    tradeQueryFragment.setAdapter(new CapitalFlowAdapter(this));
    tradeQueryFragment.setPresenter(new CapitalFlowPresenter());
    tradeQueryFragment.setTitle("资金流水")
        .addDateSelector(TradeTimeTool.getAWeekAgoWithToday(), TradeTimeTool.getCurrentDate())
        .create();
    putFragment(tradeQueryFragment);
  }
}
