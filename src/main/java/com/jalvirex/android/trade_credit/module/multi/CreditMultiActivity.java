/*
 * Shows the credit home screen by placing one CreditMultiFragment into the base activity, building
 * it from the launching intent's extras only when findFragment yields none.
 */
package com.jalvirex.android.trade_credit.module.multi;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 融资融券首页（持仓、下单、划转、查询），路由参数 index 选择起始页。
 */
@Route(path = "/trade_credit/main")
public class CreditMultiActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        CreditMultiFragment fragment = (CreditMultiFragment) findFragment();
        if (fragment == null) {
            // The extras are handed over unchanged and are null when the intent carries none.
            fragment = CreditMultiFragment.newFragment(getIntent().getExtras());
        }
        putFragment(fragment);
    }
}
