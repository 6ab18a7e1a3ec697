/*
 * Sets up a generic TradeQueryFragment for DangRiChengJiaoBean records. It reuses the fragment
 * that findFragment returns or creates one, attaches DangRiChengJiaoPresenter and
 * DangRiChengJiaoAdapter, sets the title, calls create(), and registers the fragment through
 * putFragment.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.dangrichengjiao;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.data.bean.DangRiChengJiaoBean;

public class DangRiChengJiaoActivity extends TradeBaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();

        TradeQueryFragment<DangRiChengJiaoBean, TradeQueryContract.IPresenter> fragment = (TradeQueryFragment<DangRiChengJiaoBean, TradeQueryContract.IPresenter>) findFragment();

        if (fragment == null) {
            fragment = TradeQueryFragment.newInstance();
        }

        // The presenter and adapter are both set before create(); unlike the search screen, no
        // header or empty-hint text is added.
        fragment.setPresenter(new DangRiChengJiaoPresenter());
        fragment.setAdapter(new DangRiChengJiaoAdapter(this));
        fragment.setTitle("当日成交").create();

        putFragment(fragment);
    }
}
