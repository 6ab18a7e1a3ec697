/*
 * Shows the contract extension result query screen. It reuses the query fragment already in the
 * activity, or creates a new one, and gives it this module's adapter and presenter. It then adds a
 * date selector and a title and places the fragment. From there the fragment runs queries through
 * the presenter and renders rows through the adapter.
 */
package com.jalvirex.android.trade_credit.module.query.heyuezhanqi;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.data.bean.HeYueZhanQiShenQingTongGuoHeYueBean;

/**
 * 合约展期结果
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

        // Raw cast to the typed fragment; it is null when no fragment is present yet, which the
        // check below covers.
        TradeQueryFragment<HeYueZhanQiShenQingTongGuoHeYueBean, TradeQueryContract.IPresenter> fragment =
                (TradeQueryFragment) findFragment();
        if (null == fragment) {
            fragment = TradeQueryFragment.newInstance();
        }

        fragment.setAdapter(new HeYueZhanQiJieGuoAdapter(this));
        fragment.setPresenter(new HeYueZhanQiJieGuoPresenter());


        fragment.addDateSelector()
                .setTitle("合约展期结果查询")
                .create();
        putFragment(fragment);
    }
}
