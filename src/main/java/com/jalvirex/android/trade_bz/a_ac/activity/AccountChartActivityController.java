/*
 * Routes the chart screen's gestures. register casts the view according to its numeric code, 4 for
 * the swipe-back layout and 3 for the pager, and attaches this object as that view's listener; any
 * other code is ignored.
 */
package com.jalvirex.android.trade_bz.a_ac.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalvirex.invest_base.compatible.AbsBaseController;
import com.jalvirex.android.trade_bz.views.swipeback.SwipeBackLinearLayout;

/**
 * Controller控制器
 */
class AccountChartActivityController extends AbsBaseController implements SwipeBackLinearLayout.OnSwipeListener, ViewPager.OnPageChangeListener {

	private final AccountChartActivity mActivity;
	
	AccountChartActivityController(AccountChartActivity activity) {
		mActivity = activity;
	}
	
	@Override
	public void register(int registerType, View view) {
	    switch (registerType) {
		   case 4:
		       SwipeBackLinearLayout backLayout = (SwipeBackLinearLayout) view;
		       backLayout.setOnSwipeListener(this);
		       break;
		   case 3:
			   ViewPager viewPager = (ViewPager) view;
			   viewPager.setOnPageChangeListener(this);
			   break;
	    }
	}
	
	@Override
	public void onSwipe() {// 向右滑动，界面关闭
		mActivity.finish();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the left/right switch in step when the user swipes between pages instead of
		// tapping, using the same 0/1 positions as the fragment list.
		mActivity.setCheckItem(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
}
