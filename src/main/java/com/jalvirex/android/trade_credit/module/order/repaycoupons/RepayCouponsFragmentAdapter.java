/*
 * Returns pages directly from the list given at construction, so page order and page count both
 * follow that list.
 */
package com.jalvirex.android.trade_credit.module.order.repaycoupons;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 还券页（普通、指定合约）的页面适配器，页面顺序即列表顺序。
 */
public class RepayCouponsFragmentAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> mFragments;

    public RepayCouponsFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // An out-of-range position throws IndexOutOfBoundsException, and a null list fails on the
        // first call.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
