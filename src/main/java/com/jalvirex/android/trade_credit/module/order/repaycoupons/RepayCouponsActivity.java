/*
 * Hosts the coupon repayment screen as one RepayCouponsMainFragment, reusing whatever findFragment
 * returns and creating a new one, without arguments, only when it returns null.
 */
package com.jalvirex.android.trade_credit.module.order.repaycoupons;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 现券还券（普通合约、指定合约）
 */
@Route(path = "/trade_credit/order/repaycoupons")
public class RepayCouponsActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData is called only once the base onCreate has finished.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        RepayCouponsMainFragment fragment = (RepayCouponsMainFragment) findFragment();
        if (fragment == null) {
            fragment = RepayCouponsMainFragment.newFragment();
        }
        putFragment(fragment);
    }
}
