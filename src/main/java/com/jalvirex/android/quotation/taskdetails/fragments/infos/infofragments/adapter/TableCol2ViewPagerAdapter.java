/*
 * Pages a ViewPager over a list of FinanceTableCol2Fragment, one page per list entry.
 * setCol2FragmentList only stores a list, for first use. replaceCol2FragmentList first removes the
 * previous fragments from the FragmentManager, then stores the new list and notifies the pager.
 * getCount dereferences the list, so one of these setters must run before the pager asks for its
 * count.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.FinanceTableCol2Fragment;

import java.util.ArrayList;

public class TableCol2ViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<FinanceTableCol2Fragment> mCol2FragmentList ;

    private FragmentManager mFragmentManager;

    public TableCol2ViewPagerAdapter(FragmentManager fm) {
        super(fm);
        this.mFragmentManager = fm;
    }

    @Override
    public int getCount() {
        return mCol2FragmentList.size();
    }

    @Override
    public Fragment getItem(int i) {
        return mCol2FragmentList.get(i);
    }


    /**
     * 先从FragmentManager中移除旧的Fragment，再替换为新的集合并刷新
     */
    public void replaceCol2FragmentList(ArrayList<FinanceTableCol2Fragment> col2FragmentList) {
        if (this.mCol2FragmentList != null){
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            // FragmentPagerAdapter reuses a fragment it finds in the FragmentManager under a
            // page's tag. Removing the old ones makes the pager call getItem and take fragments
            // from the new list.
            for (Fragment fragment : this.mCol2FragmentList){
                ft.remove(fragment);
            }
            ft.commit();
            // Running the removal at once ensures it is finished before the pager rebuilds its
            // pages after the notifyDataSetChanged below.
            mFragmentManager.executePendingTransactions();
        }
        this.mCol2FragmentList = col2FragmentList;
        notifyDataSetChanged();
    }

    public void setCol2FragmentList(ArrayList<FinanceTableCol2Fragment> col2FragmentList) {
        // No removal or notify happens here, so this fits only the first list, before any pages
        // exist.
        this.mCol2FragmentList = col2FragmentList;
    }
}
