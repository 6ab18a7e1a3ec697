/*
 * Supplies pages from the list fixed at construction: position n maps to the list's nth fragment,
 * and the count is the list's size.
 */
package com.jalvirex.android.trade_credit.module.order.quotaapply;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 额度申请页（申请、撤销）的页面适配器，页面顺序即列表顺序。
 */
public class QuotaApplyFragmentAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> mFragments;

    public QuotaApplyFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions past the end throw IndexOutOfBoundsException; a null list fails on first use.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
