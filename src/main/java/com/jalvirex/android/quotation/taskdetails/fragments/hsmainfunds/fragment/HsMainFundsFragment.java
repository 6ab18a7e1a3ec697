/*
 * Hosts three child list screens behind a tab navigator bound to a ScrollEnableViewPager, with a
 * back image that finishes the activity. initObject builds the children and the pager adapter,
 * initViews adds three tab titles in the same order, attaches the pager and keeps every page in
 * memory. Each resume after the view exists calls onRefresh on all three children; HsChildFragment
 * only reloads when it is visible.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.views.NavigaterView;
import com.jalvirex.android.quotation.views.ScrollEnableViewPager;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class HsMainFundsFragment extends BaseTkHqFragment
        implements
        BackPressInterface,
        View.OnClickListener {

    private NavigaterView mNavigaterView;
    private ScrollEnableViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private ArrayList<BaseTkHqFragment> mFragmentLists;
    private ImageView mBackIv;

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_tk_hq_hs_main_funds_layout;
    }

    @Override
    public void initObject() {
        // The order here must match the tab order added in initViews, because tab i selects page
        // i.
        mFragmentLists = new ArrayList<>();
        // The child fragment manager is used so the pages are nested in, and live and die with,
        // this fragment.
        mPagerAdapter = new PagerAdapter(getChildFragmentManager());
        mFragmentLists.add(SelfChooseChildFragment.newInstance());
        mFragmentLists.add(HsChildFragment.newInstance());
        mFragmentLists.add(PlateChildFragment.newInstance());
        mPagerAdapter.setDatas(mFragmentLists);
    }

    @Override
    protected void findViews() {
        mBackIv = (ImageView) findViewById(R.id.fragment_tk_hq_hs_main_funds_back_img);
        mNavigaterView = (NavigaterView) findViewById(R.id.fragment_tk_hq_hs_main_funds_nav);
        mViewPager = (ScrollEnableViewPager) findViewById(R.id.fragment_tk_hq_hs_main_funds_vp);
    }

    @Override
    protected void setListeners() {
        mBackIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        mNavigaterView.addTab("自选");
        mNavigaterView.addTab("沪深");
        mNavigaterView.addTab("板块");
        mNavigaterView.setAutoFixSpace(true);
        mViewPager.setAdapter(mPagerAdapter);
        // Horizontal scrolling is switched off on the pager, and the navigator is attached
        // afterwards.
        mViewPager.enableHorScroll(false);
        mNavigaterView.setupWithViewPager(mViewPager);
        // With the limit equal to the page count, all three children stay created, so the refresh
        // loop in fragmentOnResume always reaches live fragments.
        mViewPager.setOffscreenPageLimit(mFragmentLists.size());
        // Notified after the navigator is bound, so the tabs and the pager see the same page
        // count.
        mPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        // Skips refreshing the children when isOnCreateView reports that the view has not been
        // created yet.
        if (isOnCreateView()) {
            for (BaseTkHqFragment fragment : mFragmentLists) {
                fragment.onRefresh();
            }
        }
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Returns true for every back press and does nothing else here.
        return true;
    }

    @Override
    public void onClick(View v) {
        // Finishes the host activity, not just this fragment; a detached fragment does nothing.
        if (v.getId() == R.id.fragment_tk_hq_hs_main_funds_back_img) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Serves the prebuilt fragments instead of creating new ones in getItem, so each position
     * always maps to the same instance.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        private ArrayList<BaseTkHqFragment> fragments;

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        void setDatas(ArrayList<BaseTkHqFragment> fragments) {
            this.fragments = fragments;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Only delegates, so FragmentPagerAdapter reuses a fragment already attached under
            // this position.
            return super.instantiateItem(container, position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Reports zero pages until setDatas runs, so a pager attached earlier shows nothing
            // instead of calling getItem on a null list.
            return fragments == null ? 0 : fragments.size();
        }
    }
}
