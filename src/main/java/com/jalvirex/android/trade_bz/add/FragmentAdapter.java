/*
 * Backs a ViewPager with fragments and tab titles held in two parallel lists, built by chained add
 * calls before the adapter is used. The page count comes only from the fragment list, and a title
 * is read at the same index as its fragment.
 */
package com.jalvirex.android.trade_bz.add;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    List<Fragment> mFragmentLists = new ArrayList<>();
    List<String> mTitleLists = new ArrayList<>();

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * addTitle and addFragment each grow just one list, so callers mixing them must keep both
     * lists the same length or getPageTitle fails with an index error.
     */
    public FragmentAdapter addTitle(String title) {
        mTitleLists.add(title);

        return this;
    }

    /**
     * 添加数据
     *
     * @param title
     * @param fragment
     * @return
     */
    public FragmentAdapter addData(String title, Fragment fragment) {
        mTitleLists.add(title);
        mFragmentLists.add(fragment);

        return this;
    }

    /**
     * 添加数据
     *
     * @param fragment
     * @return
     */
    public FragmentAdapter addFragment(Fragment fragment) {

        mFragmentLists.add(fragment);

        return this;
    }

    public List<Fragment> getLists() {
        return mFragmentLists;
    }


    @Override
    public Fragment getItem(int position) {
        return mFragmentLists.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentLists.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleLists.get(position);
    }
}
