/*
 * Hosts the interest and fee repayment screen as one RepayFeeMainFragment, created without
 * arguments only when findFragment returns null and otherwise reused.
 */
package com.jalvirex.android.trade_credit.module.order.repayfee;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 还息费（普通合约、指定合约）
 */
@Route(path = "/trade_credit/order/repayfee")
public class RepayFeeActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after the base onCreate, so the base setup is complete before the fragment
        // lookup.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        RepayFeeMainFragment fragment = (RepayFeeMainFragment) findFragment();
        if (fragment == null) {
            fragment = RepayFeeMainFragment.newFragment();
        }
        putFragment(fragment);
    }
}
