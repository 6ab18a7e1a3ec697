/*
 * Two-tab screen that pairs a radio group with a ViewPager. The first page lists the stream with
 * no date range through HistoryStreamPresenter. The second page lists it with date selection
 * through HistoryStreamSelectPresenter. The radio group wrapper added in newInstance and the pager
 * stay in sync both ways: a tab check moves the pager, and a page change updates the wrapper. The
 * view is built once and cached, in a fixed order: find the views, create the adapter and read the
 * starting page, attach the listeners, then set up the pager.
 */
package com.jalvirex.android.trade_cash_sweep.module.query;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.adapter.FragmentAdapter;
import com.jalvirex.android.trade_base.base.IRadioGroupWrapper;
import com.jalvirex.android.trade_base.base.RadioGroupFragmentWrapper;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.basefragment.TitleTradeListFragment;
import com.jalvirex.android.trade_base.base.basefragment.TradeListDateSelectFragment;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_cash_sweep.bean.FlowingWaterBean;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

/**
 * 当日流水与历史流水
 */
public class QueryStreamFragment extends TradeBaseFragment implements ViewPager.OnPageChangeListener, IRadioGroupWrapper.IRadioGroupCheckListener {

    /**
     * Cached root view; the null check below stops the pager and its child fragments from being
     * rebuilt when the view is created again.
     */
    private View mView;
    private ViewPager mViewPager;
    /**
     * Starting page index, 0 by default and overridden by the "today_trade_type" argument.
     */
    private int mFragmentIndex = 0;
    private FragmentAdapter<TradeBaseFragment> mAdapter;

    public static QueryStreamFragment newInstance(Bundle argument) {
        QueryStreamFragment fragment = new QueryStreamFragment();
        fragment.setArguments(argument);
        // The two labels map in order to pages 0 and 1 of the adapter built in initData.
        fragment.addWrapper(new RadioGroupFragmentWrapper<>(fragment, "当日流水", "历史流水"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The order matters: setListeners and initViews need mViewPager from findViews, and
        // initViews needs mAdapter and mFragmentIndex from initData.
        if (mView == null) {
            mView = layoutInflater.inflate(R.layout.fragment_trade_slide_base, null);
            findViews(mView);
            initData();
            setListeners();
            initViews();
        }
        return mView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Forwards the page index to every radio group wrapper so that the checked tab follows a
        // swipe.
        for (IInvestFragmentWrapper wrapper : this.getWrappers()) {
            if (wrapper instanceof IRadioGroupWrapper) {
                IRadioGroupWrapper radioGroupWrapperListener = (IRadioGroupWrapper) wrapper;
                radioGroupWrapperListener.onViewPagerChanger(position);
            }

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(int newIndex) {
        // Moves the pager when a tab is checked; this in turn fires onPageSelected, which updates
        // the wrappers.
        mViewPager.setCurrentItem(newIndex);
    }

    @Override
    protected void initData() {
        // The child fragment manager ties the pages' lifecycle to this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        mAdapter = new FragmentAdapter<TradeBaseFragment>(fragmentManager);

        TitleTradeListFragment<FlowingWaterBean> tradeListDateSelectFragment = TitleTradeListFragment.getInstance(FlowingWaterBean.class);
        tradeListDateSelectFragment.setPresenter(new HistoryStreamPresenter());
        tradeListDateSelectFragment.setAdapter(new QueryStreamAdapter(_mActivity));

        TradeListDateSelectFragment<FlowingWaterBean> todoyDealFragment = TradeListDateSelectFragment.getInstance(FlowingWaterBean.class);
        todoyDealFragment.setPresenter(new HistoryStreamSelectPresenter());
        todoyDealFragment.setAdapter(new QueryStreamAdapter(_mActivity));

        // Insertion order fixes the page indexes: the list without dates is page 0 and the
        // date-range list is page 1.
        mAdapter.addFragment(tradeListDateSelectFragment).addFragment(todoyDealFragment);

        Bundle bundleFrom = getArguments();
        if (bundleFrom != null) {
            // Only read on the first build; an index outside 0 and 1 is passed straight to
            // setCurrentItem.
            mFragmentIndex = bundleFrom.getInt("today_trade_type", 0);
        }


    }

    @Override
    protected void setListeners() {
        mViewPager.addOnPageChangeListener(this);
        // Registers this fragment as the check listener on every radio group wrapper, completing
        // the tab-to-pager direction.
        for (IInvestFragmentWrapper wrapper : this.getWrappers()) {
            if (wrapper instanceof IRadioGroupWrapper) {
                IRadioGroupWrapper radioGroupWrapper = (IRadioGroupWrapper) wrapper;
                radioGroupWrapper.setRadioGroupChangerListener(this);
            }
        }
    }

    @Override
    protected void findViews(View parentView) {
        mViewPager = parentView.findViewById(R.id.view_pager);
    }

    @Override
    protected void initViews() {
        mViewPager.setAdapter(mAdapter);
        // With only two pages, a limit of 1 keeps both pages alive, so switching tabs does not
        // recreate a list.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(mFragmentIndex);
    }

}
