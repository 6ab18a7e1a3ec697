/*
 * Hosts the stock account screen: builds a StockAccountFragment, wraps it with a title bar titled
 * 股东账户信息 and a status-bar wrapper, then places it with putFragment.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.stock_account;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;

public class StockAccountQueryActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StockAccountFragment stockAccountFragment = new StockAccountFragment();
        // StockAccountFragment.initViews looks for a TitleFragmentWrapper among its wrappers to
        // show the refresh button and stop its loading indicator.
        stockAccountFragment.addWrapper(new TitleFragmentWrapper(stockAccountFragment,"股东账户信息"));
        stockAccountFragment.addWrapper(new TradeStatusBarWrapper(stockAccountFragment));

        putFragment(stockAccountFragment);
    }
}
