/*
 * Hosts the sell-securities-to-repay screen at its router path. It reuses a fragment that
 * findFragment returns or builds a VoucherFragment from the intent extras. It then gives the
 * fragment a holdings adapter and a new VoucherPresenter, turns off refresh, sets the title and
 * installs it.
 */
package com.jalvirex.android.trade_credit.module.order.voucher;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_credit.module.query.gupiaochicang.GuPiaoChiCangAdapter;

/**
 * <p>
 * 卖券还款的Activity
 * </p>
 *
 */
@Route(path = "/trade_credit/order/voucher")
public class VoucherActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData is called here, after super.onCreate.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();

        VoucherFragment fragment = (VoucherFragment) findFragment();

        if (fragment == null) {
            fragment = VoucherFragment.newFragment(getIntent().getExtras());
        }

        // The adapter and presenter are set on the reused fragment as well as the new one.
        fragment.setAdapter(new GuPiaoChiCangAdapter(this));
        fragment.setPresenter(new VoucherPresenter());

        fragment.setRefreshIconEnable(false)
                .setRefreshEnable(false)
                .setTitle("卖券还款")
                .create();

        putFragment(fragment);
    }

}
