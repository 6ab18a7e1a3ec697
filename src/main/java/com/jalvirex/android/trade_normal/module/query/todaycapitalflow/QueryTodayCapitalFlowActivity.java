/*
 * Shows today's capital flow as a titled list with no date range. It is built like the history
 * screen but uses TitleTradeListFragment and the today presenter. It reuses any fragment
 * findFragment returns, or creates one typed to HistoryCapitalFlowBean, then sets the title,
 * presenter, shared adapter and status bar wrapper before putFragment.
 */
package com.jalvirex.android.trade_normal.module.query.todaycapitalflow;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TitleTradeListFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_normal.data.bean.HistoryCapitalFlowBean;

/**
 * 当日资金流水
 */
public class QueryTodayCapitalFlowActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // A fragment of another class would fail this cast with ClassCastException.
        TitleTradeListFragment<HistoryCapitalFlowBean> fragment = (TitleTradeListFragment<HistoryCapitalFlowBean>) findFragment();
        if (fragment == null) {
            fragment = TitleTradeListFragment.getInstance(HistoryCapitalFlowBean.class);
        }
        // The title wrapper goes on before the adapter and the status bar wrapper, the same order
        // the history screen uses.
        fragment.addWrapper(new TitleFragmentWrapper(fragment, "当日资金流水"));
        fragment.setPresenter(new QueryCapitalflowFPresenter());
        fragment.setAdapter(new QueryCapitalflowAdapter(this));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        putFragment(fragment);
    }
}
