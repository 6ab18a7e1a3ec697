/*
 * Hosts two DebtReverseChildFragment pages, created with list types "3" and "4", in a ViewPager
 * that is linked to a NavigaterView tab strip. initObject builds the fragments and adapter, and
 * initViews then reads both, so initObject must run first. When the hosting activity is
 * OthersListShowInfoActivity, its right button opens a help screen. onDestroy stops each child
 * fragment by hand.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.debtreverse;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.views.NavigaterView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 深沪市
 */
public class DebtReversePageFragment extends BaseTkHqFragment implements BackPressInterface{

    private NavigaterView mNavView;
    private PagerAdapter mPagerAdapter;
    private ViewPager mViewPager;
    private ArrayList<DebtReverseChildFragment> mFragments;

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_calendar_pager_layout;
    }

    @Override
    public void initObject() {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mPagerAdapter = new PagerAdapter(getChildFragmentManager());
        mFragments = new ArrayList<>();
        // Tabs are added in initViews in the same order as these fragments.
        mFragments.add(DebtReverseChildFragment.newInstance("3"));
        mFragments.add(DebtReverseChildFragment.newInstance("4"));
        mPagerAdapter.setDates(mFragments);
    }

    @Override
    protected void findViews() {
        mNavView = (NavigaterView) findViewById(R.id.activity_new_stock_list_nav);
        mViewPager = (ViewPager) findViewById(R.id.activity_new_stock_list_vp);
    }

    @Override
    protected void setListeners() {
        Activity activity = getActivity();
        // The help button is only wired inside OthersListShowInfoActivity; under any other
        // activity there is no help entry point.
        if(activity instanceof OthersListShowInfoActivity){
            ((OthersListShowInfoActivity) activity).setRightButtonClick("帮助", v -> {
                Intent i = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
                // The title reads "国债逆回购帮助" (treasury reverse repurchase help).
                i.putExtra("title", "国债逆回购帮助");
                i.putExtra("fragmentPath", DebtReverseHelpFragment.class.getName());
                i.putExtra("isShowTitle", true);
                i.putExtra("isNeedRefresh", false);
                // The start goes through JalvirexInitializer's context rather than an Activity, so
                // a new task flag is needed.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                JalvirexInitializer.getInstance().getContext().startActivity(i);
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        mNavView.setAutoFixSpace(true);
        // Shanghai tab "沪市(10万起)" and Shenzhen tab "深市(1千起)", matching pager positions 0 and 1.
        mNavView.addTab("沪市(10万起)");
        mNavView.addTab("深市(1千起)");
        // With the limit equal to the page count (2), the pager keeps both pages alive while
        // switching between them.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(mPagerAdapter);
        mPagerAdapter.notifyDataSetChanged();
        mNavView.setupWithViewPager(mViewPager);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    @Override
    public boolean onBackPressed(Activity context) {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception is printed and ends the loop, so later children are not stopped.
        try {
            for (DebtReverseChildFragment fragment : mFragments) {
                fragment.onStop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serves prebuilt fragment instances instead of creating new ones per position. setDates must
     * be called before the pager asks for a count or an item, or fragments is null.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        private ArrayList<DebtReverseChildFragment> fragments;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setDates(ArrayList<DebtReverseChildFragment> fragments) {
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
