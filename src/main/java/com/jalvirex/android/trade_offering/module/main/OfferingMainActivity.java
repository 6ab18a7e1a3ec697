/*
 * Entry activity reached through the route path declared on the class. On creation it builds an
 * OfferingMainFragment with a fresh OfferingMainPresenter and an account-type string, and shows it
 * through putFragment.
 */
package com.jalvirex.android.trade_offering.module.main;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * Description: 新股申购首页
 */

@Route(path = "/trade_newstock/main")
public class OfferingMainActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String acctType = "";
        if (intent != null) {
            getIntent().getExtras();
        }

        OfferingMainFragment fragment = OfferingMainFragment.newInstance(
                new OfferingMainPresenter(), acctType);
        putFragment(fragment);
    }
}
