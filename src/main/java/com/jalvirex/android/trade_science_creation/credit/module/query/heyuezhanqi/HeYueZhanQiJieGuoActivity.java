/*
 * Builds a date-filtered query screen for contract extension results. It reuses the fragment
 * returned by findFragment, or creates a new TradeQueryFragment if there is none. It then attaches
 * the adapter that lays out each record and the presenter that fetches records for the chosen
 * dates, builds the fragment and installs it with putFragment.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.heyuezhanqi;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_science_creation.credit.data.bean.HeYueZhanQiShenQingTongGuoHeYueBean;

/**
 * @desc 合约展期结果查询
 */
public class HeYueZhanQiJieGuoActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // An existing fragment is reused, but the adapter and presenter are set on it either way,
        // so a reused fragment also gets fresh instances of both.
        TradeQueryFragment<HeYueZhanQiShenQingTongGuoHeYueBean, TradeQueryContract.IPresenter> fragment = (TradeQueryFragment) findFragment();
        if (fragment == null) {
            fragment = TradeQueryFragment.newInstance();
        }
        fragment.setAdapter(new HeYueZhanQiJieGuoAdapter(this));
        fragment.setPresenter(new HeYueZhanQiJieGuoPresenter());
        // create() is called last, after the date selector and the title are configured.
        fragment.addDateSelector().setTitle("合约展期结果查询").create();
        putFragment(fragment);
    }
}
