/*
 * Shows two tabs, one-key collection and funds transfer, in a ViewPager kept in step with a
 * radio-group title bar. newInstance attaches the title-bar and status-bar wrappers.
 * createRabbetFragmentView runs findViews, initData, setListeners and initViews in that order,
 * because the later steps use mViewPager and mAdapter set by the earlier ones. Swipes reach the
 * radio group through onPageSelected, and radio checks reach the pager through onCheckedChanged.
 * The starting tab comes from the FRAGMENT_PAGE_INDEX argument.
 */
package com.jalvirex.android.trade_cash_sweep.module;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.adapter.FragmentAdapter;
import com.jalvirex.android.trade_base.base.IRadioGroupWrapper;
import com.jalvirex.android.trade_base.base.RadioGroupFragmentWrapper;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.tool.TradeTool;
import com.jalvirex.android.trade_cash_sweep.module.query.QueryStreamActivity;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

/**
 * 现金理财页面
 */
public class CashSweepFragment extends TradeBaseFragment implements ViewPager.OnPageChangeListener, IRadioGroupWrapper.IRadioGroupCheckListener {
    private View mView;
    private ViewPager mViewPager;
    private FragmentAdapter<TradeBaseFragment> mAdapter;
    private int mFragmentIndex = 0;
    /**
     * Static, so it is shared by every instance and is never cleared here. Once it has been built,
     * setListeners of any later instance attaches the click handler to it.
     */
    private static LinearLayout linearLayout;

    public static CashSweepFragment newInstance(Bundle argument) {
        CashSweepFragment fragment = new CashSweepFragment();
        fragment.setArguments(argument);

        // With counter type 0, a text label is added to the title bar that opens
        // QueryStreamActivity when tapped; any other type gets only the two radio titles.
        if (TradeConfigManager.getInstance().getItemConfig().getCounterType() == 0) {
            linearLayout = new LinearLayout(JalvirexInitializer.getInstance().getCurActivity());
            RelativeLayout.LayoutParams viewliner = new RelativeLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            TextView textView = new TextView(JalvirexInitializer.getInstance().getCurActivity());
            textView.setText(JalvirexInitializer.getInstance().getCurActivity().getResources().getString(R.string.tn_flowing_water_name_text));
            textView.setTextColor(JalvirexInitializer.getInstance().getCurActivity().getResources().getColor(R.color.base_white));
            textView.setLayoutParams(layoutParams);
            linearLayout.addView(textView, viewliner);
            // The title order must match the adapter order (0 is one-key collection, 1 is
            // transfer), because the checked index is used directly as the page index.
            fragment.addWrapper(new RadioGroupFragmentWrapper<>(fragment, linearLayout, "一键归集", "资金转账"));
        } else {
            fragment.addWrapper(new RadioGroupFragmentWrapper<>(fragment, "一键归集", "资金转账"));
        }

        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The view is inflated only once and then cached, so recreating the view reuses it and
        // keeps the existing adapter and child fragments.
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
        // Forwards the page a swipe lands on, so the radio-group check follows the pager.
        for (IInvestFragmentWrapper wrapper : getWrappers()) {
            if (wrapper instanceof IRadioGroupWrapper) {
                IRadioGroupWrapper radioGroupWrapperListener = ((IRadioGroupWrapper) wrapper);
                radioGroupWrapperListener.onViewPagerChanger(position);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 注意这里是标题栏回调
     */
    @Override
    public void onCheckedChanged(int checkedId) {
        // checkedId is used directly as the pager index, so the radio wrapper must report 0 or 1
        // here.
        mViewPager.setCurrentItem(checkedId);
    }

    @Override
    protected void initData() {
        FragmentManager fragmentManager = getChildFragmentManager();
        mAdapter = new FragmentAdapter<>(fragmentManager);

        OneKeyCollectionFragment oneKeyCollectionFragment = new OneKeyCollectionFragment();

        // Each child gets its own CashSweepPresenter, so the two pages share no presenter state.
        oneKeyCollectionFragment.setPresenter(new CashSweepPresenter());

        FundsTransferFragment fundsTransferFragment = new FundsTransferFragment();

        fundsTransferFragment.setPresenter(new CashSweepPresenter());

        // The order in which pages are added fixes their indices: 0 is one-key collection and 1 is
        // transfer.
        mAdapter.addFragment(oneKeyCollectionFragment).addFragment(fundsTransferFragment);

        Bundle bundleFrom = getArguments();
        if (bundleFrom != null) {
            // Falls back to the first tab when the key is missing; with no arguments at all,
            // mFragmentIndex keeps its default of 0.
            mFragmentIndex = bundleFrom.getInt(CashSweepActivity.FRAGMENT_PAGE_INDEX, 0);
        }
    }

    @Override
    protected void setListeners() {
        mViewPager.addOnPageChangeListener(this);
        for (IInvestFragmentWrapper wrapper : getWrappers()) {
            if (wrapper instanceof IRadioGroupWrapper) {
                IRadioGroupWrapper radioGroupWrapper = (IRadioGroupWrapper) wrapper;
                radioGroupWrapper.setRadioGroupChangerListener(this);
            }
        }
        // Null unless some instance was created while the counter type was 0.
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TradeTool.startActivity(QueryStreamActivity.class);
                }
            });
        }

    }

    @Override
    protected void findViews(View view) {
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
    }

    @Override
    protected void initViews() {
        mViewPager.setAdapter(mAdapter);
        // A limit of 1 keeps both pages alive, since there are only two.
        mViewPager.setOffscreenPageLimit(1);
        // Must follow setAdapter, because ViewPager ignores setCurrentItem while it has no
        // adapter.
        mViewPager.setCurrentItem(mFragmentIndex);
    }
}
