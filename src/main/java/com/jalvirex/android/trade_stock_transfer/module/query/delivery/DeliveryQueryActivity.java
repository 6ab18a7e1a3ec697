/*
 * Hosts the delivery screen: builds a DeliveryFragment, adds a titled title-bar wrapper and a
 * status-bar wrapper, then puts it in place. The wrappers are added first so the fragment's
 * initViews can find the title wrapper.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.delivery;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;

public class DeliveryQueryActivity extends TradeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeliveryFragment fragment = new DeliveryFragment();
        fragment.addWrapper(new TitleFragmentWrapper(fragment, "交割单"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        putFragment(fragment);
    }
}
