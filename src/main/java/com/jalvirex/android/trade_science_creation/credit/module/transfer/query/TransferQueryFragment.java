/*
 * Shows the credit transfer query screen as two pages, same-day and history, in a ViewPager kept
 * in step with a two-option radio group. newFragment attaches the radio group wrapper and a status
 * bar wrapper. On first view creation the pages are built, each a TradeQueryFragment given its own
 * list adapter and presenter. A radio check moves the pager to that index, and a page swipe tells
 * every radio group wrapper the new position, so both controls always show the same page.
 */
package com.jalvirex.android.trade_science_creation.credit.module.transfer.query;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.adapter.FragmentAdapter;
import com.jalvirex.android.trade_base.base.IRadioGroupWrapper;
import com.jalvirex.android.trade_base.base.RadioGroupFragmentWrapper;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_credit.data.bean.TransferQueryHistoryBean;
import com.jalvirex.android.trade_credit.data.bean.TransferQueryTodayBean;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

public class TransferQueryFragment extends TradeBaseFragment implements ViewPager.OnPageChangeListener, IRadioGroupWrapper.IRadioGroupCheckListener {

    /**
     * Cached root view, so the pages and listeners are built only once per fragment instance.
     */
    private View                                                mView;
    private ViewPager                                           mViewPager;
    private FragmentAdapter<TradeQueryFragment>                 mAdpater;
    /**
     * Set in onAttach and passed to both list adapters as their Context.
     */
    private Activity                                            mActivity;

    public static TransferQueryFragment newFragment() {
        TransferQueryFragment fragment = new TransferQueryFragment();
        // The label order must match the page order in initData: index 0 is same-day, index 1 is
        // history.
        fragment.addWrapper(new RadioGroupFragmentWrapper<>(fragment, "当日划转", "历史划转"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls the cached view is returned and setup is skipped, so the child pages and
        // listeners are not built twice.
        if (null == mView) {
            mView = inflater.inflate(R.layout.kc_fragment_transfer_query, null);
            // findViews must run first because initData and setListeners both use mViewPager.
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
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mAdpater = new FragmentAdapter<>(getChildFragmentManager());
        TradeQueryFragment<TransferQueryTodayBean, TransferQueryTodayPresenterImpl> fragment1 = TradeQueryFragment.newInstance();
        fragment1.setAdapter(new TransferQueryTodayAdapter(mActivity));
        fragment1.setPresenter(new TransferQueryTodayPresenterImpl());
        TradeQueryFragment<TransferQueryHistoryBean, TransferQueryHistoryPresenterImpl> fragment2 = TradeQueryFragment.newInstance();
        // Only the history page gets a date selector; its presenter reads the begin and end dates
        // from the page.
        fragment2.addDateSelector();
        fragment2.setAdapter(new TransferQueryHistoryAdapter(mActivity));
        fragment2.setPresenter(new TransferQueryHistoryPresenterImpl());
        // Add order sets the page index: fragment1 is 0 and fragment2 is 1, matching the radio
        // labels.
        mAdpater.addFragment(fragment1);
        mAdpater.addFragment(fragment2);
        mViewPager.setAdapter(mAdpater);
    }

    @Override
    protected void setListeners() {
        mViewPager.addOnPageChangeListener(this);
        // Registers this fragment as the check listener on every radio group wrapper, closing the
        // radio-to-pager direction.
        for (IInvestFragmentWrapper wrapper : getWrappers()) {
            if (wrapper instanceof IRadioGroupWrapper) {
                IRadioGroupWrapper listener = (IRadioGroupWrapper) wrapper;
                listener.setRadioGroupChangerListener(this);
            }
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (IInvestFragmentWrapper wrapper : getWrappers()) { //当位置发生变化的时候，立马告诉wrapper改变选择器的状态
            if (wrapper instanceof IRadioGroupWrapper) {
                IRadioGroupWrapper listener = (IRadioGroupWrapper) wrapper;
                // For example, swiping to page 1 makes the wrapper check its second option,
                // "历史划转".
                listener.onViewPagerChanger(position);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(int index) { //告诉ViewPager切换
        // Index follows the radio label order, so 0 shows the same-day page and 1 the history
        // page.
        mViewPager.setCurrentItem(index);
    }
}
