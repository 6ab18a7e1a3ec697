/*
 * Draws the group header for the first visible item on top of the RecyclerView, and catches taps
 * on it. onDrawOver finds the nearest header at or above the first visible item, binds it into one
 * reused holder, and measures and draws it at the top. It shifts the header up when the next
 * header reaches it, and records where it was drawn. attach, called on each draw, installs a touch
 * listener once per RecyclerView. That listener hit-tests against the recorded rect and sends taps
 * through a GestureDetector to OnHeaderClickListener. The reported position goes through
 * toCallbackPosition.
 */
package com.jalvirex.android.quotation.views.adapter.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.quotation.views.adapter.callback.OnHeaderClickListener;

/**
 * 吸顶分组头：列表滚动时，把当前可见首条所属的分组头（视图类型为 headerType 的条目）画在列表顶部，
 * 下一个分组头顶上来时把它推上去。点在吸顶头上的单击、长按、双击交给 OnHeaderClickListener：
 * 点中 setClickIds 里的某个子 View 时传该 View 的 id，否则传整个头的 id；position 为分组头在适配器中的位置。
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHeaderType;
    private final boolean mEnableDivider;
    private final boolean mDisableHeaderClick;
    private final int[] mClickIds;
    private final OnHeaderClickListener mHeaderClickListener;
    private final Paint mDividerPaint = new Paint();

    private RecyclerView mRecyclerView;
    /**
     * One holder is created lazily and rebound for every group header that gets pinned. attach
     * clears it when the decoration is drawn on a different RecyclerView.
     */
    private RecyclerView.ViewHolder mPinnedHolder;
    private int mPinnedPosition = RecyclerView.NO_POSITION;
    /**
     * Holds the vertical shift of the pinned header. It is 0 normally and negative while the next
     * group header pushes it up.
     */
    private int mPinnedTop;
    /**
     * Holds the bounds of the header drawn in the last frame, in RecyclerView coordinates. Touch
     * hit tests use it, and it stays empty when nothing was drawn.
     */
    private final Rect mPinnedRect = new Rect();

    protected PinnedHeaderItemDecoration(Builder builder) {
        mHeaderType = builder.headerType;
        mEnableDivider = builder.enableDivider;
        mDisableHeaderClick = builder.disableHeaderClick;
        // A null array becomes an empty one, so findClickedView can loop without a null check and
        // then falls back to the whole header.
        mClickIds = builder.clickIds == null ? new int[0] : builder.clickIds;
        mHeaderClickListener = builder.headerClickListener;
        mDividerPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    /** 当前吸顶的分组头位置，没有时为 RecyclerView.NO_POSITION */
    public int getPinnedPosition() {
        return mPinnedPosition;
    }

    /**
     * 报给监听的位置：默认为分组头在适配器中的位置
     */
    protected int toCallbackPosition(RecyclerView.Adapter adapter, int adapterPosition) {
        // Subclasses can turn the adapter position into another index before it reaches the
        // listener.
        return adapterPosition;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Attaching before any drawing makes sure the touch listener is in place by the time a
        // header is shown.
        attach(parent);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // The rect is cleared before the early returns, so a tap cannot hit a header that was not
        // drawn in this frame.
        mPinnedRect.setEmpty();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        // If the first child has no adapter position (NO_POSITION), findHeaderPosition starts
        // below 0 and finds no header.
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = findHeaderPosition(adapter, firstPosition);
        if (headerPosition == RecyclerView.NO_POSITION) {
            mPinnedPosition = RecyclerView.NO_POSITION;
            return;
        }
        View header = getPinnedHeaderView(parent, adapter, headerPosition);
        // 下一个分组头顶到吸顶头下沿时，吸顶头随之上移
        mPinnedTop = 0;
        // Looks for the first visible group header below the pinned one. For example, with a
        // header height of 40 and the next header's top at 25, mPinnedTop becomes -15, so the
        // pinned header is drawn 15 px higher. Once that top is 40 or more, the shift stays 0.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && position != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(position) == mHeaderType) {
                if (child.getTop() < header.getHeight()) {
                    mPinnedTop = child.getTop() - header.getHeight();
                }
                break;
            }
        }
        int left = parent.getPaddingLeft();
        // Drawing offsets by the top padding plus the push-up shift, and the same numbers set
        // mPinnedRect so touches line up with the pixels.
        int top = parent.getPaddingTop() + mPinnedTop;
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
        mPinnedRect.set(left, top, left + header.getWidth(), top + header.getHeight());
        if (mEnableDivider) {
            // The divider is a 1 px line just under the pinned header, spanning its width.
            c.drawRect(left, mPinnedRect.bottom, mPinnedRect.right, mPinnedRect.bottom + 1, mDividerPaint);
        }
    }

    private int findHeaderPosition(RecyclerView.Adapter adapter, int fromPosition) {
        // Walks backward from the first visible position, clamped to the last index. For an empty
        // adapter, or a start of NO_POSITION, the loop never runs and NO_POSITION comes back.
        for (int position = Math.min(fromPosition, adapter.getItemCount() - 1); position >= 0; position--) {
            if (adapter.getItemViewType(position) == mHeaderType) {
                return position;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @SuppressWarnings("unchecked")
    private View getPinnedHeaderView(RecyclerView parent, RecyclerView.Adapter adapter, int headerPosition) {
        if (mPinnedHolder == null) {
            // createViewHolder gives the holder its view type, which the lists' binding switches on
            mPinnedHolder = adapter.createViewHolder(parent, mHeaderType);
        }
        View header = mPinnedHolder.itemView;
        // 每次都重新绑定：分组头的展开状态与数据可能已变
        adapter.onBindViewHolder(mPinnedHolder, headerPosition);
        // Records which group header is pinned, for getPinnedPosition and the click callbacks.
        mPinnedPosition = headerPosition;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        // A fixed positive layout height is measured exactly. Otherwise the height is unspecified,
        // so the header wraps its content. The width always equals the list width inside its
        // horizontal padding.
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        // The header is laid out at 0,0, and onDrawOver places it by translating the canvas.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    private void attach(RecyclerView parent) {
        // Setup runs only when the RecyclerView changes, so repeated onDrawOver calls don't stack
        // more listeners on the same list.
        if (mRecyclerView == parent) {
            return;
        }
        mRecyclerView = parent;
        mPinnedHolder = null;
        final GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                View view = findClickedView(e);
                if (view != null) {
                    // The listener gets the view that was hit, its id (a child from setClickIds or
                    // the whole header), and the position from toCallbackPosition.
                    mHeaderClickListener.onHeaderClick(view, view.getId(), currentPosition());
                }
                // Reports the tap as handled only when a view was hit.
                return view != null;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                View view = findClickedView(e);
                if (view != null) {
                    mHeaderClickListener.onHeaderDoubleClick(view, view.getId(), currentPosition());
                }
                return view != null;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View view = findClickedView(e);
                if (view != null) {
                    mHeaderClickListener.onHeaderLongClick(view, view.getId(), currentPosition());
                }
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Only events inside the pinned header reach the detector here, so taps on normal
                // rows are never turned into header clicks.
                boolean inHeader = isInPinnedHeader(e);
                if (inHeader) {
                    detector.onTouchEvent(e);
                }
                // 点在吸顶头上的事件不再交给下面的条目
                return inHeader && e.getAction() != MotionEvent.ACTION_MOVE;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                // Once onInterceptTouchEvent returns true, the rest of the gesture arrives here,
                // so the detector also sees the UP it needs to confirm a tap.
                detector.onTouchEvent(e);
            }
        });
    }

    private boolean isInPinnedHeader(MotionEvent e) {
        // Misses unless a header is both bound and pinned and the touch point falls inside the
        // rect drawn in the last frame.
        return mPinnedHolder != null && mPinnedPosition != RecyclerView.NO_POSITION
                && mPinnedRect.contains((int) e.getX(), (int) e.getY());
    }

    private int currentPosition() {
        // The adapter position of the pinned header goes through toCallbackPosition before
        // reaching the listener.
        return toCallbackPosition(mRecyclerView.getAdapter(), mPinnedPosition);
    }

    /**
     * 找出点中的 View：setClickIds 中包含点击位置的子 View，否则为整个头；不可点或没有监听时为 null
     */
    private View findClickedView(MotionEvent e) {
        if (mDisableHeaderClick || mHeaderClickListener == null || !isInPinnedHeader(e)) {
            return null;
        }
        View header = mPinnedHolder.itemView;
        // Converts the touch into the header's own coordinates by removing the offset where the
        // header was drawn.
        int x = (int) e.getX() - mPinnedRect.left;
        int y = (int) e.getY() - mPinnedRect.top;
        // Ids are tried in the order given, and the first visible child containing the point wins.
        // Ids not found in the header are skipped.
        for (int id : mClickIds) {
            View child = header.findViewById(id);
            if (child != null && child.getVisibility() == View.VISIBLE && contains(header, child, x, y)) {
                return child;
            }
        }
        return header;
    }

    private static boolean contains(View root, View child, int x, int y) {
        int left = 0;
        int top = 0;
        // Adds each left and top from the child up to the header, which gives the child's offset
        // inside the header. For example, a child at left 10 inside a container at left 20 starts
        // at x 30.
        for (View v = child; v != root && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            left += v.getLeft();
            top += v.getTop();
        }
        return x >= left && x < left + child.getWidth() && y >= top && y < top + child.getHeight();
    }

    /**
     * The self-typed generic lets a subclass's Builder keep its own type through the chained
     * setters, so its create() can return the subclass.
     */
    public static class Builder<B extends Builder<B>> {
        private final int headerType;
        private boolean enableDivider;
        private boolean disableHeaderClick;
        private int[] clickIds;
        private OnHeaderClickListener headerClickListener;

        /**
         * @param headerType 分组头的视图类型
         */
        public Builder(int headerType) {
            this.headerType = headerType;
        }

        /** 吸顶头下沿是否画分隔线 */
        @SuppressWarnings("unchecked")
        public B enableDivider(boolean enableDivider) {
            this.enableDivider = enableDivider;
            return (B) this;
        }

        /** 为 true 时吸顶头不响应点击 */
        @SuppressWarnings("unchecked")
        public B disableHeaderClick(boolean disableHeaderClick) {
            this.disableHeaderClick = disableHeaderClick;
            return (B) this;
        }

        /** 吸顶头里单独响应点击的子 View */
        @SuppressWarnings("unchecked")
        public B setClickIds(int... clickIds) {
            this.clickIds = clickIds;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setHeaderClickListener(OnHeaderClickListener headerClickListener) {
            this.headerClickListener = headerClickListener;
            return (B) this;
        }

        public PinnedHeaderItemDecoration create() {
            // The decoration reads the builder's values once in the constructor, so builder
            // changes made afterward have no effect on it.
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
