/*
 * Extends ViewPager with a switch that turns paging off. While isCanScroll is false, touch
 * interception, touch handling and horizontal scroll checks all return false, so swipes are
 * neither taken nor consumed and pass on to other views.
 */
package com.jalvirex.investdtzq.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BaseViewPager extends ViewPager {
    /**
     * Starts true, so the pager acts like a plain ViewPager until setCanScroll(false) is called.
     */
    private boolean isCanScroll = true;

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseViewPager(Context context) {
        super(context);
    }

    public void setCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    public boolean isCanScroll() {
        return isCanScroll;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isCanScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isCanScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean canScrollHorizontally(int direction) {
        // Returning false here also tells nested scrolling views that this pager cannot move in
        // either direction.
        if (!isCanScroll) {
            return false;
        } else {
            return super.canScrollHorizontally(direction);
        }
    }
}
