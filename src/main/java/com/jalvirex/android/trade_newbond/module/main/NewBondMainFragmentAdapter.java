/*
 * FragmentPagerAdapter over a list of TradeBaseFragment pages set from outside, using each page's
 * getName() as its tab title.
 */
package com.jalvirex.android.trade_newbond.module.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalvirex.android.trade_base.base.TradeBaseFragment;

import java.util.List;

/**
 * 新债申购首页Adapter类
 */

public class NewBondMainFragmentAdapter extends FragmentPagerAdapter
{

    private List<TradeBaseFragment> mDataList;

    public NewBondMainFragmentAdapter(FragmentManager fm)
    {
        super(fm);
    }

    public void setDataList(List<TradeBaseFragment> dataList)
    {
        // The list is stored as given; until it is set, the adapter reports no pages.
        this.mDataList = dataList;
    }

    @Override
    public Fragment getItem(int position)
    {
        // Returns null when no list is set, a case in which getCount reports 0.
        return mDataList!=null ? mDataList.get(position) : null;
    }

    @Override
    public int getCount()
    {
        return mDataList!=null ? mDataList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // Without a list it falls back to PagerAdapter's default title, which is null.
        return mDataList!=null ? mDataList.get(position).getName() : super.getPageTitle(position);
    }
}
