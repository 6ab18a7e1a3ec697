/*
 * Top-level account chart screen with two tabbed pages, assets and holdings; the holdings page is
 * itself the tabbed current/history holding fragment. Unlike its holdings sibling, it builds the
 * pager adapter and binds the ViewPager and TabLayout entirely inside initData, so findViews must
 * run first. initViews, setListeners and setTheme do nothing.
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
 * 账户图表界面，包含资产与持仓两页
 */

public class AccountChartNormalFragment extends AbsBaseFragment
{
    private TabLayout mTabAccountChart;
    private ViewPager mVpAccountChart;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_account_chart_trade, null);
        findViews(view);
        initData();
        initViews();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view)
    {
        mTabAccountChart = (TabLayout) view.findViewById(R.id.tab_account_chart);
        mVpAccountChart = (ViewPager) view.findViewById(R.id.vp_account_chart);
    }

    @Override
    protected void setListeners()
    {

    }

    @Override
    protected void initData()
    {
        // The adapter uses the child fragment manager because these pages live inside this
        // fragment rather than in the activity.
        AccountChartNormalFragmentPagerAdapter pagerAdapter = new AccountChartNormalFragmentPagerAdapter(getChildFragmentManager());
        ArrayList<AbsBaseFragment> fragments = new ArrayList<>();
        // 资产信息
        AccountChartAssetsFragment accountChartAssetsFragment = new AccountChartAssetsFragment();
        accountChartAssetsFragment.setName(getString(R.string.account_chart_assets));
        fragments.add(accountChartAssetsFragment);
        // 持仓信息
        AccountChartHoldNormalFragment accountChartHoldNormalFragment = new AccountChartHoldNormalFragment();
        accountChartHoldNormalFragment.setName(getString(R.string.account_chart_hold));
        // The order of addition sets the page order: assets first, holdings second.
        fragments.add(accountChartHoldNormalFragment);

        pagerAdapter.setFragmentsData(fragments);
        mVpAccountChart.setAdapter(pagerAdapter);
        // The tabs are bound after the adapter is set so the tab strip takes its tabs from the two
        // pages.
        mTabAccountChart.setupWithViewPager(mVpAccountChart);
    }

    @Override
    protected void initViews()
    {

    }

    @Override
    protected void setTheme()
    {

    }
}
