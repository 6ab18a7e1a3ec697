/*
 * Two-page bank-transfer flow screen. Page 0 lists today's records through TransferFlowPresenter,
 * and page 1 lists records in a chosen date range through TransferFlowSelectDataPresenter, each
 * with its own TransferFlowAdapter. A radio-group wrapper with the tabs 当日流水 and 历史流水 and the
 * ViewPager are kept in step both ways. onCheckedChanged moves the pager, and onPageSelected
 * pushes the page index to every IRadioGroupWrapper. The starting page comes from the
 * "today_trade_type" argument.
 */
package com.jalvirex.android.trade_bank_transfer.module.flow;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_bank_transfer.data.bean.TransferFlowBean;
import com.jalvirex.android.trade_base.adapter.FragmentAdapter;
import com.jalvirex.android.trade_base.base.IRadioGroupWrapper;
import com.jalvirex.android.trade_base.base.RadioGroupFragmentWrapper;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.basefragment.TitleTradeListFragment;
import com.jalvirex.android.trade_base.base.basefragment.TradeListDateSelectFragment;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

/**
 * 银证转账流水查询，含当日流水和历史流水
 */
public class TransferFlowFragment extends TradeBaseFragment implements ViewPager.OnPageChangeListener, IRadioGroupWrapper.IRadioGroupCheckListener {

    private ViewPager mViewPager;
    private FragmentAdapter<TradeBaseFragment> mAdapter;
    private View mView;
    /**
     * Page shown first: 0 (today) unless the arguments give another index.
     */
    private int mFragmentIndex = 0;
    public static final String HAS_DATE_PICKER = "has_date_picker";

    public static TransferFlowFragment newInstance(Bundle argument) {
        TransferFlowFragment fragment = new TransferFlowFragment();
        fragment.setArguments(argument);
        fragment.addWrapper(new RadioGroupFragmentWrapper<>(fragment, "当日流水", "历史流水"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once and cached in mView, so later view creations return the same
        // pager and adapter without running setup again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_trade_slide_base, null);
            findViews(mView);
            // findViews must come first because setListeners and initViews use mViewPager.
            // initData must come before initViews, which hands mAdapter to the pager.
            initData();
            setListeners();
            initViews();
        }
        return mView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    //ViewPager切换时同步单选组
    @Override
    public void onPageSelected(int position) {
        // Each radio-group wrapper is told the new page, so a swipe also moves the selected tab.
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

    //单选组点击时切换ViewPager页面
    @Override
    public void onCheckedChanged(int index) {
        // The tab index matches the page order from initData: 0 is today and 1 is history.
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected void initData() {
        FragmentManager fragmentManager = getChildFragmentManager();
        mAdapter = new FragmentAdapter<>(fragmentManager);
        // Page 0, today's list: it is driven by TransferFlowPresenter.query and uses the time-only
        // adapter.
        TitleTradeListFragment<TransferFlowBean> tradeListDateSelectFragment = TitleTradeListFragment.getInstance(TransferFlowBean.class);
        tradeListDateSelectFragment.setPresenter(new TransferFlowPresenter());
        tradeListDateSelectFragment.setAdapter(new TransferFlowAdapter(_mActivity,false));

        // Page 1, the date-range list: its presenter reads the start and end dates from this
        // fragment's view, and its adapter shows both date and time.
        TradeListDateSelectFragment<TransferFlowBean> todoyDealFragment = TradeListDateSelectFragment.getInstance(TransferFlowBean.class);
        todoyDealFragment.setPresenter(new TransferFlowSelectDataPresenter());
        todoyDealFragment.setAdapter(new TransferFlowAdapter(_mActivity,true));

        // The add order fixes the page indices, and it must match the tab order given in
        // newInstance.
        mAdapter.addFragment(tradeListDateSelectFragment).addFragment(todoyDealFragment);
        Bundle bundleFrom = getArguments();
        if (bundleFrom != null) {
           // Any int is taken as the page index. Values outside 0..1 reach setCurrentItem, which
           // clamps them to the first or last page.
           mFragmentIndex = bundleFrom.getInt("today_trade_type", 0);
        }
    }

    @Override
    protected void setListeners() {
        // Pager changes come back to this fragment through onPageSelected.
        mViewPager.addOnPageChangeListener(this);
        for (IInvestFragmentWrapper wrapper : getWrappers()) {
            if (wrapper instanceof IRadioGroupWrapper) {
                IRadioGroupWrapper radioGroupWrapper = (IRadioGroupWrapper) wrapper;
                radioGroupWrapper.setRadioGroupChangerListener(this);
            }
        }
    }

    @Override
    protected void findViews(View parent) {
        mViewPager = parent.findViewById(R.id.view_pager);
    }

    @Override
    protected void initViews() {
        mViewPager.setAdapter(mAdapter);
        // A limit of 1 keeps the neighbouring page alive, so with two pages both lists stay
        // created while the user switches.
        mViewPager.setOffscreenPageLimit(1);
        // Must run after setAdapter; otherwise the pager has no pages to select.
        mViewPager.setCurrentItem(mFragmentIndex);
    }
}
