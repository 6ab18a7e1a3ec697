/*
 * Pages the fragments in the order addFragments received them: position n returns the n-th added
 * fragment, and the page count is the list size.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 股转发行首页的页面适配器：页面按 addFragments 的顺序排列，标题由首页的自定义 tab 设置。
 */
public class PubIssueFragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<T> mFragments = new ArrayList<>();

    public PubIssueFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Fragments must be added before the pager reads getCount, since this method does not notify
     * the adapter.
     */
    public void addFragments(T fragment) {
        mFragments.add(fragment);
    }

    @Override
    public T getItem(int position) {
        // A position outside 0 to size-1 throws IndexOutOfBoundsException from the list.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
