/*
 * Builds the 历史成交 query screen by giving a TradeQueryFragment a LiShiChengJiaoPresenter to load
 * data and a LiShiChengJiaoAdapter to draw rows, then titling it, adding a date selector and
 * passing it to putFragment.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.lishichengjiao;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.data.bean.LiShiChengJiaoBean;

/**
 * 历史成交Activity
 */
public class LiShiChengJiaoActivity extends TradeBaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The setup runs only after the base onCreate has returned.
        initData();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        super.initData();
        // The raw cast is why the method suppresses unchecked warnings.
        TradeQueryFragment<LiShiChengJiaoBean,TradeQueryContract.IPresenter> tradeFragment = (TradeQueryFragment)findFragment();
        // A new fragment is made only when findFragment returns null. Either way, the presenter,
        // adapter and title are set again below.
        if(tradeFragment == null){
            tradeFragment = TradeQueryFragment.newInstance();
        }
        tradeFragment.setPresenter(new LiShiChengJiaoPresenter());
        tradeFragment.setAdapter(new LiShiChengJiaoAdapter(this));
        tradeFragment.setTitle("历史成交")
                .addDateSelector()
                .create();
        // The fragment is placed only after create() has run on it.
        putFragment(tradeFragment);
    }
}
