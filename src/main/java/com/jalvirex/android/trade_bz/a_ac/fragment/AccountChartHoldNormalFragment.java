/*
 * Hosts two tabs, current holdings and history holdings, in a ViewPager bound to a TabLayout.
 * initData builds both child fragments, names them from string resources and gives them to a pager
 * adapter backed by the child fragment manager. initViews then attaches the adapter and links the
 * tabs, so findViews and initData must both run before it.
 */
package com.jalvirex.android.trade_bz.a_ac.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_ac.adapter.AccountChartNormalFragmentPagerAdapter;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;

import java.util.ArrayList;

/**
 * 持仓界面，包含当前持仓与历史持仓
 */

public class AccountChartHoldNormalFragment extends AbsBaseFragment
{
    private TabLayout mTabNowHold;
    private ViewPager mVpNowHold;
    private ArrayList<AbsBaseFragment> mFragments;
    private AccountChartNormalFragmentPagerAdapter mPagerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_account_chart_hold_normal, null);
        findViews(view);
        initData();
        initViews();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view)
    {
        mTabNowHold = (TabLayout) view.findViewById(R.id.tab_now_hold);
        mVpNowHold = (ViewPager) view.findViewById(R.id.vp_now_hold);
    }

    @Override
    protected void setListeners()
    {
    }

    @Override
    protected void initData()
    {
        mFragments = new ArrayList<>();
        // 当前持仓Fragment
        AccountChartNormalNowHoldFragment accountChartNormalNowHoldFragment = new AccountChartNormalNowHoldFragment();
        accountChartNormalNowHoldFragment.setName(getString(R.string.hold_normal_now_title));
        // 历史持仓Fragment
        AccountChartNormalHistoryHoldFragment accountChartHistoryHoldFragment = new AccountChartNormalHistoryHoldFragment();
        accountChartHistoryHoldFragment.setName(getString(R.string.hold_normal_history_title));

        // The order of addition fixes the page order: current holdings first, history holdings
        // second.
        mFragments.add(accountChartNormalNowHoldFragment);
        mFragments.add(accountChartHistoryHoldFragment);

        // The child fragment manager is used because these pages are nested inside this fragment
        // rather than owned by the activity.
        mPagerAdapter = new AccountChartNormalFragmentPagerAdapter(getChildFragmentManager());
        mPagerAdapter.setFragmentsData(mFragments);
    }

    @Override
    protected void initViews()
    {
        mVpNowHold.setAdapter(mPagerAdapter);
        // setupWithViewPager is called after setAdapter so the TabLayout can build its tabs from
        // the adapter's pages.
        mTabNowHold.setupWithViewPager(mVpNowHold);
    }

    @Override
    protected void setTheme()
    {
    }
}
