/*
 * ListView meant for placement inside a ScrollView. It measures to the full height of all rows,
 * offers an item-click callback that also passes the clicked item, and can be told to ignore move
 * events so drag scrolling is left to its parent.
 */
package com.jalvirex.android.quotation.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * 放在 ScrollView 里的 ListView：高度撑开显示全部条目；setDrive(false) 时不处理滑动，交给外层
 */
public class ListInScrollView extends ListView {

    /**
     * When false, ACTION_MOVE is not handled here; down and up still reach the ListView, so taps
     * and clicks keep working.
     */
    private boolean drive = true;

    public ListInScrollView(Context context) {
        super(context);
    }

    public ListInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListInScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 条目点击：点中的条目 View、位置与该位置的数据（adapter.getItem）
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object obj);
    }

    /**
     * Wraps the callback in a standard ListView listener that adds getItemAtPosition(position);
     * passing null clears any listener.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null
                : (parent, view, position, id) -> listener.onItemClick(view, position, getItemAtPosition(position)));
    }

    public void setDrive(boolean drive) {
        this.drive = drive;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring against a huge AT_MOST height makes the ListView lay out every row, so its
        // height covers the whole list.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false for a move keeps the list from scrolling on that event.
        if (!drive && ev.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
