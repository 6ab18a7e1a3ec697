/*
 * Wraps a caller's chart view in a frame that SmartRefreshLayout uses as its header, fixed behind
 * the content. The constructor moves the chart into the frame and makes a click on the frame end
 * the refresh on the given layout, which collapses the header. Every drag, release and state
 * callback is empty, so the chart itself never reacts to pulling.
 */
package com.jalvirex.android.trade_entrust.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 委托页下拉露出的分时图：把分时图放在刷新头中，固定在内容背后，内容下拉后显示；
 * 点击分时图以外的头部区域时收起。
 */
@SuppressLint("ViewConstructor")
public class TimeSharingPlanHeader extends FrameLayout implements RefreshHeader {

    private final RefreshLayout mRefreshLayout;

    public TimeSharingPlanHeader(Context context, View timeSharingPlan, RefreshLayout refreshLayout) {
        super(context);
        mRefreshLayout = refreshLayout;
        if (timeSharingPlan != null) {
            // A view can have only one parent, so it is detached first; adding it while it is
            // still attached elsewhere would throw IllegalStateException.
            if (timeSharingPlan.getParent() instanceof ViewGroup) {
                ((ViewGroup) timeSharingPlan.getParent()).removeView(timeSharingPlan);
            }
            // MATCH_PARENT makes the chart fill whatever height the header is given.
            addView(timeSharingPlan, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null layout the click does nothing.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedBehind keeps this header still while the content slides over it.
        return SpinnerStyle.FixedBehind;
    }

    /**
     * Theme colours are ignored, so the chart keeps its own look.
     */
    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /**
     * 收起时不停留
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }
}
