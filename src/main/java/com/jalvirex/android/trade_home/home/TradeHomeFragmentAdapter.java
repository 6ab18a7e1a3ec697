/*
 * Pages come straight from the list given at construction, one fragment per position, and the page
 * count is the list size.
 */
package com.jalvirex.android.trade_home.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 交易首页每个账户类型一页
 */
public class TradeHomeFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public TradeHomeFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept by reference, so the pager sees a change to it only after
        // notifyDataSetChanged.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
