/*
 * Pager adapter that serves a caller-supplied list of TradeBaseFragment pages and uses each page's
 * getName() as its tab title. Until a list is set it reports zero pages and falls back to the
 * default title.
 */
package com.jalvirex.android.trade_offering.module.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalvirex.android.trade_base.base.TradeBaseFragment;

import java.util.List;

/**
 * Description: 申购首页viewpagerAdapter
 */

public class OfferingMainFragmentAdapter extends FragmentPagerAdapter{
    private List<TradeBaseFragment> mDataList;

    public OfferingMainFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the given list reference as is. Replacing it on a pager that is already showing
     * requires notifyDataSetChanged so the pager recounts its pages.
     */
    public void setDataList(List<TradeBaseFragment> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public Fragment getItem(int position) {
        // No bounds check is done here; position must be below getCount().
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
