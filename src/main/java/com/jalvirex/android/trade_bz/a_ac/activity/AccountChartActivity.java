/*
 * Shows a two-page chart screen whose ViewPager holds a normal-trade fragment at position 0 and a
 * credit-trade fragment at position 1, with a left/right switch labelled from the same string
 * resources. onCreate runs findViews, initData, initViews and setListeners in that order. initData
 * builds the fragment list, adapter and controller that the later two steps read, so running it
 * after them would leave those fields null. Switch taps move the pager directly, while page
 * changes and swipe-back gestures go to AccountChartActivityController, which writes the selected
 * page back to the switch or closes the screen.
 */
package com.jalvirex.android.trade_bz.a_ac.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_ac.adapter.AccountChartFragmentPagerAdapter;
import com.jalvirex.android.trade_bz.a_ac.fragment.AccountChartCreditFragment;
import com.jalvirex.android.trade_bz.a_ac.fragment.AccountChartNormalFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsSwitchActivity;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.views.swipeback.SwipeBackLinearLayout;

import java.util.ArrayList;

/**
 * 资产图表界面
 */
public class AccountChartActivity extends AbsSwitchActivity {

	private SwipeBackLinearLayout mSwipeBackLinearLayout;
	private ViewPager mViewPager;
	
	private ArrayList<AbsBaseFragment> mFragmentList;
	private AccountChartFragmentPagerAdapter mAdapter;
	
	private AccountChartActivityController mAccountChartActivityController;
	
	private int mDefaultViewPagerPos = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_title_content_query, true);
		
		findViews();
		
		initData();
		initViews();
		setListeners();
	}
	
	@Override
	public void onSelectLeft() {
		super.onSelectLeft();
		
		// Position 0 is the normal fragment because initData adds it to mFragmentList first.
		mViewPager.setCurrentItem(0);
	}
	
	@Override
	public void onSelectRight() {
		super.onSelectRight();
		
		mViewPager.setCurrentItem(1);
	}
	
	@Override
	protected void findViews() {
		super.findViews();
		
		mViewPager = (ViewPager) findViewById(R.id.vp_for_activity);
		mSwipeBackLinearLayout = (SwipeBackLinearLayout) findViewById(R.id.sll_for_activity);
	}
	
	@Override
	protected void initData() {
		super.initData();
		
		// mViewPager 的 fragment 列表
		mFragmentList = new ArrayList<AbsBaseFragment>();
		
		// 将现货fragment添加到list中
		AccountChartNormalFragment normalFragment = new AccountChartNormalFragment();
		normalFragment.setName(getResources().getString(R.string.account_chart_normal_trade));
		setLeftText(R.string.account_chart_normal_trade);
		
		// 将信用fragment添加到list中
		AccountChartCreditFragment creditFragment = new AccountChartCreditFragment();
		creditFragment.setName(getResources().getString(R.string.account_chart_credit_trade));
		setRightText(R.string.account_chart_credit_trade);
		
		mFragmentList.add(normalFragment);
		mFragmentList.add(creditFragment);
		
		mAccountChartActivityController = new AccountChartActivityController(this);
		
		mAdapter = new AccountChartFragmentPagerAdapter(getSupportFragmentManager());
		mAdapter.setFragmentsData(mFragmentList);
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		
		// With two fragments the limit is 1, so the page that is off screen stays alive and is not
		// rebuilt when switching back and forth.
		mViewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
		mAdapter.notifyDataSetChanged();
		
		mViewPager.setAdapter(mAdapter);
		setBackBtnVisibility(View.VISIBLE);
	}
	
	
	@Override
	protected void setListeners() {
		super.setListeners();
		
		// Codes 4 and 3 must match the cases in AccountChartActivityController.register, which
		// chooses the swipe listener or the page-change listener by that number.
		registerListener(4, mSwipeBackLinearLayout, mAccountChartActivityController);
		registerListener(3, mViewPager, mAccountChartActivityController);
	}
}
