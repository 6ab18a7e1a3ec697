/*
 * Reserves space below and to the right of RecyclerView items according to their view type, then
 * paints divider rectangles into that space in a color taken from the current skin. getItemOffsets
 * runs for each item before drawing: it tags the view with its adapter position and records a
 * Decoration for that position in a shared map. onDraw then reads each child's tag back to look up
 * that record, so a child only gets lines once its offsets have been computed. Horizontal and
 * vertical lines can be switched off separately, and skin changes reload the paint color.
 */
package com.jalvirex.android.quotation.views.adapter.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinningInterface;

import java.util.HashMap;

/**
 * 行情板块 RecyclerView Item之间的间距
 */
public class QuoteListPlateDecoration extends RecyclerView.ItemDecoration implements SkinningInterface {

    /**
     * Maps each adapter position to the record built by getItemOffsets; an entry is replaced when
     * its position is measured again and is never removed here.
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Decoration> decorations = new HashMap<>();

    /**
     * Thickness in pixels of every divider line and of the gap reserved for it.
     */
    private int mDividerPx = 1;

    private Paint paint;

    private int topBottomMargin;
    private int leftMargin;

    /**
     * Read on every onDraw pass, so the setters below take effect at the next draw.
     */
    private boolean isNeedDrawHor = true;
    private boolean isNeedDrawVer = true;

    public QuoteListPlateDecoration(Context context) {
        // Adding 0.5 before the int cast rounds the dimension to the nearest pixel, so 1.6 becomes
        // 2 rather than 1.
        mDividerPx = leftMargin = (int) (context.getResources().getDimension(R.dimen.tk_hq_split_lint_height) + 0.5);
        // Overwrites leftMargin, so both margins end up as def_margin truncated toward zero.
        topBottomMargin = leftMargin = (int) context.getResources().getDimension(R.dimen.def_margin);
        paint = new Paint();
        paint.setColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_divide_line));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = parent.getChildAt(i);
            // Reads back the Integer position stored by getItemOffsets; a child whose position has
            // no record gets no lines.
            int position = NumberUtils.parseInt(v.getTag().toString());
            QuoteListPlateDecoration.Decoration decoration = decorations.get(position);
            if (decoration != null) {
                if (isNeedDrawHor) {
                    drawHorizontal(c, v, decoration);
                }
                if (isNeedDrawVer) {
                    drawVertical(c, v, decoration);
                }
            }
        }
    }

    private void drawHorizontal(Canvas c, View v, QuoteListPlateDecoration.Decoration decoration) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) v.getLayoutParams();
        int left = v.getLeft();
        int top = v.getBottom();
        int right = v.getRight();
        // The strip is mDividerPx tall and starts at the child's bottom edge, so it fills the
        // bottom offset reserved in getItemOffsets.
        int bottom = top + mDividerPx;
        if (decoration.isNeedBottomLine) {
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    private void drawVertical(Canvas c, View v, QuoteListPlateDecoration.Decoration decoration) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) v.getLayoutParams();
        int left = v.getRight();
        int top = v.getTop();
        // A strip mDividerPx wide just right of the child; only view types 1 and 3 reserve a right
        // offset for it, and it is drawn without checking isNeedBottomLine.
        int right = left + mDividerPx;
        int bottom = v.getBottom();
        c.drawRect(left, top, right, bottom, paint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        int currentPosition = parent.getChildAdapterPosition(view);
        // onDraw only receives child views, so the position is stored on the view for it to find
        // the matching record.
        view.setTag(currentPosition);
        // The view type selects the offsets: with mDividerPx of 2, type 0 and type 900 reserve a
        // 2px gap below the item and type 901 reserves none. Other types get no record, and
        // outRect is left as passed in.
        if (adapter.getItemViewType(currentPosition) ==
                900) {
            QuoteListPlateDecoration.Decoration decoration = new QuoteListPlateDecoration
                    .Decoration();
            decoration.marginLeft = 0;
            decoration.marginRight = 0;
            decoration.marginTop = 0;
            decoration.marginBottom = mDividerPx;
            decorations.put(currentPosition, decoration);
            outRect.set(0, 0, 0, mDividerPx);
        } else if (adapter.getItemViewType(currentPosition) ==
                901) {
            QuoteListPlateDecoration.Decoration decoration = new QuoteListPlateDecoration
                    .Decoration();
            decoration.marginLeft = 0;
            decoration.marginRight = 0;
            decoration.marginTop = 0;
            decoration.marginBottom = 0;
            decorations.put(currentPosition, decoration);
            outRect.set(0, 0, 0, 0);
        } else if (adapter.getItemViewType(currentPosition) == 0) {
            QuoteListPlateDecoration.Decoration decoration = new QuoteListPlateDecoration
                    .Decoration();
            decoration.marginLeft = leftMargin;
            decoration.marginRight = 0;
            decoration.marginTop = 0;
            decoration.marginBottom = mDividerPx;
            decorations.put(currentPosition, decoration);
            outRect.set(0, 0, 0, mDividerPx);
        } else if (adapter.getItemViewType(currentPosition) == 1
                || adapter.getItemViewType(currentPosition) == 3) {
            //只需要右边和下边
            QuoteListPlateDecoration.Decoration decoration = new QuoteListPlateDecoration
                    .Decoration();
            decoration.marginLeft = 0;
            decoration.marginRight = mDividerPx;
            decoration.marginTop = topBottomMargin;
            decoration.marginBottom = topBottomMargin;
            decoration.isNeedBottomLine = true;
            decorations.put(currentPosition, decoration);
            // Reserves mDividerPx to the right and below, the room the vertical and bottom lines
            // draw into.
            outRect.set(0, 0, (mDividerPx), mDividerPx);
        }
    }


    @Override
    public void updateSkin() {
        paint.setColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_divide_line));
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void setSkinning(Resources.Theme theme) {
        // The theme argument is not read; the color comes from the skin resources exactly as in
        // updateSkin.
        paint.setColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_divide_line));
    }

    /**
     * 存放 Decoration 的 margin 信息
     */
    private class Decoration {
        /**
         * Defaults to true and no branch here sets it false, so each recorded item gets a bottom
         * line while horizontal drawing is on.
         */
        boolean isNeedBottomLine = true;

        int marginTop;
        int marginLeft;
        int marginBottom;
        int marginRight;
    }

    public void setNeedDrawHor(boolean needDrawHor) {
        isNeedDrawHor = needDrawHor;
    }

    public void setNeedDrawVer(boolean needDrawVer) {
        isNeedDrawVer = needDrawVer;
    }

    /**
     * Returns the column count for grid and staggered grid layouts, and -1 for any other layout
     * manager or none.
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }
}
