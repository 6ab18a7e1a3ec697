/*
 * Gives the pager the fragments from a fixed list: page n is the list's nth entry and the page
 * count is the list size.
 */
package com.jalvirex.android.trade_credit.module.position;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 信用持仓顶部资产、负债两页的适配器，页面顺序即列表顺序。
 */
public class CreditPositionFragmentAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> mFragments;

    public CreditPositionFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position beyond the list throws IndexOutOfBoundsException; a null list fails on first
        // use.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
