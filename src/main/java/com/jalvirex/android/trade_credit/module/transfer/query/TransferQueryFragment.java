/*
 * Builds a two-page transfer query screen: a ViewPager whose page 0 is a "today" query list and
 * whose page 1 is a "history" query list with a date selector, kept in step with the two-option
 * radio group that newFragment attaches. A radio check moves the pager through onCheckedChanged,
 * and a swipe is passed back to each radio-group wrapper through onPageSelected. The root view is
 * inflated once and cached in mView. Setup runs in the order findViews, initData, setListeners,
 * initViews, because initData needs mViewPager and the mActivity stored in onAttach.
 */
package com.jalvirex.android.trade_credit.module.transfer.query;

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

/**
 * 划转查询
 */

public class TransferQueryFragment extends TradeBaseFragment implements ViewPager.OnPageChangeListener, IRadioGroupWrapper.IRadioGroupCheckListener {


    private Activity mActivity;
    private View mView;
    private ViewPager mViewPager;
    private FragmentAdapter<TradeQueryFragment> mAdpater;

    /**
     * Wrappers are registered here, before any view exists, because setListeners later finds the
     * radio group through getWrappers. A fragment created with the bare constructor would have no
     * tabs linked to the pager. The label order, today then history, must match the page order
     * added in initData.
     */
    public static TransferQueryFragment newFragment() {
        TransferQueryFragment fragment = new TransferQueryFragment();
        fragment.addWrapper(new RadioGroupFragmentWrapper<>(fragment, "当日划转", "历史划转"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is created only on the first call and returned from the cache afterwards, so
        // the child pages and listeners are set up once per fragment instance rather than being
        // added again each time the view is requested.
        if (mView == null) {
            mView = inflater.inflate(R.layout.tc_fragment_transfer_query, null);
            findViews(mView);
            initData();
            setListeners();
            initViews();
        }
        return mView;
    }

    @Override
    protected void findViews(View rootView) {
        mViewPager = rootView.findViewById(R.id.view_pager);
    }

    @Override
    protected void initData() {
        // The child fragment manager is used because the two query pages are nested inside this
        // fragment.
        mAdpater = new FragmentAdapter<>(getChildFragmentManager());
        // Each page pairs a row adapter with a presenter. Both adapters take mActivity as their
        // Context, so onAttach must already have run.
        TradeQueryFragment<TransferQueryTodayBean, TransferQueryTodayPresenterImpl> todayFragment = TradeQueryFragment.newInstance();
        todayFragment.setAdapter(new TransferQueryTodayAdapter(mActivity));
        todayFragment.setPresenter(new TransferQueryTodayPresenterImpl());


        TradeQueryFragment<TransferQueryHistoryBean, TransferQueryHistoryPresenterImpl> historyFragment = TradeQueryFragment.newInstance();
        // Only the history page gets a date selector; its presenter reads the begin and end dates
        // from the view.
        historyFragment.addDateSelector();
        historyFragment.setAdapter(new TransferQueryHistoryAdapter(mActivity));
        historyFragment.setPresenter(new TransferQueryHistoryPresenterImpl());

        // The order of addFragment fixes the page indexes: 0 is today and 1 is history. These
        // indexes are the same numbers the radio group sends to onCheckedChanged.
        mAdpater.addFragment(todayFragment);
        mAdpater.addFragment(historyFragment);
        mViewPager.setAdapter(mAdpater);
    }

    @Override
    protected void setListeners() {
        mViewPager.addOnPageChangeListener(this);
        // Only wrappers that implement IRadioGroupWrapper are hooked up. If there are none, the
        // tabs and the pager stay unlinked and no error is raised.
        for (IInvestFragmentWrapper wrapper : getWrappers()) {
            if (wrapper instanceof IRadioGroupWrapper) {
                final IRadioGroupWrapper radioGroupWrapper = (IRadioGroupWrapper) wrapper;
                radioGroupWrapper.setRadioGroupChangerListener(this);
            }
        }
    }

    @Override
    protected void initViews() {

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so that initData can give the adapters a Context.
        mActivity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Passes the selected page index to the radio group so the checked tab follows a swipe;
        // swiping to history calls onViewPagerChanger(1).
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
        // The radio index is used directly as the page index, so index 0 shows today and 1 shows
        // history.
        mViewPager.setCurrentItem(index);
    }
}
