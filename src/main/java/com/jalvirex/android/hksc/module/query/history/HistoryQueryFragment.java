/*
 * Shows past orders and past trades as two swipeable pages, each a TradeQueryFragment with its own
 * list adapter, presenter and date selector, switched by a two-label radio group that stays in
 * step with the pager both ways. The first call to createRabbetFragmentView runs findViews,
 * initData, setListeners and initViews in that order; initViews needs the pager from findViews and
 * the adapter and start index from initData. The start page comes from the "fragmentPageIndex"
 * argument, and both pages are owned by the child fragment manager.
 */
package com.jalvirex.android.hksc.module.query.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.base.FragmentAdapter;
import com.jalvirex.android.hksc.data.bean.HistoryEntrustBusinessQueryBean;
import com.jalvirex.android.trade_base.base.IRadioGroupWrapper;
import com.jalvirex.android.trade_base.base.RadioGroupFragmentWrapper;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

public class HistoryQueryFragment extends TradeBaseFragment implements ViewPager.OnPageChangeListener, IRadioGroupWrapper.IRadioGroupCheckListener {

    /**
     * Kept after the first inflate so later view creation returns the same view and the pages and
     * listeners are set up only once.
     */
    private View mView;
    private ViewPager mViewPager;
    /**
     * Page shown first: 0 unless the arguments give "fragmentPageIndex".
     */
    private int mFragmentIndex = 0;


    private FragmentAdapter<TradeBaseFragment> mAdapter;


    /**
     * Adds a radio group wrapper with the two page labels, in page order, and a status bar
     * wrapper. setListeners later finds the radio group wrapper among these.
     */
    public static HistoryQueryFragment newInstance(Bundle argument) {
        HistoryQueryFragment fragment = new HistoryQueryFragment();
        fragment.setArguments(argument);
        fragment.addWrapper(new RadioGroupFragmentWrapper<>(fragment, "历史委托", "历史成交"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Only the first call inflates and initialises; later calls return the cached view without
        // building new child fragments.
        if (mView == null) {
            mView = layoutInflater.inflate(R.layout.fragment_hksc_query_base, null);
            findViews(mView);
            initData();
            setListeners();
            initViews();
        }
        return mView;
    }

    @Override
    protected void findViews(View view) {
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
    }

    @Override
    protected void initData() {
        // The child fragment manager makes the two pages children of this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        mAdapter = new FragmentAdapter<TradeBaseFragment>(fragmentManager);
        TradeQueryFragment<HistoryEntrustBusinessQueryBean, HistoryEntrustPresenterImpl> historyEntrustFragment = TradeQueryFragment.newInstance();
        HistoryEntrustAdapter presenter = new HistoryEntrustAdapter(_mActivity);
        historyEntrustFragment.setAdapter(presenter);
        historyEntrustFragment.setPresenter(new HistoryEntrustPresenterImpl());
        // Each page turns off its own status bar and title bar; this host adds a status bar
        // wrapper in newInstance.
        historyEntrustFragment.addDateSelector().setStatusBarEnable(false).setTitleBarEnable(false).create();

        TradeQueryFragment<HistoryEntrustBusinessQueryBean, HistoryBusinessPresenterImpl> historyBusinessFragment = TradeQueryFragment.newInstance();
        HistoryBusinessAdapter presenterAdapter = new HistoryBusinessAdapter(_mActivity);
        historyBusinessFragment.setAdapter(presenterAdapter);
        historyBusinessFragment.setPresenter(new HistoryBusinessPresenterImpl());
        historyBusinessFragment.addDateSelector().setStatusBarEnable(false).setTitleBarEnable(false).create();


        // Insertion order sets the page index: 0 is past orders and 1 is past trades, matching the
        // label order in newInstance.
        mAdapter.addFragment(historyEntrustFragment).addFragment(historyBusinessFragment);
        Bundle bundleFrom = getArguments();
        if (bundleFrom != null) {
            // For example, an argument of 1 opens the past-trades page first.
            mFragmentIndex = bundleFrom.getInt("fragmentPageIndex", 0);
        }
    }

    @Override
    protected void setListeners() {
        mViewPager.addOnPageChangeListener(this);
        // Only wrappers that implement IRadioGroupWrapper receive this listener; other wrappers
        // are skipped.
        for (IInvestFragmentWrapper wrapper : getWrappers()) {
            if (wrapper instanceof IRadioGroupWrapper) {
                IRadioGroupWrapper radioGroupWrapper = (IRadioGroupWrapper) wrapper;
                radioGroupWrapper.setRadioGroupChangerListener(this);
            }
        }
    }

    @Override
    protected void initViews() {
        mViewPager.setAdapter(mAdapter);
        // With two pages, a limit of 1 keeps the page that is not shown alive as well.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(mFragmentIndex);
    }

    /**
     * Builds a string of the form "android:switcher:<pager id>:<index>" from the pager's id.
     */
    private String makeFragmentName(long fragmentIndex) {
        return "android:switcher:" + mViewPager.getId() + ":" + fragmentIndex;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Passes the new pager position to each radio group wrapper so the checked label follows a
        // swipe.
        for (IInvestFragmentWrapper wrapper : getWrappers()) {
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
    public void onCheckedChanged(int index) {
        // A radio check moves the pager. The check index is used directly as the page index.
        mViewPager.setCurrentItem(index);
    }
}
