/*
 * Adds nothing to MultiTradeFragmentPagerAdapter: the constructor only passes the FragmentManager
 * up, so all paging behaviour comes from the parent.
 */
package com.jalvirex.android.trade_bz.a_ac.adapter;

import android.support.v4.app.FragmentManager;

import com.jalvirex.android.trade_bz.a_stock.adapter.MultiTradeFragmentPagerAdapter;

/**
 * 账户分析页（普通/信用）的页面适配器
 */
public class AccountChartFragmentPagerAdapter extends MultiTradeFragmentPagerAdapter {

    public AccountChartFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
