/*
 * Draws 1 px divider lines: one under each visible item and one to the right of each. Space for
 * each line is reserved in getItemOffsets, and the line is painted into that gap in onDraw. Both
 * lines are on by default, and each can be turned off on its own.
 */
package com.jalvirex.android.quotation.views.adapter.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 行情列表的分隔线：条目下方的横线（setNeedDrawHor）和网格条目右侧的竖线（setNeedDrawVer）
 */
public class QuoteListDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    /**
     * Fixes the line thickness at 1 pixel; it does not scale with density.
     */
    private final int mDividerPx = 1;
    private boolean needDrawHor = true;
    private boolean needDrawVer = true;

    public QuoteListDecoration(Context context) {
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    public void setNeedDrawHor(boolean needDrawHor) {
        this.needDrawHor = needDrawHor;
    }

    public void setNeedDrawVer(boolean needDrawVer) {
        this.needDrawVer = needDrawVer;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves room on the right for the vertical line and at the bottom for the horizontal
        // line, only for the lines that are turned on.
        outRect.set(0, 0, needDrawVer ? mDividerPx : 0, needDrawHor ? mDividerPx : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (needDrawHor) {
                // When vertical lines are on, the bottom line runs 1 px further right to fill the
                // corner. For example, a child spanning x 0 to 100 gets a bottom line from 0 to
                // 101.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + (needDrawVer ? mDividerPx : 0),
                        child.getBottom() + mDividerPx, mPaint);
            }
            if (needDrawVer) {
                // The vertical line fills the right-hand gap from the child's top to its bottom,
                // and the horizontal line below covers the corner.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerPx, child.getBottom(), mPaint);
            }
        }
    }
}
