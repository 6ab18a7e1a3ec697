/*
 * Hosts the optional-stock settings as four tabbed child pages in a ViewPager. initObject reads
 * the starting position from the arguments, builds the four child fragments sharing that same
 * Bundle, adds a navigator tab for each in the same order, and hands the list to PagerAdapter.
 * initViews then binds the pager to the navigator and jumps both to that position. initObject
 * writes tabs into mNavigaterView, so findViews must have run before it.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.search.StockSearchActivityT;
import com.jalvirex.android.quotation.views.NavigaterView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * @describe optional setting
 */

public class TkOptionalSettingFragment extends BaseTkHqFragment implements BackPressInterface {
    private NavigaterView mNavigaterView;
    private ViewPager mViewPager;
    private TextView mFinishTv;
    private ImageView mSearchIm;

    private ArrayList<BaseTkHqFragment> baseTkHqFragments;
    /**
     * Adapter over the page list. Its page count is 0 until setDates is called in initObject.
     */
    private PagerAdapter mPagerAdapter;
    /**
     * Index of the page to open first. It stays 0 when there are no arguments or the key is
     * missing, since Bundle.getInt defaults to 0.
     */
    private int position;

    public static TkOptionalSettingFragment newInstance(){
        return new TkOptionalSettingFragment();
    }


    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_optional_setting_layout;
    }

    @Override
    public void initObject() {
        Bundle bundle = getArguments();
        if (bundle != null){
            position = bundle.getInt("position");
        }
        baseTkHqFragments = new ArrayList<>();
        TkOptionalEditableFragment tkOptionalEditableFragment = TkOptionalEditableFragment.newInstance();
        // The same Bundle instance, possibly null, is given to all four child pages.
        tkOptionalEditableFragment.setArguments(bundle);
        baseTkHqFragments.add(tkOptionalEditableFragment);
        // Each tab is added right after its fragment, so tab index and page index stay aligned;
        // adding or reordering pages must keep this pairing.
        mNavigaterView.addTab("编辑自选");

        TkOptionalIndexSettingFragment tkOptionalIndexSettingFragment = TkOptionalIndexSettingFragment.newInstance();
        tkOptionalIndexSettingFragment.setArguments(bundle);
        baseTkHqFragments.add(tkOptionalIndexSettingFragment);
        mNavigaterView.addTab("显示指数");

        CustomizeOptionalSettingFragment customizeOptionalSettingFragment = CustomizeOptionalSettingFragment.newInstance();
        customizeOptionalSettingFragment.setArguments(bundle);
        baseTkHqFragments.add(customizeOptionalSettingFragment);
        mNavigaterView.addTab("自选分组");

        ListFieldSettingFragment listFieldSettingFragment = ListFieldSettingFragment.newInstance();
        listFieldSettingFragment.setArguments(bundle);
        baseTkHqFragments.add(listFieldSettingFragment);
        mNavigaterView.addTab("列表字段");

        // The child fragment manager nests the pages inside this fragment's lifecycle.
        mPagerAdapter = new PagerAdapter(getChildFragmentManager());
        mPagerAdapter.setDates(baseTkHqFragments);
    }

    @Override
    protected void findViews() {
        mNavigaterView = (NavigaterView) findViewById(R.id.fragment_optional_setting_title_nav);
        mViewPager = (ViewPager) findViewById(R.id.fragment_optional_setting_title_pager);
        mFinishTv = (TextView) findViewById(R.id.fragment_optional_setting_title_finish);
        mSearchIm = (ImageView) findViewById(R.id.fragment_optional_setting_title_search);
    }

    @Override
    protected void setListeners() {
        // The finish button closes the host, which assumes getContext() is an Activity.
        mFinishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)getContext()).finish();
            }
        });
        mSearchIm.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), StockSearchActivityT.class);
            // The search screen is started with FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        mNavigaterView.setAutoFixSpace(true);
        mViewPager.setAdapter(mPagerAdapter);
        mNavigaterView.setupWithViewPager(mViewPager);
        // The offscreen limit equals the page count (4 here), so every page is kept alive once
        // created.
        mViewPager.setOffscreenPageLimit(baseTkHqFragments.size());
        mPagerAdapter.notifyDataSetChanged();
        // The start position is applied to both the pager and the navigator so the selected tab
        // matches the shown page.
        mViewPager.setCurrentItem(position);
        mNavigaterView.setCurrentIndex(position);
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
    public boolean onBackPressed(Activity activity) {

        // Always returns true, whatever activity is passed.
        return true;
    }

    private static class PagerAdapter extends FragmentPagerAdapter {
        private ArrayList<BaseTkHqFragment> fragments;

        public void setDates(ArrayList<BaseTkHqFragment> dates) {
            this.fragments = dates;
        }

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem( int position) {
            // A null list yields no page. getCount returns 0 in that case, so the pager never asks
            // for an item before setDates.
            return fragments == null ? null :fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 :fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles come from each fragment's toString(), not from the navigator's tab
            // texts.
            return fragments == null ? "" : fragments.get(position).toString();
        }
    }

}
