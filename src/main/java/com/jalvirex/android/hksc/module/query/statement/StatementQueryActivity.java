/*
 * Sets up the statement query screen. During onCreate, initData reuses the fragment that
 * findFragment returns, or makes a new TradeQueryFragment when there is none. It attaches a new
 * StatementQueryAdapter and StatementQueryPresenterImpl, adds a date selector, sets the title and
 * hands the fragment to putFragment.
 */
package com.jalvirex.android.hksc.module.query.statement;

import android.os.Bundle;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.StatementQueryBean;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;

/**
 * 股数单查询
 *
 */
public class StatementQueryActivity extends TradeBaseActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData()
    {
        super.initData();
        // The cast is unchecked because of type erasure.
        TradeQueryFragment<StatementQueryBean, StatementQueryPresenterImpl> tradeQueryFragment = (TradeQueryFragment<StatementQueryBean, StatementQueryPresenterImpl>) findFragment();
        if(tradeQueryFragment == null) {
            tradeQueryFragment = TradeQueryFragment.newInstance();
        }
        tradeQueryFragment.setAdapter(new StatementQueryAdapter(this));
        tradeQueryFragment.setPresenter(new StatementQueryPresenterImpl());
        // Only this screen of the three adds a date selector. Its presenter reads the view's begin
        // and end dates when it queries.
        tradeQueryFragment.addDateSelector().setTitle(getString(R.string.hksc_statement_query)).create();
        putFragment(tradeQueryFragment);
    }

    @Override
    protected void initViews()
    {
        super.initViews();
    }
}
