/*
 * Routed screen for margin buying (融资买入) that hosts FinacingBuyFragment. initData reuses the
 * fragment returned by findFragment or creates one from the intent extras. It then attaches a
 * GuPiaoChiCangAdapter and a new FinacingBuyPresenter, turns off refreshing, sets the title and
 * registers the fragment with putFragment.
 */
package com.jalvirex.android.trade_credit.module.order.finacingbuy;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_credit.module.query.gupiaochicang.GuPiaoChiCangAdapter;

@Route(path = "/trade_credit/order/creditbuy")
public class FinacingBuyActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();

        // The intent extras become the fragment's arguments, which is how a trade_business_data
        // string reaches FinacingBuyFragment.addFragment.
        FinacingBuyFragment fragment = (FinacingBuyFragment) findFragment();
        if (fragment == null) {
            fragment = FinacingBuyFragment.newFragment(getIntent().getExtras());
        }

        // The adapter and presenter are set on both paths, whether the fragment was reused or
        // newly created.
        fragment.setAdapter(new GuPiaoChiCangAdapter(JalvirexInitializer.getInstance().getContext()));
        fragment.setPresenter(new FinacingBuyPresenter());
        fragment
                .setRefreshIconEnable(false)
                .setRefreshEnable(false)
                .setTitle("融资买入")
                .create();

        putFragment(fragment);
    }
}
