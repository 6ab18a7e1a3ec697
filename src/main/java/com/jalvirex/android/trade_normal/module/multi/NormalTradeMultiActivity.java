/*
 * Activity reached through the ARouter path "/trade_normal/main" that hosts the multi-tab trading
 * fragment. On creation it reuses a fragment already stored under the tag
 * "trade.normal.fragment_multi" or creates one from the intent extras. It then gives that fragment
 * a new MultiPresenter before registering it with putFragment, so the presenter exists when the
 * fragment builds its view.
 */
package com.jalvirex.android.trade_normal.module.multi;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

@Route(path = "/trade_normal/main")
public class NormalTradeMultiActivity extends TradeBaseActivity {
    private static final String TAG = "trade.normal.fragment_multi";

    public NormalTradeMultiActivity() {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initData();
        this.initViews();
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected void initData() {
        super.initData();
        MultiFragment multiFragment = (MultiFragment)this.findFragment("trade.normal.fragment_multi");
        if (multiFragment == null) {
            multiFragment = MultiFragment.newInstance(this.getIntent().getExtras());
        }

        // A fresh presenter is assigned even to a reused fragment, since MultiFragment attaches it
        // whenever its view is created.
        MultiPresenter multiPresenter = new MultiPresenter();
        multiFragment.setPresenter(multiPresenter);
        this.putFragment("trade.normal.fragment_multi", multiFragment);
    }

    protected void initViews() {
        super.initViews();
    }
}
