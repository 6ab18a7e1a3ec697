/*
 * Shows transfer-in and transfer-out as two pager pages, each with its own new presenter, and
 * keeps the pager in sync with a radio-group header in both directions. newInstance attaches the
 * wrappers, including a radio group titled with a header TextView that opens the transfer flow
 * screen. The view is inflated once and cached. Setup runs in the order findViews, initData,
 * setListeners, initViews, because initViews needs both the pager and the adapter. The starting
 * page comes from the fragment arguments.
 */
package com.jalvirex.android.trade_bank_transfer.module.transfer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_bank_transfer.module.flow.TransferFlowActivity;
import com.jalvirex.android.trade_bank_transfer.module.transferin.TransferInFragment;
import com.jalvirex.android.trade_bank_transfer.module.transferin.TransferInPresenter;
import com.jalvirex.android.trade_bank_transfer.module.transferout.TransferOutFragment;
import com.jalvirex.android.trade_bank_transfer.module.transferout.TransferOutPresenter;
import com.jalvirex.android.trade_base.adapter.FragmentAdapter;
import com.jalvirex.android.trade_base.base.IRadioGroupWrapper;
import com.jalvirex.android.trade_base.base.RadioGroupFragmentWrapper;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_base.tool.TradeTool;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

public class TransferMainFragment extends TradeBaseFragment implements ViewPager.OnPageChangeListener,
        IRadioGroupWrapper.IRadioGroupCheckListener {

    private ViewPager mViewPager;
    private View mView;
    private FragmentAdapter<TradeBaseFragment> mAdapter;
    /**
     * Static, so each newInstance call replaces it, and setListeners attaches the click handler to
     * the most recently built one.
     */
    private static TextView textView;
    /**
     * Page shown when the views are first set up; stays 0 when the arguments are absent or lack
     * the key.
     */
    private int mFragmentIndex = 0;

    public static TransferMainFragment newInstance(Bundle argument) {
        TransferMainFragment fragment = new TransferMainFragment();
        fragment.setArguments(argument);
        // Built from the framework's current activity, so an activity must be current when
        // newInstance runs.
        textView = new TextView(JalvirexInitializer.getInstance().getCurActivity());
        textView.setText(JalvirexInitializer.getInstance().getCurActivity().getResources().getString(R.string.tbt_flow_title));
        textView.setTextColor(JalvirexInitializer.getInstance().getCurActivity().getResources().getColor(R.color.base_white));
        // Label order must match the adapter order in initData: funds-in at index 0 and funds-out
        // at index 1.
        fragment.addWrapper(new RadioGroupFragmentWrapper(fragment, textView,
                "资金转入", "资金转出"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater layoutInflater,
                                            @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Returning the cached view on later calls avoids rebuilding the adapter and the page
        // fragments.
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
        // Pager-to-header direction of the sync: a swipe updates the checked radio button.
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
        // Header-to-pager direction of the sync: a tapped radio button selects the same index.
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected void initData() {
        // Uses the child manager because the pages are nested inside this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        mAdapter = new FragmentAdapter<>(fragmentManager);
        TransferInFragment transferInFragment = new TransferInFragment();
        transferInFragment.setPresenter(new TransferInPresenter());

        TransferOutFragment transferOutFragment = new TransferOutFragment();
        transferOutFragment.setPresenter(new TransferOutPresenter());

        // Insertion order sets the page indexes: transfer-in is 0 and transfer-out is 1.
        mAdapter.addFragment(transferInFragment).addFragment(transferOutFragment);

        Bundle bundleFrom = getArguments();
        if (bundleFrom != null) {
            // Falls back to page 0 when the key is missing.
            mFragmentIndex = bundleFrom.getInt(TransferMainActivity.FRAGMENT_PAGE_INDEX, 0);
        }
    }

    @Override
    protected void setListeners() {
        mViewPager.addOnPageChangeListener(this);
        // Registers this fragment with every radio-group wrapper so that onCheckedChanged is
        // called on a tap.
        for (IInvestFragmentWrapper wrapper : getWrappers()) {
            if (wrapper instanceof IRadioGroupWrapper) {
                IRadioGroupWrapper radioGroupWrapper = (IRadioGroupWrapper) wrapper;
                radioGroupWrapper.setRadioGroupChangerListener(this);
            }
        }
        //转账流水入口的点击事件
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TradeTool.startActivity(TransferFlowActivity.class);
            }
        });
    }

    @Override
    protected void findViews(View view) {
        mViewPager = view.findViewById(R.id.view_pager);
    }

    @Override
    protected void initViews() {
        mViewPager.setAdapter(mAdapter);
        // With only two pages, a limit of 1 keeps both page fragments alive while either one is
        // shown.
        mViewPager.setOffscreenPageLimit(1);
        // ViewPager clamps an out-of-range index to a valid page, so for example 5 lands on page
        // 1.
        mViewPager.setCurrentItem(mFragmentIndex);
    }

}
