/*
 * Builds the delivery slip query screen. It reuses the fragment from findFragment or creates one,
 * attaches the delivery slip adapter and presenter, sets the title and date selector, then builds
 * the fragment and installs it with putFragment.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.jiaogedan;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_science_creation.credit.data.bean.JiaoGeDanBean;

/**
 * @desc 交割单
 */
public class JiaoGeDanActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // A reused fragment still gets a new adapter and a new presenter.
        TradeQueryFragment<JiaoGeDanBean, TradeQueryContract.IPresenter> fragment = (TradeQueryFragment) findFragment();
        if (fragment == null) {
            fragment = TradeQueryFragment.newInstance();
        }
        fragment.setAdapter(new JiaoGeDanAdapter(this));
        fragment.setPresenter(new JiaoGeDanPresenter());
        // create() comes last, after the title and the date selector are set.
        fragment.setTitle("交割单").addDateSelector().create();
        putFragment(fragment);
    }
}
