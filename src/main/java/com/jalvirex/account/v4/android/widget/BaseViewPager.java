/*
 * A ViewPager whose paging can be switched off. While isCanScroll is false, touch interception,
 * touch handling and horizontal-scroll queries all return false, so swipes neither move the pages
 * nor claim the gesture. While it is true, each call goes to ViewPager unchanged.
 */
package com.jalvirex.account.v4.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * viewpager禁止滑动
 */
public class BaseViewPager extends ViewPager
{

	public BaseViewPager(Context context)
	{
		super(context);
	}

	public BaseViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Defaults to true, so the pager acts as a plain ViewPager until setCanScroll(false) is
	 * called.
	 */
	private boolean isCanScroll = true;

	public void setCanScroll(boolean isCanScroll)
	{
		this.isCanScroll = isCanScroll;
	}
	
	public boolean isCanScroll() {
		return isCanScroll;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		return isCanScroll ? super.onInterceptTouchEvent(ev) : false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return isCanScroll ? super.onTouchEvent(ev) : false;
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		return isCanScroll ? super.canScrollHorizontally(direction) : false;
	}
}
