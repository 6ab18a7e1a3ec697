/*
 * Hosts three alert list pages, one per server type 0 to 2, behind a tab strip labelled in order
 * monitoring, triggered and expired. Pages are swapped with child fragment transactions into a
 * frame layout: a tab click adds the chosen page on first use, hides the page shown last and shows
 * the new one, with lastShowFragment tracking the visible page. A w006 widget message reloads only
 * that visible page. initObject must run before initViews, which reads fragmentList and
 * pagerAdapter.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.widgetmsg.WidgetMessage;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.views.NavigaterView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class SmartWatchMyselfFragment extends BaseTkHqFragment implements BackPressInterface {

    private NavigaterView navigaterView;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragmentList;
    private Fragment lastShowFragment;

    private PagerAdapter pagerAdapter;

    @Override
    public int obtainLayoutId() {
        return R.layout.hq_swartwatch_myself_fragment;
    }

    @Override
    public void initObject() {
        // A page's position in the list equals both its tab index and the server type passed to
        // newInstance.
        fragmentList = new ArrayList<>(3);
        fragmentList.add(SmartWatchMyselfListFragment.newInstance(0));
        fragmentList.add(SmartWatchMyselfListFragment.newInstance(1));
        fragmentList.add(SmartWatchMyselfListFragment.newInstance(2));

        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        pagerAdapter.setDates(fragmentList);
    }

    @Override
    protected void findViews() {
        navigaterView = (NavigaterView) findViewById(R.id.hq_smart_watch_mySelf_nav);
        viewPager = (ViewPager) findViewById(R.id.hq_smart_watch_mySelf_viewPager);
    }

    @Override
    protected void setListeners() {
        // Reuses pages: each page is added only on its first selection, and later clicks just hide
        // the previous page and show this one, so every page keeps its state.
        navigaterView.setOnTabClickListener((index, label) -> {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            if (fragmentList.get(index) != null) {
                if (!fragmentList.get(index).isAdded()) {
                    ft.add(R.id.hq_smart_watch_mySelf_FrameLayout, fragmentList.get(index));
                }
            }

            if (lastShowFragment != null) {
                ft.hide(lastShowFragment);
            }

            // lastShowFragment is updated once the transaction is committed, so the next click
            // hides this page.
            ft.show(fragmentList.get(index)).commit();

            lastShowFragment = fragmentList.get(index);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        navigaterView.addTab("监控中");
        navigaterView.addTab("已触发");
        navigaterView.addTab("已失效");

        navigaterView.setAutoFixSpace(true);
        pagerAdapter.notifyDataSetChanged();

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Shows page 0 at start, mirroring a click on the first tab, so lastShowFragment is set
        // before any message or click arrives.
        if (fragmentList.get(0) != null) {
            if (!fragmentList.get(0).isAdded()) {
                ft.add(R.id.hq_smart_watch_mySelf_FrameLayout, fragmentList.get(0), "");
            }
        }

        if (lastShowFragment != null) {
            ft.hide(lastShowFragment);
        }

        ft.show(fragmentList.get(0)).commit();

        lastShowFragment = fragmentList.get(0);
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        return true;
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
    public void onWidgetMsgHandler(WidgetMessage msg) {
        super.onWidgetMsgHandler(msg);

        String msgNo = msg.getMsgNo();
        switch (msgNo) {
            // The cast holds because every entry in fragmentList is a
            // SmartWatchMyselfListFragment.
            case "w006":
                if (lastShowFragment != null) {
                    ((SmartWatchMyselfListFragment) lastShowFragment).initData();
                }
                break;
        }
    }

    /**
     * Serves pages from the list given to setDates; getCount reports 0 until that list is set.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setDates(ArrayList<Fragment> fragments) {
            this.fragments = fragments;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }
}
