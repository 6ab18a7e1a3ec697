/*
 * Makes a list row that slides left to reveal a menu, using the view's scrollX. onMeasure and
 * onLayout place the content at full width and the menu just off the right edge.
 * onInterceptTouchEvent claims horizontal drags, and onTouchEvent scrolls with the finger, clamped
 * between 0 and the menu width. On release, slideTo settles open or closed. Animated moves run
 * through a Scroller that computeScroll advances; the state listener is called at the end, or at
 * once when nothing is animated.
 */
package com.jalvirex.android.quotation.views.side;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单条目：第一个子 View 为内容，占满宽度；第二个子 View 为菜单，排在内容右侧。
 * 向左拖动露出菜单，松手时拖过菜单一半宽度则展开，否则收起；展开或收起后回调 SlideStateChangeListener。
 */
public class SlideLayout extends ViewGroup {

    public interface SlideStateChangeListener {
        void slidStateChange(SlideLayout view, boolean open);
    }

    /**
     * Runs the animated open and close. computeScroll reads it on each frame.
     */
    private final Scroller mScroller;
    private final int mTouchSlop;
    private SlideStateChangeListener mStateChangeListener;
    /**
     * Holds the target state, which is set as soon as a slide starts, before any animation ends.
     * onLayout uses it to put scrollX back in place.
     */
    private boolean mOpened;
    /**
     * Set when an animated slide should call the listener once computeScroll sees the Scroller
     * finish.
     */
    private boolean mNotifyOnFinish;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setStateChangeListener(SlideStateChangeListener listener) {
        mStateChangeListener = listener;
    }

    public boolean isOpened() {
        return mOpened;
    }

    private int getMenuWidth() {
        // Reads 0 when there is no second child or before it has been measured. In that case
        // opening cannot move anything and slideTo skips the animation.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    /**
     * 展开菜单
     *
     * @param animate 是否动画滑动
     * @param notify  是否回调状态监听
     */
    public void smoothOpenSlide(boolean animate, boolean notify) {
        slideTo(true, animate, notify);
    }

    /**
     * 收起菜单
     *
     * @param animate 是否动画滑动
     * @param notify  是否回调状态监听
     */
    public void smoothCloseSlide(boolean animate, boolean notify) {
        slideTo(false, animate, notify);
    }

    /** 收起菜单并回调状态监听 */
    public void smoothCloseSlide(boolean animate) {
        smoothCloseSlide(animate, true);
    }

    private void slideTo(boolean open, boolean animate, boolean notify) {
        mOpened = open;
        int target = open ? getMenuWidth() : 0;
        // Stops any slide still running, so the new scroll starts from the current scrollX.
        mScroller.forceFinished(true);
        if (animate && getMenuWidth() > 0) {
            mNotifyOnFinish = notify;
            // Scrolls by the remaining distance over 250 ms. For example, going from scrollX 80 to
            // an open menu of 200 scrolls by 120.
            mScroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 250);
            postInvalidateOnAnimation();
        } else {
            // 尚未测量时菜单宽度为 0，布局后按 mOpened 摆放
            scrollTo(target, 0);
            if (notify && mStateChangeListener != null) {
                mStateChangeListener.slidStateChange(this, open);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Each frame copies the Scroller's position into scrollX and asks for another frame until
        // the Scroller is done.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        } else if (mNotifyOnFinish) {
            mNotifyOnFinish = false;
            if (mStateChangeListener != null) {
                mStateChangeListener.slidStateChange(this, mOpened);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content gets exactly the row width, and its measured height becomes the row's
            // height.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // The menu may be at most the row width, and is given exactly the content's height, so
            // both children line up.
            measureChild(menu, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            content.layout(0, 0, width, content.getMeasuredHeight());
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // The menu sits just past the right edge, so it only shows once scrollX is positive.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
        // When nothing is animating, scrollX snaps to the open or closed state. This also covers
        // opening before measurement, and a menu that changed width.
        if (mScroller.isFinished()) {
            scrollTo(mOpened ? getMenuWidth() : 0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                // A drag is claimed only when it has moved past the touch slop and more sideways
                // than up or down, so vertical list scrolling still works.
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    // Stops the parent list from taking the gesture for the rest of this drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Returning true takes the events away from the children, so they get a cancel and the
        // following moves reach onTouchEvent.
        return mDragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                // Returning true on DOWN keeps the row receiving the gesture when no child handled
                // it.
                return true;
            case MotionEvent.ACTION_MOVE:
                int scrollX = getScrollX() + (int) (mLastX - ev.getX());
                // Moving the finger left raises scrollX, clamped to the range 0 to the menu width.
                // For example, with a 200 px menu, scrollX 190 and a 30 px move left gives 200.
                scrollTo(Math.max(0, Math.min(scrollX, getMenuWidth())), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // The menu opens only past half its width. For a 200 px menu, scrollX 120 opens
                // and 100 closes. The settle is always animated and reported.
                boolean open = getScrollX() > getMenuWidth() / 2;
                slideTo(open, true, true);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
