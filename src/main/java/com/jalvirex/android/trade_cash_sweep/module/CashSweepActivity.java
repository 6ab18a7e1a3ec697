/*
 * Hosts the cash-sweep page. onCreate runs initData, which reuses the CashSweepFragment returned
 * by findFragment or builds a new one from the intent extras, and then passes it to putFragment.
 */
package com.jalvirex.android.trade_cash_sweep.module;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 现金理财界面
 */
@Route(path = "/trade_cashsweep/main")
public class CashSweepActivity extends TradeBaseActivity {

    /**
     * 设置跳转的Fragment页码
     */
    public static final String FRAGMENT_PAGE_INDEX = "fragment_page_index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
    }

    @Override
    protected void initData() {
        super.initData();
        // The cast assumes that any fragment found here is a CashSweepFragment.
        CashSweepFragment fragment = (CashSweepFragment) findFragment();
        if (fragment == null) {
            // The extras may carry FRAGMENT_PAGE_INDEX, which the fragment reads to choose its
            // starting tab.
            fragment = CashSweepFragment.newInstance(getIntent().getExtras());
        }
        putFragment(fragment);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
