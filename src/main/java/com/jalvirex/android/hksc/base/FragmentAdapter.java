/*
 * Supplies fragments and page titles to a FragmentPagerAdapter from a fragment list and an
 * optional parallel name list. addItem appends to both lists, addFragment only to the fragment
 * list, and the setters replace a whole list by reference. Count and items come from the fragment
 * list alone; titles come from the name list by position.
 */
package com.jalvirex.android.hksc.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private List<T> mFragmentList;
    private List<String> mNameList;

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public T getItem(int position) {
        // A null list yields no item; getCount then reports 0 pages.
        return mFragmentList == null ? null : mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Once any name list exists, titles are read from it by position; positions it does not
        // cover fall back to the superclass.
        return mNameList == null || position >= mNameList.size()
                ? super.getPageTitle(position) : mNameList.get(position);
    }

    /**
     * The name is added even when null, keeping it at the same index as its fragment; a null
     * fragment adds neither.
     */
    public FragmentAdapter<T> addItem(String name, T fragment) {
        if (fragment != null) {
            if (mFragmentList == null) {
                mFragmentList = new ArrayList<>();
            }
            mFragmentList.add(fragment);

            if (mNameList == null) {
                mNameList = new ArrayList<>();
            }
            mNameList.add(name);
        }
        return this;
    }

    /**
     * Mixing this with addItem misaligns titles: addItem("A", f1), addFragment(f2) and
     * addItem("B", f3) give names ["A","B"], so f2 is titled "B" and f3 falls back to the
     * superclass title.
     */
    public FragmentAdapter<T> addFragment(T fragment) {
        if (fragment != null) {
            if (mFragmentList == null) {
                mFragmentList = new ArrayList<>();
            }
            mFragmentList.add(fragment);
        }
        return this;
    }

    public FragmentAdapter<T> setFragmentList(List<T> fragmentList) {
        // The list is kept by reference, and getFragmentList returns that same list, so outside
        // changes to it change the pages.
        mFragmentList = fragmentList;
        return this;
    }

    public FragmentAdapter<T> setNameList(List<String> nameList) {
        mNameList = nameList;
        return this;
    }

    public List<T> getFragmentList() {
        return mFragmentList;
    }
}
