/*
 * Supplies the multi-tab pager with a fixed list of trade fragments, serving each page and its tab
 * title from that list.
 */
package com.jalvirex.android.trade_normal.module.multi;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalvirex.android.trade_base.base.TradeBaseFragment;

import java.util.List;

public class MultiFragmentAdapter extends FragmentPagerAdapter {
    private List<TradeBaseFragment> mDataList;
    public MultiFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Stores the caller's list reference without notifying the pager, so it has to be set before
     * the adapter is attached.
     */
    public void setDataList(List<TradeBaseFragment> dataList) {
        mDataList = dataList;
    }

    @Override
    public Fragment getItem(int position) {
        // With no list, getCount returns 0, so the pager does not ask for items.
        return mDataList != null ? mDataList.get(position) : null;
    }

    @Override
    public int getCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Tab titles are the names set on each fragment through setName.
        return mDataList != null ? mDataList.get(position).getName() : super.getPageTitle(position);
    }
}
