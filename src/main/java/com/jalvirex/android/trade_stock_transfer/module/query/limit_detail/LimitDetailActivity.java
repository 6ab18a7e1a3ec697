/*
 * Hosts the limit detail list. It creates the fragment through newInstance, which gives it its
 * presenter, adds a titled title-bar wrapper and a status-bar wrapper, then puts the fragment in
 * place.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.limit_detail;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;

public class LimitDetailActivity extends TradeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LimitDetailFragment fragment = LimitDetailFragment.newInstance();
        fragment.addWrapper(new TitleFragmentWrapper(fragment, "受限明细"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        putFragment(fragment);
    }
}
