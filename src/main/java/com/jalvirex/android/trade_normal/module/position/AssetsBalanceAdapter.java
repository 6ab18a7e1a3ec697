/*
 * Pages a list of fragments in a view pager. setFragmentsData swaps the whole list and tells the
 * pager to refresh.
 */
package com.jalvirex.android.trade_normal.module.position;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalvirex.invest_base.ui.fragments.InvestBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 持仓页顶部资金余额的分页
 */
public class AssetsBalanceAdapter extends FragmentPagerAdapter {

    private List<InvestBaseFragment> mFragments = new ArrayList<>();

    public AssetsBalanceAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The list is kept by reference, not copied, so later changes the caller makes to it show up
     * in getCount and getItem; a null list makes getCount throw NullPointerException.
     */
    public void setFragmentsData(List<InvestBaseFragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
