/*
 * Hosts a StockTransferMainFragment under a fixed tag, reached through the ARouter path below. A
 * newly built fragment gets the intent's extras, which may carry the starting tab index.
 */
package com.jalvirex.android.trade_stock_transfer.module.multi;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

@Route(path = "/trade_stock_transfer/main")
public class StockTransferMainActivity extends TradeBaseActivity {

    private static final String TAG = "trade.stock_transfer.fragment_multi";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // A fragment found under the tag, such as after recreation, is reused instead of building
        // a new one from the extras.
        StockTransferMainFragment mainFragment = (StockTransferMainFragment) findFragment(TAG);
        if (mainFragment == null) {
            mainFragment = StockTransferMainFragment.newInstance(getIntent().getExtras());
        }
        putFragment(TAG, mainFragment);
    }
}
