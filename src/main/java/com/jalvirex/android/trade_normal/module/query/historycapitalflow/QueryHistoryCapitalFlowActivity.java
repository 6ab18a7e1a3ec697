/*
 * Screen that hosts a date-range list fragment of capital-flow rows. It reuses the fragment
 * findFragment returns, or creates one typed to HistoryCapitalFlowBean. It then attaches a title
 * wrapper, the history presenter, the adapter shared with the today screen and a status bar
 * wrapper, before handing the fragment to putFragment.
 */
package com.jalvirex.android.trade_normal.module.query.historycapitalflow;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeListDateSelectFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_normal.data.bean.HistoryCapitalFlowBean;
import com.jalvirex.android.trade_normal.module.query.todaycapitalflow.QueryCapitalflowAdapter;

/**
 * 历史资金流水：按起止日期查询
 */
public class QueryHistoryCapitalFlowActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // The cast is checked only against the raw class, so a fragment of another class throws
        // ClassCastException here.
        TradeListDateSelectFragment<HistoryCapitalFlowBean> fragment = (TradeListDateSelectFragment<HistoryCapitalFlowBean>) findFragment();
        if (fragment == null) {
            fragment = TradeListDateSelectFragment.getInstance(HistoryCapitalFlowBean.class);
        }
        // This also runs for a found fragment, not just a new one, so on each pass the presenter
        // and adapter are replaced and more wrappers are added.
        fragment.addWrapper(new TitleFragmentWrapper(fragment, "历史资金流水"));
        fragment.setPresenter(new QueryHistoryCapitalFlowPresenter());
        fragment.setAdapter(new QueryCapitalflowAdapter(this));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        putFragment(fragment);
    }
}
