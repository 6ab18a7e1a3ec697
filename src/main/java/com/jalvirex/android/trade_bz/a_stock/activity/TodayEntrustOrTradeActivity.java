/*
 * Shows today's entrusts and today's trades as two ViewPager pages, switched either by swiping or
 * by the left and right tabs of AbsSwitchActivity. findViews must run before initData and
 * initViews, because those use the pager and the swipe layout it looks up. initData builds both
 * fragments and the adapter, and initViews attaches the adapter and opens the page named by the
 * "ViewPagerFragmentPos" extra. Page-change and swipe events go to TodayActivityController, and
 * notifyFragmentIsResume and onSwipe are public hooks for those events.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.adapter.MultiTradeFragmentPagerAdapter;
import com.jalvirex.android.trade_bz.a_stock.controll.TodayActivityController;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.a_stock.fragment.TodayEntrustFragment;
import com.jalvirex.android.trade_bz.a_stock.fragment.TodayTradeFragment;
import com.jalvirex.android.trade_bz.views.swipeback.SwipeBackLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TodayEntrustOrTradeActivity extends AbsSwitchActivity {

    private TodayActivityController mController = null;
    private ViewPager mViewPager = null;
    private MultiTradeFragmentPagerAdapter mPagerAdapter = null;
    private List<AbsBaseFragment> mFragmentList = null;

    /**
     * 默认ViewPager位置
     */
    private int defaultViewPagerPos;
    private SwipeBackLinearLayout mSwipeBackLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_title_content_query,true);
        findViews();
        initData();
        setListeners();
        initViews();
    }

    @Override
    protected void initViews() {
        // With two fragments the limit is 1, which keeps the hidden page alive so both lists stay
        // loaded while switching.
        mViewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
        mPagerAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mPagerAdapter);
        // 设置后退按钮显示，文本显示
        setBackBtnVisibility(RelativeLayout.VISIBLE);
        setBackBtnRightText(R.string.select_actionbar_text);

        // The pager and the switch tabs are both moved to the start position so they agree; 0 is
        // entrust and 1 is trade, the order in which initData adds them.
        mViewPager.setCurrentItem(defaultViewPagerPos);
        setCheckItem(defaultViewPagerPos);
    }

    @Override
    protected void initData() {
        mFragmentList = new ArrayList<AbsBaseFragment>();
        TodayEntrustFragment todayEntrustFragment = new TodayEntrustFragment();
        todayEntrustFragment.setName(getResources().getString(R.string.home_today_entrust));
        // Each tab label uses the same string as its fragment's name, so the tabs match the pages.
        setLeftText(R.string.home_today_entrust);
        TodayTradeFragment todayTradeFragment = new TodayTradeFragment();
        todayTradeFragment.setName(getResources().getString(R.string.home_today_trade));
        setRightText(R.string.home_today_trade);
        mFragmentList.add(todayEntrustFragment);
        mFragmentList.add(todayTradeFragment);
        mController = new TodayActivityController(this);
        mPagerAdapter = new MultiTradeFragmentPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setFragmentsData(mFragmentList);
        // getExtras() is read directly, so the launching intent must carry extras; a missing key
        // opens page 0, the entrust list.
        defaultViewPagerPos = getIntent().getExtras().getInt("ViewPagerFragmentPos", 0);
    }

    @Override
    protected void findViews() {
        super.findViews();
        mViewPager = (ViewPager) findViewById(R.id.vp_for_activity);
        mSwipeBackLinearLayout = (SwipeBackLinearLayout) findViewById(R.id.sll_for_activity);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // 3: page change listener, 4: swipe listener
        registerListener(3, mViewPager, mController);
        registerListener(4, mSwipeBackLinearLayout, mController);
    }

    public void onSwipe() {
        finish();
    }

    /**
     * Resumes only the fragment at the given index and pauses every other one by calling their
     * lifecycle methods directly; with index 1, entrust is paused and trade is resumed.
     */
    public void notifyFragmentIsResume(int position) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            if (position != i) {
                mFragmentList.get(i).onPause();
            } else {
                mFragmentList.get(i).onResume();
            }
        }
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }
    @Override
    public void onSelectLeft() {
        super.onSelectLeft();
        // Index 0 is the entrust page, the first fragment added in initData.
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onSelectRight() {
        super.onSelectRight();
        // Index 1 is the trade page, the second fragment added in initData.
        mViewPager.setCurrentItem(1);
    }



}
