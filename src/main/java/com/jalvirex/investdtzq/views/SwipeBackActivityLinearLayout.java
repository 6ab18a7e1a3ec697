/*
 * Watches every touch before the children see it and treats a mostly horizontal rightward swipe as
 * a back gesture, which it reports to OnSwipeListener. The thresholds are 20 dp horizontally and
 * 40 dp vertically, converted to pixels once in the constructor.
 */
package com.jalvirex.investdtzq.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.android.jalvirex.framework.util.ScreenUtil;

/**
 * <p>Description: 拦截触摸事件的布局, 避免其它控件拦截手势
 * </p>
 */

public class SwipeBackActivityLinearLayout extends LinearLayout {

	private int downX;
	private int downY;

	private int swipeXCriticalValue;
	private int swipeYCriticalValue;

	/**
	 * Static, so setting it to false turns the gesture off for every instance; each new instance's
	 * constructor sets it back to true.
	 */
	public static boolean isSwip;

	/**
	 * 监听滑动事件
	 */
	private OnSwipeListener mOnSwipeListener;

	public SwipeBackActivityLinearLayout(Context context) {
		this(context, null);
	}

	public SwipeBackActivityLinearLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwipeBackActivityLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		isSwip = true;
		swipeXCriticalValue = (int) ScreenUtil.dpToPx(context, 20);
		swipeYCriticalValue = (int) ScreenUtil.dpToPx(context, 40);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = (int) ev.getRawX();
				downY = (int) ev.getRawY();
				break;

			case MotionEvent.ACTION_UP:
				int upX = (int) ev.getRawX();
				// 向右滑动超过阈值且纵向偏移较小时视为返回手势
				if (upX - downX > swipeXCriticalValue && Math.abs((int) ev.getRawY() - downY) < swipeYCriticalValue) {
					// When the swipe is reported, the UP event is consumed and the children never
					// receive it, so a child's click does not also fire.
					if (mOnSwipeListener != null && isSwip) {
						mOnSwipeListener.onSwip();
						return true;
					}
				}
				break;

			default:
				break;
		}
		super.dispatchTouchEvent(ev);
		// Returns true whatever the children did, so this layout keeps receiving the rest of the
		// gesture, including the UP it needs.
		return true;
	}

	/**
	 * 为当前的控件指定滑动的监听器
	 */
	public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
		mOnSwipeListener = onSwipeListener;
	}

	/**
	 * 监听手势滑动的接口
	 */
	public interface OnSwipeListener {
		void onSwip();
	}
}
