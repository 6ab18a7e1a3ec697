/*
 * An expandable-row list for use inside a scroll container that measures to its full content
 * height, optionally capped by setMaxHeight; setting the cap requests a new layout so it applies
 * at once.
 */
package com.jalvirex.android.trade_bz.views;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvirex.android.trade_bz.views.slideexpandlistview.ActionSlideExpandableListView;

/**
 * 放在ScrollView中的列表：按内容撑开高度，最多到 setMaxHeight 给定的高度
 */
public class ListViewInScrollview extends ActionSlideExpandableListView {

    /**
     * Any value not above zero, including this -1, means no cap.
     */
    private int mMaxHeight = -1;

    public ListViewInScrollview(Context context) {
        super(context);
    }

    public ListViewInScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced: MAX_VALUE >> 2 is the largest size that fits in a
        // MeasureSpec, so AT_MOST with it lets the list measure every row instead of fitting the
        // parent.
        int heightSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
