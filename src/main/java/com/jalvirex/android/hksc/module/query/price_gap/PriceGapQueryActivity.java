/*
 * Sets up the price-gap query screen. During onCreate, initData reuses the fragment that
 * findFragment returns, or makes a new TradeQueryFragment when there is none. It then gives that
 * fragment a fresh PriceGapQueryAdapter and PriceGapQueryPresenterImpl, sets its title from a
 * string resource and passes it to putFragment. initViews runs after that.
 */
package com.jalvirex.android.hksc.module.query.price_gap;

import android.os.Bundle;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.PriceGapQueryBean;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;

/**
 * 价位类别查询
 *
 */

public class PriceGapQueryActivity extends TradeBaseActivity
{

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
        // The cast is unchecked because generic types are erased at runtime.
        TradeQueryFragment<PriceGapQueryBean, PriceGapQueryPresenterImpl> tradeQueryFragment = (TradeQueryFragment<PriceGapQueryBean, PriceGapQueryPresenterImpl>) findFragment();
        // A reused fragment still gets a new adapter and presenter below, replacing whatever it
        // was given before.
        if(tradeQueryFragment == null) {
            tradeQueryFragment = TradeQueryFragment.newInstance();
        }
        tradeQueryFragment.setAdapter(new PriceGapQueryAdapter(this));
        tradeQueryFragment.setPresenter(new PriceGapQueryPresenterImpl());
        tradeQueryFragment.setTitle(getString(R.string.hksc_price_gap_query)).create();
        putFragment(tradeQueryFragment);

    }

    @Override
    protected void initViews()
    {
        super.initViews();
    }
}
