/*
 * Hosts the asset and liability query as one ZiChanFuZhaiFragment, created without arguments only
 * when findFragment returns null, and hands it a presenter before adding it.
 */
package com.jalvirex.android.trade_credit.module.query.zichanfuzhai;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 资产负债查询
 */
public class ZiChanFuZhaiActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        ZiChanFuZhaiFragment fragment = (ZiChanFuZhaiFragment) findFragment();
        if (fragment == null) {
            fragment = ZiChanFuZhaiFragment.newFragment();
        }
        // 视图创建前必须设置 presenter
        fragment.setPresenter(new ZiChanFuZhaiPresenter());
        // Whether the fragment was found or newly made, each initData call gives it a fresh
        // ZiChanFuZhaiPresenter before this step.
        putFragment(fragment);
    }
}
