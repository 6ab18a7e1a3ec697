/*
 * Builds a two-page tab screen that shows news and announcements, each page an embedded
 * InfoOptionalLoadingH5Fragment. initObject reads the "optionalType" and "customerName" arguments
 * and creates both pages with their titles. initViews then adds the tabs, hands the pages to the
 * inner adapter and attaches it to the ViewPager, and setListeners links the NavigaterView to that
 * pager. initViews reads what initObject built, so initObject has to run first.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.dth5info.optioninfo;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.views.NavigaterView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 自选股内嵌H5信息列表
 */

public class TkOptionalInfoFragmentDt extends BaseTkHqFragment implements BackPressInterface {

    private ViewPager viewPager;
    private NavigaterView tabLayout;

    /**
     * Pager adapter that holds the same page and title lists as the two fields below.
     */
    private PagerAdapter pagerAdapter;
    /**
     * Index i in this list lines up with index i in titles, and the adapter relies on that pairing
     * for page titles.
     */
    private ArrayList<InfoOptionalLoadingH5Fragment> fragments;
    private ArrayList<String> titles;

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_hq_optional_info;
    }

    @Override
    protected void findViews() {
        tabLayout = (NavigaterView) findViewById(R.id.tf_optional_info_fragment_tablayout);
        viewPager = (ViewPager) findViewById(R.id.tf_optional_info_fragment_viewpager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initObject() {
        // getArguments() returns null if no argument bundle was set, so this fragment must be
        // created with arguments.
        OptionalType optionalType = (OptionalType) getArguments().getSerializable("optionalType");
        String mCustomerName = getArguments().getString("customerName");
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        //新闻
        InfoOptionalLoadingH5Fragment newsFragment = new InfoOptionalLoadingH5Fragment();
        Bundle mNewsArguments = new Bundle();
        // Each page gets the same option type and customer name, and differs only in serviceType
        // (1 here, 5 for announcements) and catalogTitle.
        mNewsArguments.putInt("serviceType", 1);
        mNewsArguments.putSerializable("optionalType", optionalType);
        mNewsArguments.putString("customerName", mCustomerName);
        mNewsArguments.putString("catalogTitle", "新闻");
        newsFragment.setArguments(mNewsArguments);
        fragments.add(newsFragment);
        titles.add("新闻");

        //公告
        InfoOptionalLoadingH5Fragment noticeFragment = new InfoOptionalLoadingH5Fragment();
        Bundle mNoticeArguments = new Bundle();
        mNoticeArguments.putInt("serviceType", 5);
        mNoticeArguments.putSerializable("optionalType", optionalType);
        mNoticeArguments.putString("customerName", mCustomerName);
        mNoticeArguments.putString("catalogTitle", "公告");
        noticeFragment.setArguments(mNoticeArguments);
        fragments.add(noticeFragment);
        titles.add("公告");
    }

    @Override
    protected void setListeners() {
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Uses fixed indexes 0 and 1, so it expects exactly the two entries that initObject adds.
        tabLayout.addTab(titles.get(0));
        tabLayout.addTab(titles.get(1));
        // setData must come before setAdapter, because getCount and getItem read the lists without
        // a null check.
        pagerAdapter.setData(fragments, titles);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);
        //是否自动调整Tab宽度平分和隐藏滑条
        tabLayout.setAutoFixSpace(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the outer references are cleared; the adapter keeps its own references to the same
        // lists.
        fragments = null;
        titles = null;
        pagerAdapter = null;
        tabLayout = null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnPause() {

    }

    @Override
    public void fragmentOnResume() {

    }

    /**
     * Serves the pages that were built in advance instead of creating new ones in getItem, and
     * takes each page title from the matching index in titles.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        private ArrayList<InfoOptionalLoadingH5Fragment> fragments;
        private ArrayList<String> titles;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Stores the caller's lists as they are, without copying them, so later changes to those
         * lists show through the adapter.
         */
        public void setData(ArrayList<InfoOptionalLoadingH5Fragment> fragments, ArrayList<String> titles) {
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Returns true no matter which activity is passed in.
        return true;
    }
}
