/*
 * Hosts the order-cancellation list. initData reuses the fragment from findFragment or builds a
 * new one when that returns null, then gives it the title, a new presenter and an adapter before
 * putFragment adds it.
 */
package com.jalvirex.android.hksc.module.order.revocation;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

@Route(path = "/trade_hksc/order/revocation")
public class HKSCRevocationActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Whether reused or new, the fragment gets a new presenter and adapter on each initData
        // call.
        HKSCRevocationFragment revocationFragment = (HKSCRevocationFragment) findFragment();
        if (revocationFragment == null) {
            revocationFragment = HKSCRevocationFragment.newFragment();
        }
        revocationFragment.setTitle("撤单").create();
        HKSCRevocationPresenter presenter = new HKSCRevocationPresenter();
        revocationFragment.setPresenter(presenter);
        revocationFragment.setAdapter(new HKSCRevocationAdapter(this));

        putFragment(revocationFragment);
    }
}
