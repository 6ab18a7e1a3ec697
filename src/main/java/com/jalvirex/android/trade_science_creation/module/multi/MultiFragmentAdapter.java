/*
 * Feeds a ViewPager from a list of trade fragments that is supplied after construction, and uses
 * each fragment's name as its tab title.
 */
package com.jalvirex.android.trade_science_creation.module.multi;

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

    public void setDataList(List<TradeBaseFragment> dataList) {
        mDataList = dataList;
    }

    @Override
    public Fragment getItem(int position) {
        // Until setDataList is called, the pager sees zero pages and null items. The list is held
        // by reference, not copied.
        return mDataList != null ? mDataList.get(position) : null;
    }

    @Override
    public int getCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList != null ? mDataList.get(position).getName() : super.getPageTitle(position);
    }
}
