/*
 * A ViewPager whose swipe paging can be switched off at runtime. When disabled, both interception
 * and touch handling return false, so the pager neither takes touches from its children nor pages.
 * In either mode, an IllegalArgumentException thrown by ViewPager's own handling is caught and the
 * event reported as unhandled.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollEnableViewPager extends ViewPager {
    /**
     * Swipe paging is on by default.
     */
    private boolean isEnableHorScroll = true;

    public ScrollEnableViewPager(@NonNull Context context) {
        super(context);
    }

    public ScrollEnableViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableHorScroll(boolean isEnableHorScroll) {
        this.isEnableHorScroll = isEnableHorScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (isEnableHorScroll) {
                return super.onInterceptTouchEvent(ev);
            }
            // Not intercepting leaves the gesture to the child views.
            return false;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (isEnableHorScroll) {
                return super.onTouchEvent(ev);
            }
            return false;
        } catch (IllegalArgumentException e) {
            return false;
        }

    }
}
