/*
 * Shows three InfoFragment pages (news, announcements and research reports, titled 新闻, 公告 and 研报)
 * in a ViewPager, with a NavigaterView tab strip and analytics events from EventHelper. initObject
 * reads the fragment's arguments and builds the parallel fragment and title lists plus the
 * adapter. initViews then hands those lists to the adapter and the tabs, so initObject must have
 * run before initViews. Switching pages sends an event whose parameter carries the title of the
 * page selected, and initData sends one event when the screen loads.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.android.thinkive.framework.compatible.TKFragment;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.event.EventHelper;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.views.NavigaterView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * onBackPressed returns true for any activity passed in.
 */
public class TkOptionalInfoFragment extends BaseTkHqFragment implements BackPressInterface {
    private NavigaterView tabLayout;
    private ViewPager viewPager;

    /**
     * The adapter keeps the same ArrayList objects as the two fields below and does not copy them.
     * Index i of fragments is the page whose tab label is index i of titles.
     */
    private PagerAdapter pagerAdapter;
    private ArrayList<TKFragment> fragments;
    private ArrayList<String> titles;

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_hq_optional_info;
    }

    @Override
    protected void findViews() {
        tabLayout = (NavigaterView) findViewById(R.id.tf_optional_info_fragment_tablayout);
        viewPager = (ViewPager) findViewById(R.id.tf_optional_info_fragment_viewpager);
        // Only onPageSelected does any work. The other two callbacks are empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String objID = "";
                String actionID = "";
                String i_news_type_kay = "i_news_type";
                String i_news_type_value = "";
                // The position cases follow the order in which initObject adds pages: 0 is news, 1
                // is announcements and 2 is reports. The default branch repeats the news values,
                // so a page added at index 3 or later would be logged as news. Every branch uses
                // the same actionID.
                switch (position) {
                    case 0:
                        objID = "tk.hq.app.2.101025";
                        actionID = "tk.hq.app.2.11006";
                        i_news_type_value = "新闻";
                        break;
                    case 1:
                        objID = "tk.hq.app.2.101026";
                        actionID = "tk.hq.app.2.11006";
                        i_news_type_value = "公告";
                        break;
                    case 2:
                        objID = "tk.hq.app.2.101027";
                        actionID = "tk.hq.app.2.11006";
                        i_news_type_value = "研报";
                        break;
                    default:
                        objID = "tk.hq.app.2.101025";
                        actionID = "tk.hq.app.2.11006";
                        i_news_type_value = "新闻";
                        break;
                }
                // Sends the event with the parameter i_news_type set to the selected page's title,
                // for example 公告 for position 1.
                EventHelper.getInstance().setObjID(objID).setActionID(actionID).addEventParamValue(i_news_type_kay,i_news_type_value).putEvent(1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initObject() {
        // getArguments() returns null if no Bundle was set, so this line would then throw. Missing
        // keys give null for both values, and that null is passed on to every page.
        OptionalType optionalType = (OptionalType) getArguments().getSerializable("optionalType");
        String mCustomerName = getArguments().getString("customerName");

        // The child fragment manager makes the pages children of this fragment, so they follow its
        // lifecycle.
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        // All three pages get the same optionalType and customerName. They differ only in
        // serviceType, catalogid and catalogTitle: news is 1/"1", announcements 5/"2" and reports
        // 3/"3". The order of the add calls sets the page positions that onPageSelected relies on.
        InfoFragment newsFragment = new InfoFragment();
        Bundle newsBundle = new Bundle();
        newsBundle.putSerializable("optionalType", optionalType);
        newsBundle.putString("customerName", mCustomerName);
        newsBundle.putInt("serviceType", 1);
        newsBundle.putString("catalogid", "1");
        newsBundle.putString("catalogTitle", "新闻");
        newsFragment.setArguments(newsBundle);
        fragments.add(newsFragment);
        titles.add("新闻");

        InfoFragment noticeFragment = new InfoFragment();
        Bundle noticeBundle = new Bundle();
        noticeBundle.putSerializable("optionalType", optionalType);
        noticeBundle.putString("customerName", mCustomerName);
        noticeBundle.putInt("serviceType", 5);
        noticeBundle.putString("catalogid", "2");
        noticeBundle.putString("catalogTitle", "公告");
        noticeFragment.setArguments(noticeBundle);
        fragments.add(noticeFragment);
        titles.add("公告");

        InfoFragment reportFragment = new InfoFragment();
        Bundle reportBundle = new Bundle();
        reportBundle.putSerializable("optionalType", optionalType);
        reportBundle.putString("customerName", mCustomerName);
        reportBundle.putInt("serviceType", 3);
        reportBundle.putString("catalogid", "3");
        reportBundle.putString("catalogTitle", "研报");
        reportFragment.setArguments(reportBundle);
        fragments.add(reportFragment);
        titles.add("研报");
    }

    @Override
    protected void setListeners() {
        // Ties the tab strip to the pager. The tabs themselves are added in initViews.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        // A page-load event with only an objID set, sent through putEvent(2) rather than the
        // putEvent(1) used for page switches.
        EventHelper.getInstance().setObjID("tk.hq.app.2.101003").putEvent(2);
    }

    @Override
    protected void initViews() {
        // Tabs are added in title order so that tab i lines up with pager page i.
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(titles.get(i));
        }
        // setData has to run before setAdapter, because getCount and getItem read the lists that
        // setData stores.
        pagerAdapter.setData(fragments, titles);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);
        // With the limit set to the page count (3), every page stays alive while the user swipes,
        // instead of being torn down and rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setAutoFixSpace(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The fields are cleared after super.onDestroy. viewPager is not cleared.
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
        super.fragmentOnPause();
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    /**
     * Serves the instances made in initObject and never creates pages itself. Until setData is
     * called, its lists are null, and getItem or getCount would throw.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        private ArrayList<TKFragment> fragments;
        private ArrayList<String> titles;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setData(ArrayList<TKFragment> fragments, ArrayList<String> titles) {
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the same instance for a position each time it is asked.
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
        return true;
    }
}
