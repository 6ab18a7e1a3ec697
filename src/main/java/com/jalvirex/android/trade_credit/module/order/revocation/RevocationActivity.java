/*
 * Hosts the margin-trading cancel-order screen: it finds or creates a RevocationFragment, attaches
 * a new presenter and adapter, sets the title and places the fragment in the activity.
 */
package com.jalvirex.android.trade_credit.module.order.revocation;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 融资融券撤单界面
 */
@Route(path = "/trade_credit/order/revocation")
public class RevocationActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because initData runs on every onCreate, the fragment is wired again each time the
        // activity is created.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        RevocationFragment entrustSubFragment = (RevocationFragment) findFragment();
        // A fragment that is found is reused, but it still gets a new presenter and adapter below,
        // the same as a new one; the cast assumes any found fragment is a RevocationFragment.
        if (entrustSubFragment == null) {
            entrustSubFragment = RevocationFragment.newFragment();
        }
        RevocationPresenter presenter = new RevocationPresenter();
        entrustSubFragment.setPresenter(presenter);
        RevocationAdapter adapter = new RevocationAdapter(this);
        entrustSubFragment.setAdapter(adapter);
        entrustSubFragment.setTitle("融资融券撤单")
                .create();

        putFragment(entrustSubFragment);
    }
}
