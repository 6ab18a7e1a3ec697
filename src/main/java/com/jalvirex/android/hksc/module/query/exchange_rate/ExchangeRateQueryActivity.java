/*
 * Hosts a generic query fragment configured to list exchange-rate records. onCreate runs initData
 * and then initViews. initData reuses the fragment returned by findFragment when there is one, or
 * creates a new one. It then attaches the exchange-rate adapter and presenter, sets the title and
 * calls create, and finally passes the fragment to putFragment.
 */
package com.jalvirex.android.hksc.module.query.exchange_rate;

import android.os.Bundle;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.ExchangeRateQueryBean;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;

public class ExchangeRateQueryActivity extends TradeBaseActivity{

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
        // The raw cast narrows findFragment's result to the typed fragment; a null result falls
        // through to newInstance below.
        TradeQueryFragment<ExchangeRateQueryBean,ExchangeRateQueryPresenterImpl> tradeQueryFragment = (TradeQueryFragment) findFragment();
        if (tradeQueryFragment == null) {
            tradeQueryFragment = TradeQueryFragment.newInstance();
        }
        tradeQueryFragment.setAdapter(new ExchangeRateQueryAdapter(this));
        tradeQueryFragment.setPresenter(new ExchangeRateQueryPresenterImpl());
        // No date selector is added here, which matches the presenter's query, which takes no
        // dates from the view.
        tradeQueryFragment.setTitle(getString(R.string.hksc_exchange_rate_query)).create();
        putFragment(tradeQueryFragment);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

}
