/*
 * A RecyclerView whose height grows with its content up to half the screen height and then
 * scrolls.
 */
package com.jalvirex.android.trade_bz.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 高度随内容增长、最多为屏幕高度一半的RecyclerView（用于提醒弹框的列表）
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is discarded: the cap is always half of heightPixels, 960 on a
        // 1920-pixel-high display, even if the parent offers less.
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
