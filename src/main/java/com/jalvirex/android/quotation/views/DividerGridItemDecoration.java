/*
 * RecyclerView decoration that reserves a gap after each item and paints a divider drawable into
 * it. For vertical lists the gap is below the item and the line spans the list width minus the
 * RecyclerView padding and the optional extra left and right padding. Any other orientation puts
 * the gap to the right of the item at the item's height. getItemOffsets and onDraw both skip the
 * last adapter item unless lastItemDraw is true, so the reserved gap and the painted line stay in
 * step.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分隔线：纵向列表在每个条目下方画一条线（左右可留空），横向列表在每个条目右侧画一条线；
 * 默认最后一个条目后不画
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    /**
     * Compared only with LinearLayoutManager.VERTICAL; every other value is treated as horizontal.
     */
    private int orientation = LinearLayoutManager.VERTICAL;
    private int paddingLeft;
    private int paddingRight;
    private boolean lastItemDraw;

    /**
     * Gives a 1-pixel line, because a ColorDrawable has no intrinsic size and size() falls back to
     * 1, and no line after the last item.
     */
    public DividerGridItemDecoration(Context context) {
        this(false, new ColorDrawable(Color.parseColor("#E5E5E5")));
    }

    /**
     * @param lastItemDraw 最后一个条目后是否也画线
     * @param divider      分隔线
     */
    public DividerGridItemDecoration(boolean lastItemDraw, Drawable divider) {
        this.lastItemDraw = lastItemDraw;
        this.mDivider = divider;
    }

    public void reSetDrawable(Drawable divider) {
        this.mDivider = divider;
    }

    public Drawable getDivider() {
        return mDivider;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setLastItemDraw(boolean lastItemDraw) {
        this.lastItemDraw = lastItemDraw;
    }

    /**
     * Thickness comes from the drawable's intrinsic height (vertical) or width (horizontal); 0 or
     * -1 becomes 1 px, and no drawable means no gap.
     */
    private int size() {
        if (mDivider == null) {
            return 0;
        }
        int size = orientation == LinearLayoutManager.VERTICAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        return size > 0 ? size : 1;
    }

    /**
     * With no adapter this returns false, so every child is treated as a middle item.
     */
    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item gets a zero gap, so the list does not end with a line it will not draw.
        if (!lastItemDraw && isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // No drawable means nothing to paint, and size() has already given a zero gap.
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!lastItemDraw && isLast(child, parent)) {
                continue;
            }
            // The line starts past the child's margin, in the space that the offsets add outside
            // the margin.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Example: child bottom 100, bottom margin 4, size 1 gives a line from y 104 to
                // 105.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft() + paddingLeft, top,
                        parent.getWidth() - parent.getPaddingRight() - paddingRight, top + size());
            } else {
                // Horizontal lines run the child's full height and sit just past its right margin.
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, child.getTop(), left + size(), child.getBottom());
            }
            mDivider.draw(c);
        }
    }
}
