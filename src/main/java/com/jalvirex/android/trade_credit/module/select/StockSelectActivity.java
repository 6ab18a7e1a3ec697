/*
 * Places one StockSelectFragment into the base activity, creating it from the intent's extras only
 * when findFragment returns null; nothing here reads or checks those extras itself.
 */
package com.jalvirex.android.trade_credit.module.select;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 还券时选择持仓证券：Intent 的 extras（key_data_list 持仓列表）原样交给 StockSelectFragment，
 * 选中的持仓以 key_selected_data 返回。
 */
public class StockSelectActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        StockSelectFragment stockSelectFragment = (StockSelectFragment) findFragment();
        if (stockSelectFragment == null) {
            // Extras are handed over as is and are null when the intent has none.
            stockSelectFragment = StockSelectFragment.newFragment(getIntent().getExtras());
        }
        putFragment(stockSelectFragment);
    }
}
