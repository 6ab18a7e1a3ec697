/*
 * Builds a tabbed pager of quote-list pages from configuration. initObject creates one fragment
 * per displayed config entry and wraps the list in ViewPagerAdapter; findViews and initViews then
 * bind that adapter to the pager and add one navigator tab per fragment name. LAST_SHOW_INDEX
 * tracks the shown page through onPageSelected and changeIndexByIndex. notPerformedJumpIndex holds
 * a jump requested before the pager exists until fragmentOnResume can apply it. initObject must
 * run before initViews, and findViews before setListeners and initViews, because those read the
 * list, adapter, pager and navigator they create.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.utils.QuoteListConfigUtils;
import com.jalvirex.android.quotation.views.NavigaterView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情列表Fragment，其属性由配置控制
 */

public class QuoteListFragment extends BaseTkHqFragment implements  BackPressInterface, ViewPager.OnPageChangeListener {

    private NavigaterView mNavigater = null;

    private ViewPager mPager = null;

    private ViewPagerAdapter mPagerAdapter = null;

    /**
     * Owned by this fragment and shared by reference with mPagerAdapter, so its order sets both
     * the page order and the tab order built in initViews.
     */
    private List<BaseQuoteListFragment> mFragmentList = null;

    //默认第一页
    private int LAST_SHOW_INDEX = 0;

    //未做跳转的索引
    private int notPerformedJumpIndex = -1;

    /**
     * Get Fragment layout ID when create the fragment.
     */
    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_quote_list_fragment_layout;
    }

    /**
     * Applies a jump that changeIndexByIndex recorded before the pager and adapter existed. Only
     * indexes 0 to count-1 are applied and cleared; any other recorded value stays set and is
     * checked again on every resume.
     */
    @Override
    public void fragmentOnResume() {
        if(notPerformedJumpIndex!=-1){
            if(notPerformedJumpIndex>=0 && notPerformedJumpIndex<mPagerAdapter.getCount()){
                // Recording the index in LAST_SHOW_INDEX here means a later changeIndexByIndex
                // with the same index is skipped instead of repeating the jump.
                mPager.setCurrentItem(notPerformedJumpIndex);
                LAST_SHOW_INDEX = notPerformedJumpIndex;
                notPerformedJumpIndex = -1;
            }
        }
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause(){
        super.fragmentOnPause();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void initObject() {
        mFragmentList = new ArrayList<>();
        //初始化fragment
        try {
            // Entries come back in config order; a null list leaves the pager with zero pages.
            List<QuoteListConfigBean> clzList = QuoteListConfigUtils.getQuoteListFragments(getContext());
            if(clzList!=null){
                for (int i = 0;i<clzList.size();i++){
                    QuoteListConfigBean moduleBean = clzList.get(i);
                    // Hidden entries are skipped, so page positions count only displayed entries:
                    // if config A is hidden and B and C are shown, B is page 0 and C is page 1.
                    if(!moduleBean.isDisplay())continue;
                    // newInstance needs a public no-argument constructor, and the cast needs the
                    // class to extend BaseQuoteListFragment. A failure on any entry jumps to the
                    // catch, so later entries are not added while earlier ones stay in the list.
                    BaseQuoteListFragment fragment = (BaseQuoteListFragment)moduleBean.getFragmentClz().newInstance();
                    fragment.setFragmentName(moduleBean.getDescriptionName());
                    mFragmentList.add(fragment);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter is built even after a failure, over whatever fragments were added. It uses
        // the child fragment manager, so the pages are child fragments of this fragment.
        mPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mFragmentList);
        setChildFragmentRelation("mutex");
    }


    @Override
    protected void findViews() {
        mNavigater = (NavigaterView) findViewById(R.id.quntation_wrap_titlebar);
        if(mNavigater!=null){
            mNavigater.setShowPointIndex(9);
        }
        mPager = (ViewPager) findViewById(R.id.quntation_wrap_pagecontent);
    }

    @Override
    protected void setListeners() {
        mPager.addOnPageChangeListener(this);
    }

    @Override
    protected void initViews() {
        // Keeping every page alive offscreen means no page is destroyed on swipe; ViewPager raises
        // a limit below 1 to 1, so an empty list still gets a valid value.
        mPager.setOffscreenPageLimit(mFragmentList.size());
        mPager.setAdapter(mPagerAdapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        // Tabs are added in list order so that tab i matches page i before setupWithViewPager
        // links them.
        for (BaseQuoteListFragment baseQuoteListFragment : mFragmentList) {
            mNavigater.addTab(baseQuoteListFragment.getFragmentName());
        }
        mNavigater.setupWithViewPager(mPager);
        // Only the exact value "true" turns auto spacing on; a null or any other value turns it
        // off, because equals is called on the literal.
        boolean autoFlag = "true".equals(QuotationConfigUtils.getConfigValue("TAB_IS_AUTO"));
        if( autoFlag) mNavigater.setAutoFixSpace(true);
        else mNavigater.setAutoFixSpace(false);
        // Because getItemPosition returns POSITION_NONE, this refresh makes the pager rebuild
        // every current page.
        mPagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
    }

    /**
     * Always reports the back press as handled.
     */
    @Override
    public boolean onBackPressed(Activity activity) {
        return true;
    }

    /**
     * Ignored when the index equals LAST_SHOW_INDEX. Out-of-range indexes are also
     * ignored once the views exist. Before that, the index is kept for fragmentOnResume.
     */
    public void changeIndexByIndex(int index) {
        if(LAST_SHOW_INDEX!=index){
            //检查是否初始化完毕
            if(mPagerAdapter == null || mPager == null){
                //未做跳转的索引记录下
                notPerformedJumpIndex = index;
            }else{
                // With three pages, index 3 or -1 is dropped here and LAST_SHOW_INDEX is left
                // unchanged.
                if(index>=0 && index<mPagerAdapter.getCount()){
                    mPager.setCurrentItem(index);
                    LAST_SHOW_INDEX = index;
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps LAST_SHOW_INDEX in step with swipes. The field belongs to this fragment instance.
     */
    @Override
    public void onPageSelected(int position) {
        LAST_SHOW_INDEX = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * The initial empty list is replaced in the constructor, so this is the same list object
         * as the fragment's mFragmentList.
         */
        private List<BaseQuoteListFragment> mFragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm, List<BaseQuoteListFragment> fragmentList) {
            super(fm);
            mFragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the prebuilt instance; FragmentPagerAdapter calls this only when its
            // fragment manager has no fragment yet for the position.
            return mFragmentList.get(i);
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return super.isViewFromObject(view, object);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * POSITION_NONE tells ViewPager that every item changed, so each notifyDataSetChanged
         * destroys and re-instantiates the current pages.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

    }
}
