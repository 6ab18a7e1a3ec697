/*
 * Feeds a ViewPager one caller-built Fragment per page; the count is the list size, and 0 when the
 * list is null.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 自选页顶部指数分时图的翻页适配器，每页一个指数的 Fragment（列表由调用者持有，可在刷新前改动）
 */
public class OptionalIndexPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    /**
     * Kept by reference rather than copied, so changes the caller makes to the list show up after
     * notifyDataSetChanged.
     */
    private final List<T> mFragments;

    public OptionalIndexPagerAdapter(FragmentManager manager, List<T> fragments) {
        super(manager);
        mFragments = fragments;
    }

    /**
     * FragmentPagerAdapter only calls this when it has no fragment cached for the position, so a
     * fragment swapped into the list may not replace one already attached.
     */
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
