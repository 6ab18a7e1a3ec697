/*
 * Draws grid lines for a RecyclerView. Each item reserves space pixels on its right and bottom
 * edges, and onDraw fills those strips with the paint color.
 */
package com.jalvirex.android.hksc.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的分割线：每个条目的右侧和下方留出 space 像素，并用 color 填充，形成网格线。
 */
public class RecyclerSpace extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final Paint mPaint;

    public RecyclerSpace(int space, int color) {
        mSpace = space;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same right and bottom inset and no left or top inset, so the first
        // row and column have no line before them.
        outRect.set(0, 0, mSpace, mSpace);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the children are drawn, so the strips lie under the items and show
        // only in the reserved gaps.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // 右侧竖线（含右下角）和下方横线
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSpace, child.getBottom() + mSpace, mPaint);
            // With space 2 and a child at (0,0)-(100,100), this strip is (0,100)-(100,102). The
            // rect above is (100,0)-(102,102) and covers the corner.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSpace, mPaint);
        }
    }
}
