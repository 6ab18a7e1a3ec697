/*
 * Feeds the pager from a fragment list set after construction and names each tab from that
 * fragment's own arguments, so page order and tab labels both follow the list passed to
 * setFragments.
 */
package com.jalvirex.android.trade_credit.module.multi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 信用交易首页（持仓、下单、划转、查询）的页面适配器；页签标题取各页面参数中的 "title"。
 */
public class CreditMultiFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public CreditMultiFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's list itself rather than a copy; until this is called the pager sees zero
     * pages, and after a change the pager needs notifyDataSetChanged.
     */
    public void setFragments(List<Fragment> fragments) {
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments != null ? mFragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no arguments the superclass title is used; with arguments that lack "title",
        // getString yields null, so that tab shows no label.
        Bundle arguments = mFragments != null ? mFragments.get(position).getArguments() : null;
        return arguments != null ? arguments.getString("title") : super.getPageTitle(position);
    }
}
