/*
 * Shows today's orders and today's trades as two pages of a ViewPager. initData builds a generic
 * TradeQueryFragment for each page, pairing TodayEntrustAdapter and TodayBusinessAdapter with
 * their presenters, and adds them to a FragmentAdapter. A radio group wrapper with one label per
 * page is kept in step with the pager both ways: selecting a page updates the radio group, and
 * checking a radio button moves the pager. The opening page comes from the "fragmentPageIndex"
 * argument.
 */
package com.jalvirex.android.hksc.module.query.today;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.base.FragmentAdapter;
import com.jalvirex.android.hksc.data.bean.TodayEntrustBusinessQueryBean;
import com.jalvirex.android.trade_base.base.IRadioGroupWrapper;
import com.jalvirex.android.trade_base.base.RadioGroupFragmentWrapper;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

public class TodayQueryFragment extends TradeBaseFragment implements ViewPager.OnPageChangeListener,
        IRadioGroupWrapper.IRadioGroupCheckListener {
    private ViewPager mViewPager;

    /**
     * Holds the two pages in order: index 0 is today's orders, index 1 today's trades.
     */
    private FragmentAdapter<TradeBaseFragment> mAdapter;

    /**
     * Kept so that later calls to createRabbetFragmentView return the same view without repeating
     * setup.
     */
    private View mView;

    /**
     * Page shown first; stays 0 unless the arguments carry "fragmentPageIndex".
     */
    private int mFragmentIndex = 0;

    /**
     * Wrappers are attached here, before any view exists, so setListeners can later find the radio
     * group wrapper; its labels "当日委托" and "当日成交" must stay in the same order as the pages added
     * in initData.
     */
    public static TodayQueryFragment newInstance(Bundle bundle) {
        final TodayQueryFragment todayQueryFragment = new TodayQueryFragment();
        todayQueryFragment.setArguments(bundle);
        todayQueryFragment.addWrapper(new RadioGroupFragmentWrapper<>(todayQueryFragment, "当日委托", "当日成交"));
        todayQueryFragment.addWrapper(new TradeStatusBarWrapper(todayQueryFragment));
        return todayQueryFragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup runs once, in a fixed order: findViews sets mViewPager before setListeners and
        // initViews use it, and initData creates mAdapter and reads mFragmentIndex before
        // initViews applies them.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_hksc_query_base, null);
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
        //add the fragment element
        FragmentManager fragmentManager = getChildFragmentManager();
        // The child fragment manager is used because the query pages live inside this fragment.
        mAdapter = new FragmentAdapter<>(fragmentManager);

        TradeQueryFragment<TodayEntrustBusinessQueryBean, TodayEntrustQueryPresenterImpl> entrustFragment
                = TradeQueryFragment.newInstance();
        entrustFragment.setAdapter(new TodayEntrustAdapter(_mActivity));    //entrustFragmentAdapter
        entrustFragment.setPresenter(new TodayEntrustQueryPresenterImpl());                          //entrustFragmentPresenter
        entrustFragment.setStatusBarEnable(false).setTitleBarEnable(false).create();    //status bar and title bar are not visible

        TradeQueryFragment<TodayEntrustBusinessQueryBean, TodayBusinessQueryPresenterImpl> businessFragment =
                TradeQueryFragment.newInstance();
        businessFragment.setAdapter(new TodayBusinessAdapter(_mActivity));  //businessFragmentAdapter
        businessFragment.setPresenter(new TodayBusinessQueryPresenterImpl());
        businessFragment.setStatusBarEnable(false).setTitleBarEnable(false).create();    //status bar and title bar are not visible

        // The order of addition fixes the page indices, orders at 0 and trades at 1, which the
        // radio group indices rely on.
        mAdapter.addFragment(entrustFragment).addFragment(businessFragment);

        //get index for outside
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments or no such key the index stays 0; passing 1 opens the trades page
            // first.
            mFragmentIndex = bundle.getInt("fragmentPageIndex", 0);
        }
    }

    @Override
    protected void setListeners() {
        //set the outsideListener into viewPager
        mViewPager.addOnPageChangeListener(this);
        //radio group change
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
        // With only two pages, a limit of 2 keeps both query fragments alive, so switching tabs
        // does not destroy and rebuild either one.
        mViewPager.setOffscreenPageLimit(2);
        // Applied after setAdapter so the index refers to pages that already exist.
        mViewPager.setCurrentItem(mFragmentIndex);
    }

    /**
     * viewPagerId and pagerItemId into fragmentName ,then find the fragment
     */
    private String makeFragmentName(long fragmentIndex) {
        // Joins the pager's id and the index into a tag; for a pager id of 100 and index 1 it
        // returns "android:switcher:100:1".
        return "android:switcher:" + mViewPager.getId() + ":" + fragmentIndex;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //viewPager item changed, so switch the radio group when the page position change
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
        //RadioGroup item changed, so switch the Fragment item when the RadioGroup checked change
        mViewPager.setCurrentItem(index);
    }
}
