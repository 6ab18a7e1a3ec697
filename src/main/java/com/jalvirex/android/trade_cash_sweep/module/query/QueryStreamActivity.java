/*
 * Shows the fund-flow fragment: onCreate calls initData, which reuses the fragment the container
 * already holds, or else builds one from the intent's extras, and puts it in.
 */
package com.jalvirex.android.trade_cash_sweep.module.query;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 现金理财资金流水：承载 QueryStreamFragment（当日流水、历史流水两页）。
 */
public class QueryStreamActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        QueryStreamFragment fragment = (QueryStreamFragment) findFragment();
        // Null only when the container holds no fragment yet.
        if (fragment == null) {
            fragment = QueryStreamFragment.newInstance(getIntent().getExtras());
        }
        putFragment(fragment);
    }
}
