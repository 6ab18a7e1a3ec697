/*
 * Pages a caller-supplied fragment list in its given order and takes each tab title from the
 * fragment's "title" argument. The list reference is kept as given, not copied, so later changes
 * to it change what the adapter returns.
 */
package com.jalvirex.android.trade_transfer_stock.module.transferstock;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 转股、回售两页的适配器，页面顺序即列表顺序；页签标题取各页面参数中的 "title"。
 */
public class TransferStockFragmentAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> mFragments;

    public TransferStockFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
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

    @Override
    public CharSequence getPageTitle(int position) {
        Bundle arguments = mFragments.get(position).getArguments();
        // A fragment with arguments but no "title" yields null; a fragment without arguments falls
        // back to the base title, which PagerAdapter leaves null.
        return arguments != null ? arguments.getString("title") : super.getPageTitle(position);
    }
}
