/*
 * Reports a rightward swipe that starts near the left edge of the screen to a listener, while
 * still passing touch events on to the children. dispatchTouchEvent records the raw coordinates on
 * ACTION_DOWN and checks them against three thresholds on ACTION_UP. The listener set through
 * setOnSwipeListener fires only while setSwipable has left mSwipable true.
 */
package com.jalvirex.android.trade_bz.views.swipeback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.aqf.utils.ScreenUtils;

public class SwipeBackLinearLayout extends LinearLayout {

    private OnSwipeListener mOnSwipeListener;
    private boolean mSwipable = true;
    /**
     * Both distance thresholds are computed once, when the class loads, from the initializer's
     * context.
     */
    private static final int SWIPE_X_CRITICAL_VALUE = (int) ScreenUtils.dp2px(JalvirexInitializer.getInstance().getContext(), 50);
    private static final int SWIPE_Y_CRITICAL_VALUE = (int) ScreenUtils.dp2px(JalvirexInitializer.getInstance().getContext(), 40);
    /**
     * Unlike the two thresholds above, this bound on the starting x is in raw pixels and is not
     * converted from dp.
     */
    private static final int SWIPE_LEFT_DEGREE = 40;
    private int downX, downY, moveX;

    public interface OnSwipeListener {
        void onSwipe();
    }

    public SwipeBackLinearLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 从左边缘向右滑动时通知监听器
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                moveX = (int) ev.getRawX();
                // Example at a density of 3, where 50dp is 150px: a touch going down at x=20 and
                // up at x=200 moves 180 > 150 and starts at 20 < 40, so it fires if the vertical
                // drift is under 120px.
                if (moveX - downX > SWIPE_X_CRITICAL_VALUE && Math.abs((int) ev.getRawY() - downY) < SWIPE_Y_CRITICAL_VALUE && downX < SWIPE_LEFT_DEGREE) {
                    if (mOnSwipeListener != null && mSwipable) {
                        mOnSwipeListener.onSwipe();
                        // Returning here skips super, so the children never receive this
                        // ACTION_UP.
                        return true;
                    }
                }
                break;
        }
        super.dispatchTouchEvent(ev);
        // Returns true whatever super returned, so this layout keeps receiving every event of each
        // gesture.
        return true;
    }

    public void setOnSwipeListener(OnSwipeListener swipeBackListener) {
        mOnSwipeListener = swipeBackListener;
    }

    /**
     * 设置是否可以滑动返回
     */
    public void setSwipable(boolean swipable) {
        mSwipable = swipable;
    }

}
