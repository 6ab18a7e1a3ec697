/*
 * Pager adapter that serves fragments from a list built up through chained add and set calls, with
 * page titles kept in a separate list. With no fragment list set, it reports zero pages.
 */
package com.jalvirex.android.trade_base.adapter;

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
        return mFragmentList == null ? null : mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to pages by position only; positions the name list does not cover
        // fall back to the superclass.
        return mNameList == null || position >= mNameList.size()
                ? super.getPageTitle(position) : mNameList.get(position);
    }

    /**
     * A null fragment adds neither itself nor its name, which keeps the two lists the same length.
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
     * Adds no title, so names added later shift. For example, addFragment(A) followed by
     * addItem("B", B) gives the name list [B]: page 0 is titled B, and page 1 falls back to the
     * superclass.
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

    /**
     * Keeps the given list itself, so later addItem or addFragment calls append to it, and it must
     * accept additions.
     */
    public FragmentAdapter<T> setFragmentList(List<T> fragmentList) {
        this.mFragmentList = fragmentList;
        return this;
    }

    public FragmentAdapter<T> setNameList(List<String> nameList) {
        this.mNameList = nameList;
        return this;
    }

    public List<T> getFragmentList() {
        return mFragmentList;
    }
}
