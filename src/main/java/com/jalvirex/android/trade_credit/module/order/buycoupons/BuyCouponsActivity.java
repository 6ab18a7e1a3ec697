/*
 * Opens the buy-coupons-to-repay screen from its router path by building one query fragment,
 * giving it an adapter, a presenter and a title, and handing it to the base activity.
 */
package com.jalvirex.android.trade_credit.module.order.buycoupons;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_credit.module.order.marginsell.CompactAdapter;

/**
 * 买券还券页面
 */
@Route(path = "/trade_credit/order/buycoupons")
public class BuyCouponsActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // A fragment the base activity already holds is reused. A new one, with the launch extras
        // as arguments, is built only when none exists.
        BuyCouponsFragment fragment = (BuyCouponsFragment) findFragment();
        if (fragment == null) {
            fragment = BuyCouponsFragment.newFragment(getIntent().getExtras());
        }
        fragment.setAdapter(new CompactAdapter(this));
        fragment.setPresenter(new BuyCouponsPresenter());
        // Manual refresh controls are turned off; the presenter keeps the list current by polling
        // on a timer.
        fragment.setRefreshIconEnable(false)
                .setRefreshEnable(false)
                .setTitle("买券还券")
                .create();
        putFragment(fragment);
    }
}
