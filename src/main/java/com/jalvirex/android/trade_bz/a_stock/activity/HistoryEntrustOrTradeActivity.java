/*
 * Shows two fragment pages, HistoryEntrustFragment and HistoryTradeFragment, in a ViewPager inside
 * the AbsSwitchActivity shell, and keeps the pager and the two radio buttons in step. The left
 * button shows page 0 and the right one page 1, and the starting page comes from the launching
 * Intent. Pager and swipe events are registered with a HistoryActivityController, and
 * notifyFragmentIsResume marks one page's fragment as active.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.adapter.MultiTradeFragmentPagerAdapter;
import com.jalvirex.android.trade_bz.a_stock.controll.HistoryActivityController;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.a_stock.fragment.HistoryEntrustFragment;
import com.jalvirex.android.trade_bz.a_stock.fragment.HistoryTradeFragment;
import com.jalvirex.android.trade_bz.views.NavigatorView;
import com.jalvirex.android.trade_bz.views.popupwindows.PopupWindowSelectData;
import com.jalvirex.android.trade_bz.views.swipeback.SwipeBackLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：历史委托和历史成交
 */

public class HistoryEntrustOrTradeActivity extends AbsSwitchActivity
{
    private HistoryActivityController mController = null;
    private NavigatorView mNavSlide = null;
    private ViewPager mViewPager = null;
    private MultiTradeFragmentPagerAdapter mPagerAdapter = null;
    private List<AbsBaseFragment> mFragmentList = null;
    private int defaultViewPagerPos;
    private SwipeBackLinearLayout mSwipeBackLinearLayout;
    private HistoryTradeFragment historyTradeFragment;
    private HistoryEntrustFragment historyEntrustFragment;
    private PopupWindowSelectData mPopupWindowSelectData;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The content is inflated into the shell's container, which exists only after
        // super.onCreate. initData must precede setListeners, which registers mController, and
        // initViews, which needs the adapter and start position.
        setContentView(R.layout.activity_common_title_content_query, true);
        findViews();
        initData();
        setListeners();
        initViews();
    }

    protected void initData()
    {
        mFragmentList = new ArrayList<AbsBaseFragment>();
        historyTradeFragment = new HistoryTradeFragment();
        historyTradeFragment.setName(getResources().getString(R.string.select_histortradey_entrust));
        setLeftText(R.string.select_histortradey_entrust);
        historyEntrustFragment = new HistoryEntrustFragment();
        historyEntrustFragment.setName(getResources().getString(R.string.select_history_trade));
        setRightText(R.string.select_history_trade);
        // List order sets the page indexes: historyEntrustFragment is page 0 and
        // historyTradeFragment page 1, which onSelectLeft and onSelectRight rely on.
        mFragmentList.add(historyEntrustFragment);
        mFragmentList.add(historyTradeFragment);
        mController = new HistoryActivityController(HistoryEntrustOrTradeActivity.this);
        mPagerAdapter = new MultiTradeFragmentPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setFragmentsData(mFragmentList);
        // The launching Intent must carry an extras bundle, since getExtras() is dereferenced
        // directly; if the key is absent the first page is used.
        defaultViewPagerPos = this.getIntent().getExtras().getInt("ViewPagerFragmentPos", 0);
    }

    protected void findViews()
    {
        super.findViews();
        mViewPager = (ViewPager)this.findViewById(R.id.vp_for_activity);
        mSwipeBackLinearLayout = (SwipeBackLinearLayout)this.findViewById(R.id.sll_for_activity);
    }

    protected void setListeners()
    {
        super.setListeners();
        registerListener(3, mViewPager, mController);
        registerListener(4, mSwipeBackLinearLayout, mController);
    }

    protected void initViews()
    {
        mViewPager.setAdapter(mPagerAdapter);
        // With two fragments the limit is 1, so the neighbouring page is kept alive and both
        // fragments stay built.
        mViewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
        mPagerAdapter.notifyDataSetChanged();
        setBackBtnVisibility(View.VISIBLE);
        setBackBtnRightText(R.string.select_actionbar_text);
        mViewPager.setCurrentItem(defaultViewPagerPos);
        // Checking the matching radio button also fires onSelectLeft or onSelectRight, which set
        // the same page again. For example, 1 shows page 1 and checks the right button, while a
        // value other than 0 or 1 leaves both buttons as they were.
        setCheckItem(defaultViewPagerPos);
    }

    public void onSwipe()
    {
        finish();
    }

    public void notifyFragmentIsResume(int position)
    {
        // For example, position 1 pauses index 0 and resumes index 1, and a position outside the
        // list pauses every fragment. These are direct calls, not lifecycle changes made by the
        // fragment manager.
        for (int i = 0; i < mFragmentList.size(); i++)
        {
            if (position != i)
            {
                mFragmentList.get(i).onPause();
            }
            else
            {
                mFragmentList.get(i).onResume();
            }
        }
    }

    public ViewPager getViewPager()
    {
        return mViewPager;
    }

    @Override
    public void onSelectLeft()
    {
        super.onSelectLeft();
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onSelectRight()
    {
        super.onSelectRight();
        mViewPager.setCurrentItem(1);
    }
}
