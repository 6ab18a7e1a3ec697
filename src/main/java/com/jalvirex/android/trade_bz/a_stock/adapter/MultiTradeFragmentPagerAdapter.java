/*
 * Backs a ViewPager with a caller-supplied list of fragments. Each page's title comes from the
 * fragment's getName when it is an AbsBaseFragment.
 */
package com.jalvirex.android.trade_bz.a_stock.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 多个子页面的ViewPager适配器，页面由 setFragmentsData 给出，标题为各页面的名字
 */
public class MultiTradeFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Starts as an empty list, so getCount is 0 until setFragmentsData is called.
     */
    private List<? extends Fragment> mFragments = new ArrayList<Fragment>();

    public MultiTradeFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * A null list becomes empty; any other list is kept by reference, so later changes to it need
     * notifyDataSetChanged on this adapter.
     */
    public void setFragmentsData(List<? extends Fragment> fragments) {
        mFragments = fragments == null ? new ArrayList<Fragment>() : fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the fragment manager holds no fragment yet for
        // the position. A fragment restored after recreation is used instead of the list entry.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * 页面标题取自页面的 setName
     */
    @Override
    public CharSequence getPageTitle(int position) {
        Fragment fragment = mFragments.get(position);
        // Fragments that are not AbsBaseFragment get a null title.
        return fragment instanceof AbsBaseFragment ? ((AbsBaseFragment) fragment).getName() : null;
    }
}
