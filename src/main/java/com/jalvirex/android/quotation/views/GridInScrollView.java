/*
 * GridView that grows tall enough to show every cell when placed inside a ScrollView, so it never
 * scrolls on its own.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在 ScrollView 里的 GridView：高度撑开显示全部条目
 */
public class GridInScrollView extends GridView {

    public GridInScrollView(Context context) {
        super(context);
    }

    public GridInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridInScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge limit lets the grid measure all its rows; the shift by 2 keeps the
        // size inside the 30 bits a MeasureSpec has for size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
