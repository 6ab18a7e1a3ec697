/*
 * Shows the credit-limit adjustment screen, reachable through its router path, by inflating the
 * activity layout and handing a QuotaApplyFragment to the base class.
 */
package com.jalvirex.android.trade_credit.module.order.quotaapply;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

@Route(path = "/trade_credit/order/applylimit")
public class QuotaApplyActivity extends TradeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_activity_quota_apply);
        // Reuses whatever findFragment returns, so a new fragment is built only when it returns
        // null, as can happen on a first launch.
        QuotaApplyFragment fragment = (QuotaApplyFragment) findFragment();
        if (fragment == null) {
            fragment = QuotaApplyFragment.newFragment();
        }
        putFragment(fragment);
    }
}
