/*
 * Measures a vertical list so its height is the total height of all items, which lets it size to
 * its content inside a scrolling parent. Every item is bound, measured and recycled during each
 * measure pass. An empty list or a horizontal one uses normal LinearLayoutManager measurement.
 */
package com.jalvirex.android.quotation.views.adapter.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 高度随内容撑开的纵向列表布局：测量时高度等于全部条目高度之和
 */
public class WrapHeightLinerLayoutManager extends LinearLayoutManager {

    public WrapHeightLinerLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int count = state.getItemCount();
        // An empty adapter or horizontal orientation falls back to the default measurement.
        if (count == 0 || getOrientation() != VERTICAL) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = 0;
        // Each view is fetched, bound, measured with its margins and decoration insets, then
        // recycled, so the cost grows with the item count.
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            height += getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            recycler.recycleView(view);
        }
        // The width comes from the spec size alone, and the height is the item sum plus top and
        // bottom padding.
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }
}
