/*
 * Builds a dated query screen. It obtains a query fragment and wires in LiShiZiJinLiuShuiPresenter
 * and LiShiZiJinLiuShuiAdapter. It then adds a date selector and title, creates the fragment and
 * hands it to the activity. The presenter later reads the selector's begin and end dates through
 * the fragment's view.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.lishizijinliushui;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_science_creation.credit.data.bean.LiShiHeYueLiuShuiBean;

/**
 * 历史资金流水
 */
public class LiShiZiJinLiuShuiActivity extends TradeBaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    protected void initData(){
        super.initData();
        // A fragment returned by findFragment is reused, and a new one is made only when it
        // returns null; either way it receives a fresh presenter and adapter below.
        TradeQueryFragment<LiShiHeYueLiuShuiBean, TradeQueryContract.IPresenter> fragment = (TradeQueryFragment<LiShiHeYueLiuShuiBean, TradeQueryContract.IPresenter>) findFragment();
        if(fragment == null){
            fragment = TradeQueryFragment.newInstance();
        }
        fragment.setPresenter(new LiShiZiJinLiuShuiPresenter());
        fragment.setAdapter(new LiShiZiJinLiuShuiAdapter(this));
        fragment.addDateSelector()
                .setTitle("历史资金流水")
                .create();
        putFragment(fragment);
    }
}
