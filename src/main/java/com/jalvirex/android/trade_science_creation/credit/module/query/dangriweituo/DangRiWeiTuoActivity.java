/*
 * Builds the TradeQueryFragment for DangRiWeiTuoBean records, reusing the one from findFragment or
 * creating it. It then gives the fragment DangRiWeiTuoAdapter and DangRiWeiTuoPresenter, turns on
 * the status bar and title bar, sets the title, calls create() and registers it through
 * putFragment.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.dangriweituo;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.data.bean.DangRiWeiTuoBean;

public class DangRiWeiTuoActivity extends TradeBaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        TradeQueryFragment<DangRiWeiTuoBean, TradeQueryContract.IPresenter> fragment = (TradeQueryFragment<DangRiWeiTuoBean, TradeQueryContract.IPresenter>) findFragment();

        if (fragment == null) {
            fragment = TradeQueryFragment.newInstance();
        }

        fragment.setAdapter(new DangRiWeiTuoAdapter(this));
        fragment.setPresenter(new DangRiWeiTuoPresenter());
        // Both bar flags are set before setTitle and create(), so they are already in place when
        // create() runs; the other screens here leave them unset.
        fragment.setStatusBarEnable(true).setTitleBarEnable(true).setTitle("当日委托").create();

        putFragment(fragment);
    }
}
