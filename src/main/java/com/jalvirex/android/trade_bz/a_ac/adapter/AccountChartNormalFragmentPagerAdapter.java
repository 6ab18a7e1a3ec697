/*
 * A separate type with no behaviour of its own: the constructor forwards the FragmentManager, and
 * everything else is inherited from MultiTradeFragmentPagerAdapter.
 */
package com.jalvirex.android.trade_bz.a_ac.adapter;

import android.support.v4.app.FragmentManager;

import com.jalvirex.android.trade_bz.a_stock.adapter.MultiTradeFragmentPagerAdapter;

/**
 * 账户分析子页（资产、持仓、盈亏等）的页面适配器
 */
public class AccountChartNormalFragmentPagerAdapter extends MultiTradeFragmentPagerAdapter {

    public AccountChartNormalFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
