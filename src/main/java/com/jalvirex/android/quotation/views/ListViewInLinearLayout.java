/*
 * A ListView that grows tall enough to show every row at once when placed inside a scrolling
 * parent.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 LinearLayout（外层可滚动）里的 ListView：高度撑开显示全部条目
 */
public class ListViewInLinearLayout extends ListView {

    public ListViewInLinearLayout(Context context) {
        super(context);
    }

    public ListViewInLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewInLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge size makes ListView measure every row and take their total
        // height. The shift by 2 keeps the value inside the size bits of a MeasureSpec, whose top
        // two bits hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
