/*
 * Opens the historical trades query screen. It takes the existing query fragment or a new one,
 * sets its presenter and adapter, titles it and adds a date selector, then builds and places it.
 */
package com.jalvirex.android.trade_credit.module.query.lishichengjiao;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.data.bean.LiShiChengJiaoBean;

public class LiShiChengJiaoActivity extends TradeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Raw cast to the typed fragment; the null check below covers the case where none exists
        // yet.
        TradeQueryFragment<LiShiChengJiaoBean, TradeQueryContract.IPresenter> fragment = (TradeQueryFragment) findFragment();
        if (null == fragment) {
            fragment = TradeQueryFragment.newInstance();
        }

        fragment.setPresenter(new LiShiChengJiaoPresenter());
        fragment.setAdapter(new LiShiChengJiaoAdapter(this));

        fragment.setTitle("历史成交")
                .addDateSelector()
                .create();
        putFragment(fragment);
    }
}
