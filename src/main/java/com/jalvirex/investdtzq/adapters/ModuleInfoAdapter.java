/*
 * Supplies the extension-center pager with fragments and tab titles set through setDataList. Until
 * that call it reports zero pages.
 */
package com.jalvirex.investdtzq.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 扩展中心切换pager适配器
 */

public class ModuleInfoAdapter extends FragmentPagerAdapter {

    private List<Fragment> mDataList;
    private String[] mTitles;

    public ModuleInfoAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Stores the given list and array themselves. titles needs an entry for every fragment, or
     * getPageTitle goes out of bounds.
     */
    public void setDataList(List<Fragment> datas, String[] titles) {
        mDataList = datas;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mDataList != null ? mDataList.get(position) : null;
    }

    @Override
    public int getCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles it falls back to the base class's page title.
        return mTitles != null ? mTitles[position] : super.getPageTitle(position);
    }
}
