/*
 * Decides for each touch event whether the parent may intercept it, based on a flag the page sets.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.dth5info.detailsinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * F10 页面的 WebView：页面报告手指落在可横向拖动的图表上时（setNeed(true)），
 * 不让外层（如 ViewPager）拦截这次触摸，图表得以左右拖动
 */
public class TestWebView extends WebView {

    private boolean mNeed;

    public TestWebView(Context context) {
        super(context);
    }

    public TestWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeed(boolean need) {
        mNeed = need;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            // This is recomputed on every event. With the flag set, DOWN and MOVE block
            // interception and UP releases it. With the flag clear, every event allows it. CANCEL
            // still blocks while the flag is set.
            getParent().requestDisallowInterceptTouchEvent(mNeed && event.getActionMasked() != MotionEvent.ACTION_UP);
        }
        return super.onTouchEvent(event);
    }
}
