/*
 * Measures a vertical grid so its height is the sum of its rows, which lets it size to its content
 * inside a scrolling parent or a dialog. Each row is measured by its first item alone, and the
 * height spec is ignored. An empty grid or a horizontal one falls back to the normal
 * GridLayoutManager measurement.
 */
package com.jalvirex.android.quotation.views.adapter.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 高度随内容撑开的网格布局（放在可滚动的父视图或对话框里时用）：测量时高度等于各行高度之和
 */
public class WrapHeightGridLayoutManager extends GridLayoutManager {

    public WrapHeightGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int count = state.getItemCount();
        // With no items, or in horizontal orientation, the normal measurement runs unchanged.
        if (count == 0 || getOrientation() != VERTICAL) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = 0;
        // The loop steps by the span count, so only the first item of each row is measured. For 7
        // items and 3 spans it measures positions 0, 3 and 6, which gives three rows.
        for (int i = 0; i < count; i += getSpanCount()) {
            View view = recycler.getViewForPosition(i);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            height += getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            recycler.recycleView(view);
        }
        // The width is the spec size whatever the spec mode; the height adds the list's vertical
        // padding and ignores heightSpec.
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }
}
