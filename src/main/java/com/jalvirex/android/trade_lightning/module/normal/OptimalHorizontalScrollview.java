/*
 * Passes each scroll change of a horizontal scroll view on to one optional listener. The view
 * scrolls as the platform class does; the only addition is the callback that follows each change.
 */
package com.jalvirex.android.trade_lightning.module.normal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动容器：委托列表较宽时左右滑动，并把滚动位置通知给 OnScrollChangeListener（弹框据此显示或隐藏"更多"箭头）。
 */
public class OptimalHorizontalScrollview extends HorizontalScrollView {

    /**
     * Stays null until setOnScrollChangeListener is called. It holds only one listener, so a later
     * call replaces the earlier one and null turns the callback off.
     */
    private OnScrollChangeListener mOnScrollChangeListener;

    public OptimalHorizontalScrollview(Context context) {
        super(context);
    }

    public OptimalHorizontalScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptimalHorizontalScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overloads rather than overrides the platform's setter of the same name, because the
     * parameter type is this class's own nested interface.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the view's scroll state is already updated when the
        // listener reads it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            // For a horizontal scroller, l and oldl carry the new and old horizontal offsets; the
            // vertical pair is passed through unchanged.
            mOnScrollChangeListener.onScroll(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangeListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
