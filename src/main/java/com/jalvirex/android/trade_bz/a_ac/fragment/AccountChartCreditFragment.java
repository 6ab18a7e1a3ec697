/*
 * Hosts three tabbed child pages for a credit account: profit/loss trend, assets and credit
 * holdings. initData creates the pages and names each from a string resource. It hands the list to
 * a pager adapter built on the child fragment manager, then links the TabLayout to the ViewPager
 * so the tabs follow the pager's pages.
 */
package com.jalvirex.android.trade_bz.a_ac.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_ac.adapter.AccountChartNormalFragmentPagerAdapter;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;

import java.util.ArrayList;

/**
 * description：两融账户资金
 */

public class AccountChartCreditFragment extends AbsBaseFragment {

	private FragmentActivity mActivity;

	private ArrayList<AbsBaseFragment> mFragments;
	private TabLayout mTabAccountChart;
	private ViewPager mVpAccountChart;
	private AccountChartNormalFragmentPagerAdapter mAdapter;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_account_chart_trade, null);
		findViews(view);
		// initData must follow findViews because it sets the adapter on the ViewPager and ties the
		// TabLayout to it.
		initData();
		initViews();
		setListeners();
		return view;
	}

	@Override
	protected void findViews(View view) {
		mTabAccountChart = ((TabLayout) view.findViewById(R.id.tab_account_chart));
		mVpAccountChart = ((ViewPager) view.findViewById(R.id.vp_account_chart));
	}

	@Override
	protected void setListeners() {

	}

	@Override
	protected void initData() {
		mActivity = getActivity();

		// The child fragment manager is used because the pages are nested inside this fragment.
		mAdapter = new AccountChartNormalFragmentPagerAdapter(getChildFragmentManager());

		mFragments = new ArrayList<>();

		AccountChartPLTrendFragment trend = new AccountChartPLTrendFragment();
		trend.setName(getString(R.string.account_chart_pl_trend));
		mFragments.add(trend);

		AccountChartAssetsFragment assets = new AccountChartAssetsFragment();
		assets.setName(getString(R.string.account_chart_assets));
		mFragments.add(assets);

		AccountChartHoldCreditFragment hold = new AccountChartHoldCreditFragment();
		hold.setName(getString(R.string.account_chart_hold));
		mFragments.add(hold);

		mAdapter.setFragmentsData(mFragments);
		mVpAccountChart.setAdapter(mAdapter);
		// setupWithViewPager builds the tabs from the adapter's page titles, so it runs after
		// setAdapter.
		mTabAccountChart.setupWithViewPager(mVpAccountChart);
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void setTheme() {

	}
}
