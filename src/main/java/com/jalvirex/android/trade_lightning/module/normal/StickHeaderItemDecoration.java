/*
 * Draws section headers for a RecyclerView and pins the current one to the top, using a provider
 * for the grouping and the header views. getItemOffsets makes room above each group's first row,
 * onDraw paints headers into that room, and onDrawOver paints the pinned header over the rows. All
 * three share getHeader, which keeps one cached view per tag and rebinds it to a position before
 * each measure. Because same-tag positions share one view, whichever call rebinds it last decides
 * what the next draw shows.
 */
package com.jalvirex.android.trade_lightning.module.normal;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表分组头：在分组首行上方留出头部的位置并画出头部，列表上滚时当前分组的头部吸附在顶部，
 * 下一分组的头部上来时把它顶出。分组与头部视图由 IStickerHeaderDecoration 提供，同一 tag 的头部视图只创建一次。
 */
public class StickHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final IStickerHeaderDecoration mDecoration;
    /**
     * Maps a provider tag to its header view. Entries are never removed, so each tag's view lives
     * as long as this decoration.
     */
    private final SparseArray<View> mHeaderViews = new SparseArray<>();

    public StickHeaderItemDecoration(IStickerHeaderDecoration decoration) {
        mDecoration = decoration;
    }

    /**
     * Returns a header that is bound to position, measured and laid out. On a cache miss it asks
     * the provider to create the view. Width is the layout-params width if positive, otherwise the
     * parent width. Height is exact if positive, otherwise unspecified so the view takes its
     * natural height. Example: lp.height 48 gives exactly 48; WRAP_CONTENT, which is negative,
     * gives an unspecified measure.
     */
    private View getHeader(int position, RecyclerView parent) {
        int tag = mDecoration.getHeaderViewTag(position, parent);
        View header = mHeaderViews.get(tag);
        if (header == null) {
            header = mDecoration.getHeaderView(position, tag, parent);
            mHeaderViews.put(tag, header);
        }
        // Runs on every call, cache hit or not, because one view per tag is shared by many
        // positions and must show this position's content.
        mDecoration.setHeaderView(position, tag, parent, header);
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int width = lp != null && lp.width > 0 ? lp.width : parent.getWidth();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        // Laid out at the origin; drawHeader moves the canvas to the real place instead.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION is returned for views that have no adapter position, such as rows being
        // removed, and these get no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && mDecoration.isHeaderPosition(position)) {
            // The header's measured height becomes top space above the group's first row; onDraw
            // paints into exactly that space.
            outRect.top = getHeader(position, parent).getMeasuredHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // -1 means no header has been drawn yet in this pass, so the first header row found is
        // always drawn.
        int lastDecorated = -1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !mDecoration.isHeaderPosition(position)) {
                continue;
            }
            // Lets the provider skip a header it treats as already covered by the previous one
            // drawn in this pass.
            if (lastDecorated != -1 && mDecoration.isBeenDecorated(lastDecorated, position)) {
                continue;
            }
            View header = getHeader(position, parent);
            // Places the header directly above the child, in the space getItemOffsets reserved.
            drawHeader(c, header, child.getLeft(), child.getTop() - header.getMeasuredHeight());
            lastDecorated = position;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawn after the children so the pinned header covers the rows under it.
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(first);
        // Only the first attached child decides whether anything is pinned; if its position does
        // not want a sticky header, nothing is drawn over the list.
        if (firstPosition == RecyclerView.NO_POSITION || !mDecoration.hasStickHeader(firstPosition)) {
            return;
        }
        View header = getHeader(firstPosition, parent);
        int height = header.getMeasuredHeight();
        // 0 pins the header to the top edge; a negative value pushes it partly off screen.
        int top = 0;
        // 下一分组的头部进入顶部区域时，把当前吸顶头部向上顶出
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && mDecoration.isHeaderPosition(position)) {
                // Example: header height 40, next group's first row top 60, its header 40 tall.
                // nextHeaderTop is 20, below 40, so top becomes -20 and the pinned header's bottom
                // meets the incoming header's top.
                int nextHeaderTop = child.getTop() - getHeader(position, parent).getMeasuredHeight();
                if (nextHeaderTop < height) {
                    top = nextHeaderTop - height;
                }
                // Needed because the getHeader call above may have rebound a shared same-tag view
                // to the next group's content; this rebinds it to the first visible position
                // before drawing.
                header = getHeader(firstPosition, parent);
                // Only the nearest following header row can push the pinned one, so the scan stops
                // there.
                break;
            }
        }
        drawHeader(c, header, first.getLeft(), top);
    }

    /**
     * save and restore keep the translation from affecting the rest of the drawing on this canvas.
     */
    private void drawHeader(Canvas c, View header, int left, int top) {
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
    }

    /**
     * 分组头的提供者
     */
    public interface IStickerHeaderDecoration {

        /**
         * position 是否为分组的首行（其上方画分组头）
         */
        boolean isHeaderPosition(int position);

        /**
         * position 为首个可见行时是否吸顶显示其分组头
         */
        boolean hasStickHeader(int position);

        /**
         * 分组头的类型，同一类型的头部视图只创建一次
         */
        int getHeaderViewTag(int position, RecyclerView recyclerView);

        /**
         * Called only when no view is cached yet for headerViewTag; the returned view is kept and
         * reused for every later position with that tag.
         */
        View getHeaderView(int position, int headerViewTag, RecyclerView recyclerView);

        /**
         * 每次画出前按 position 填写头部内容
         */
        void setHeaderView(int position, int headerViewTag, RecyclerView recyclerView, View headView);

        /**
         * 正在画的分组首行是否已由上一次画出的分组头覆盖，为 true 时不再画
         */
        boolean isBeenDecorated(int lastDecoratedPosition, int nowDecoratingPosition);
    }
}
