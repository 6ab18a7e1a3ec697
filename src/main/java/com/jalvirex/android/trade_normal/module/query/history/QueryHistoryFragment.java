/*
 * Shows history entrusts and history deals as two swipeable pages, kept in step with a two-button
 * radio group. newInstance attaches the radio group wrapper, whose labels are in the same order as
 * the pages added in initData, so index 0 is entrusts and index 1 is deals. Selection flows both
 * ways: onCheckedChanged moves the ViewPager, and onPageSelected passes the new position to every
 * IRadioGroupWrapper. The first page comes from the TODAY_TRADE_TYPE argument, with the same index
 * meaning that QueryHistoryActivity uses.
 */
package com.jalvirex.android.trade_normal.module.query.history;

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
import com.jalvirex.android.trade_base.base.basefragment.TradeListDateSelectFragment;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_normal.data.bean.BusinessBean;
import com.jalvirex.android.trade_normal.module.query.history.business.HistoryDealAdapter;
import com.jalvirex.android.trade_normal.module.query.history.business.HistoryDealPresenter;
import com.jalvirex.android.trade_normal.module.query.history.entrust.HistoryEntrustAdapter;
import com.jalvirex.android.trade_normal.module.query.history.entrust.HistoryEntrustPresenter;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

/**
 * 功能描述：查询历史展示的tabFragment
 */
public class QueryHistoryFragment extends TradeBaseFragment implements ViewPager.OnPageChangeListener,
        IRadioGroupWrapper.IRadioGroupCheckListener {
    /**
     * Root view kept after the first inflation. A later call to createRabbetFragmentView returns
     * it as is, without rebuilding the pages, adapter or listeners.
     */
    private View mView;
    
    private ViewPager mViewPager;
    
    private FragmentAdapter<TradeBaseFragment> mAdapter;
    
    /**
     * Page to open first. It stays 0 (entrusts) unless the arguments set it.
     */
    private int mFragmentIndex = 0;
    
    public static QueryHistoryFragment newInstance(Bundle args){
        QueryHistoryFragment fragment = new QueryHistoryFragment();
        fragment.setArguments(args);
        // The label order must match the order of the addFragment calls in initData, because a
        // checked index and a page position are used interchangeably.
        fragment.addWrapper(new RadioGroupFragmentWrapper<>(fragment, "历史委托", "历史成交"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }
    
    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                            @Nullable Bundle savedInstanceState) {
        // The order of steps matters. findViews sets mViewPager, which setListeners needs, and
        // initData builds mAdapter and mFragmentIndex, which initViews hands to the pager.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_trade_slide_base, null);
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
        // Every wrapper is checked, so each radio group wrapper present follows the swiped page.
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
        // The radio button index is used directly as the page position.
        mViewPager.setCurrentItem(index);
    }
    
    @Override
    protected void initData() {
        FragmentManager fragmentManager = getChildFragmentManager();
        mAdapter = new FragmentAdapter<>(fragmentManager);
        TradeListDateSelectFragment<BusinessBean> tradeListDateSelectFragment = TradeListDateSelectFragment.getInstance(
                BusinessBean.class);
        tradeListDateSelectFragment.setPresenter(new HistoryEntrustPresenter());
        tradeListDateSelectFragment.setAdapter(new HistoryEntrustAdapter(_mActivity));
        TradeListDateSelectFragment<BusinessBean> todoyDealFragment = TradeListDateSelectFragment.getInstance(BusinessBean.class);
        todoyDealFragment.setPresenter(new HistoryDealPresenter());
        todoyDealFragment.setAdapter(new HistoryDealAdapter(_mActivity));
        // Page 0 is the entrust list and page 1 is the deal list, matching the radio labels.
        mAdapter.addFragment(tradeListDateSelectFragment).addFragment(todoyDealFragment);
        Bundle bundleFrom = getArguments();
        // Without arguments, mFragmentIndex keeps its default of 0.
        if (bundleFrom != null) {
            mFragmentIndex = bundleFrom.getInt(QueryHistoryActivity.TODAY_TRADE_TYPE, 0);
        }
    }
    
    @Override
    protected void setListeners() {
        mViewPager.addOnPageChangeListener(this);
        // Registers this fragment on every radio group wrapper so that a tap reaches
        // onCheckedChanged.
        for (IInvestFragmentWrapper wrapper : getWrappers()) {
            if (wrapper instanceof IRadioGroupWrapper) {
                IRadioGroupWrapper radioGroupWrapper = (IRadioGroupWrapper) wrapper;
                radioGroupWrapper.setRadioGroupChangerListener(this);
            }
        }
    }
    
    @Override
    protected void findViews(View view) {
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
    }
    
    @Override
    protected void initViews() {
        mViewPager.setAdapter(mAdapter);
        // With only two pages, a limit of 1 keeps the other page alive, so switching tabs does not
        // rebuild its list.
        mViewPager.setOffscreenPageLimit(1);
        // ViewPager clamps an out-of-range index, so 5 would land on page 1.
        mViewPager.setCurrentItem(mFragmentIndex);
    }
    
}
