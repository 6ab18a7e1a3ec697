/*
 * A LinearLayout that lets the user drag its content down with the finger and springs it back when
 * the finger lifts. dispatchTouchEvent turns each downward ACTION_MOVE into a damped scrollBy and
 * adds it to mTotalDistance until the cap is reached. ACTION_UP starts a SmoothScrollRunnable that
 * steps getScrollY() back to 0 every 16 ms. Touch events are always passed on to super, so child
 * views still receive them.
 */
package com.jalvirex.android.invest_views.scrolls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

/**
 *滑动返回的LinearLayout布局
 *控制Y轴方向的滚动
 */
public class ScrollBackLinearLayout extends LinearLayout{
	
	// 滚动动画
	private SmoothScrollRunnable mSmoothScrollRunnable;

	/**
	 * Y of the previous touch event, stored after every event (including ACTION_DOWN), so the
	 * first move is measured from the press point.
	 */
	private float mLastY;
	/**
	 * Damping factor: the content moves 40% of the finger distance.
	 */
	private static final float OFFSET_RADIO = 0.4f; 
	private static final int SCROLL_DURATION = 150;
	/**
	 * Static, so each constructor overwrites it and all instances share the cap from the last one
	 * built, in pixels (60dp at density 3 gives 180).
	 */
	private static float SCROLL_DEGREE_MAX = 0f;
	private boolean isScrollEnable = true;
    /**
     * Sum of the damped offsets applied during the current drag, reset on ACTION_UP; upward moves
     * never reduce it.
     */
    private int mTotalDistance = 0; 

	
	public ScrollBackLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		SCROLL_DEGREE_MAX = dpToPx(context, 60);
	}

	public ScrollBackLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		SCROLL_DEGREE_MAX = dpToPx(context, 60);
	}

	public ScrollBackLinearLayout(Context context) {
		super(context);
		SCROLL_DEGREE_MAX = dpToPx(context,60);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if(!isScrollEnable){
			return super.dispatchTouchEvent(event);
		}
		
		float eventY = event.getY();
		float detalY = 0;
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_UP:
			// 开启放手回弹动画
			smoothScrollTo(0);
            mTotalDistance = 0;
			break;
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			// Example: a 50px downward move gives (int)(50 * 0.4) = 20, so scrollBy(0, -20) shifts
			// the content down 20px. The cap is checked before adding, so the total can end up
			// just above it.
			detalY = eventY - mLastY;
			// 下滑时只滑动布局，累计距离不超过上限
			if (eventY > mLastY && mTotalDistance < SCROLL_DEGREE_MAX) {
				// 差数乘以系数; 
				int distance = (int) (detalY * OFFSET_RADIO);
				scrollBy(0, -distance);
				mTotalDistance += distance;
			}
			break;
		default:
			break;
		}
		// Updated for every action so the next ACTION_MOVE delta is relative to this event.
		mLastY = eventY;
		
		return super.dispatchTouchEvent(event);
	}

	private void smoothScrollTo(int newScrollValue) {
		smoothScrollTo(newScrollValue, SCROLL_DURATION, 0);
	}

	/**
	 * 按newScrollValue平滑的滑动View
	 * 可以用来隐藏View,也可以用来显示View
	 */
	private void smoothScrollTo(int newScrollValue, long duration, long delayMillis) {
		// Stopping the previous animation first keeps two runnables from driving scrollTo at once.
		if (null != mSmoothScrollRunnable) {
			mSmoothScrollRunnable.stop();
		}
		int oldScrollValue = getScrollY();
		// When the view is already at the target, no runnable is created or posted.
		boolean post = oldScrollValue != newScrollValue;
		if (post) {
			mSmoothScrollRunnable = new SmoothScrollRunnable(oldScrollValue, newScrollValue, duration);
		}
		if (post) {
			if (delayMillis > 0) {
				postDelayed(mSmoothScrollRunnable, delayMillis);
			} else {
				post(mSmoothScrollRunnable);
			}
		}
	}

	/**
	 * 平滑滑动View
	 */
	final class SmoothScrollRunnable implements Runnable {

		// 默认减速模式
		private final Interpolator mInterpolator;
		// 原始y坐标
		private final int mScrollFromY;
		// 目的y坐标
		private final int mScrollToY;
		private final long mDuration;

		// 是否在运行
		private boolean mContinueRunning = true;
		// 开始时间
		private long mStartTime = -1;
		// 当前y值
		private int mCurrentY = -1;

		public SmoothScrollRunnable(int fromY, int toY, long duration) {
			mScrollFromY = fromY;
			mScrollToY = toY;
			mDuration = duration;
			mInterpolator = new DecelerateInterpolator();
		}

		/**
		 * The first run only records the start time and reposts itself; later runs map elapsed
		 * time to a 0..1000 fraction and scroll by the decelerating curve. Example: from -40 to 0
		 * over 150 ms, at 75 ms the time is 500, the interpolation is 0.75 and deltaY = round(-40
		 * * 0.75) = -30, giving mCurrentY = -10.
		 */
		public void run() {

			// A non-positive duration jumps straight to the target in a single step.
			if (mDuration <= 0) {
				scrollTo(0, mScrollToY);
			} else {
				/**
				 * Only set mStartTime if this is the first time we're starting,
				 * else actually calculate the Y delta
				 */
				if (mStartTime == -1) {
					mStartTime = System.currentTimeMillis();
				} else {

					/**
					 * We do do all calculations in long to reduce software
					 * float calculations. We use 1000 as it gives us good
					 * accuracy and small rounding errors
					 */
					long oneSecond = 1000;
					long normalizedTime = (oneSecond * (System.currentTimeMillis() - mStartTime)) / mDuration;
					// Clamping to 0..1000 makes a late frame land exactly on the target, which
					// ends the repost loop.
					normalizedTime = Math.max(Math.min(normalizedTime, oneSecond), 0);

					final int deltaY = Math.round((mScrollFromY - mScrollToY)
							* mInterpolator.getInterpolation(normalizedTime / (float) oneSecond));
					mCurrentY = mScrollFromY - deltaY;
					scrollTo(0, mCurrentY);
				}

				// If we're not at the target Y, keep going...
				if (mContinueRunning && mScrollToY != mCurrentY) {
					ScrollBackLinearLayout.this.postDelayed(this, 16);
				}
			}
		}

		/**
		 * Clears the flag and removes any pending post, so a queued frame no longer runs.
		 */
		public void stop() {
			mContinueRunning = false;
			ScrollBackLinearLayout.this.removeCallbacks(this);
		}
	}

	public void setScrollEnable(boolean isScrollEnable) {
		this.isScrollEnable = isScrollEnable;
	}
	
	/**
	 * Converts dp to pixels by screen density; with a null context it returns -1 instead.
	 */
	public static float dpToPx(Context context, float dp) {
		if (context == null) {
			return -1;
		}
		return dp * context.getResources().getDisplayMetrics().density;
	}

	
}
