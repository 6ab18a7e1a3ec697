/*
 * Hosts the cash repayment screen as a single CashRepayMainFragment, keeping the one findFragment
 * returns and creating a new one, without arguments, only when it returns null.
 */
package com.jalvirex.android.trade_credit.module.order.cashrepay;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 现金还款（普通合约、指定合约）
 */
@Route(path = "/trade_credit/order/cashrepay")
public class CashRepayActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs here only after the base onCreate has returned.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        CashRepayMainFragment fragment = (CashRepayMainFragment) findFragment();
        if (fragment == null) {
            fragment = CashRepayMainFragment.newFragment();
        }
        putFragment(fragment);
    }
}
