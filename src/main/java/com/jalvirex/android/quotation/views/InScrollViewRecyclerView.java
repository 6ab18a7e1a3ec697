/*
 * Vertical list that hands edge drags to an enclosing pull-to-refresh view and can wrap its
 * adapter to show header and footer views. onTouchEvent records where the finger went down and
 * keeps the pull-to-refresh parent from intercepting while the finger is down. It forwards move
 * events to that parent when the list sits at its top or bottom edge, and lets the parent finish
 * the gesture on up or cancel. Header and footer views are collected into two sparse arrays keyed
 * by view type. setAdapter then wraps a RecyclerListAdapter in HeaderAndFooterRecyclerListAdapter,
 * which shares those arrays and orders positions as headers, then real items, then footers.
 */
package com.jalvirex.android.quotation.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.recyclerviewlib.utils.WrapperUtils;

public class InScrollViewRecyclerView extends RecyclerView {

    private SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> mFootViews = new SparseArrayCompat<>();
    /**
     * Header view types are 100000 plus the insertion index and footer types are 200000 plus the
     * index, so the real adapter's view types must differ from these keys or onCreateViewHolder
     * hands back a stored header or footer view instead.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    /**
     * Y of the last ACTION_DOWN; every move is compared against this fixed start point, not
     * against the previous move.
     */
    float getY = 0;

    /**
     * Set once a move has been forwarded to the pull-to-refresh view, so that up or cancel also
     * reaches it and ends that drag.
     */
    boolean isPullToRefresh = false;

    public InScrollViewRecyclerView(Context context) {
        super(context);
    }

    public InScrollViewRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InScrollViewRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private PullToRefreshBase pullToRefreshBase;


    /**
     * Only this constructor sets pullToRefreshBase; with the others it stays null and onTouchEvent
     * does nothing beyond normal scrolling.
     */
    public InScrollViewRecyclerView(Context context, PullToRefreshBase pullToRefreshBase) {
        this(context);
        this.pullToRefreshBase = pullToRefreshBase;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getY = ev.getY();
                if (pullToRefreshBase != null) {
                    // Stops the pull-to-refresh parent from intercepting this gesture, so the list
                    // receives the following moves and decides itself what to forward.
                    pullToRefreshBase.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pullToRefreshBase != null) {
                    if (isPullToRefresh) {
                        // setIsHandledTouchEvent(true) is called before forwarding the up event so
                        // the pull-to-refresh view finishes the drag it was given; the flag is
                        // then cleared for the next gesture.
                        pullToRefreshBase.setIsHandledTouchEvent(true);
                        pullToRefreshBase.onTouchEvent(ev);
                        isPullToRefresh = false;
                    }
                    // Interception is handed back after every up, whether or not a pull was in
                    // progress.
                    pullToRefreshBase.requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (pullToRefreshBase != null) {
                    if (isPullToRefresh) {
                        pullToRefreshBase.setIsHandledTouchEvent(true);
                        pullToRefreshBase.onTouchEvent(ev);
                        isPullToRefresh = false;
                    }
                    // Same hand-off as ACTION_UP, so a cancelled gesture also ends any pull in
                    // progress.
                    pullToRefreshBase.requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getY();
                if (!canScrollVertically(-1)) {//表示recyclerview是否在顶部,如果返回值为false,表示在顶部,为true则表示已经下滑
                    // Only a downward drag of more than 20 pixels from the down point is
                    // forwarded: down at y=300 and a move at y=330 gives 30 and starts the pull,
                    // while y=315 gives 15 and only scrolls the list.
                    if (!(moveY - getY < 10)) {
                        if (moveY - getY > 20) {//下拉刷新
                            if (pullToRefreshBase != null) {
                                isPullToRefresh = true;
                                pullToRefreshBase.onTouchEvent(ev);
                            }
                        }
                    }
                    //如果滑动到最底部，并上拉加载更多
                } else if (!canScrollVertically(1)) {//表示recyclerview是否在底部,如果返回值为false,表示在底部,为true则表示还可上滑
                    // At the bottom edge any move less than 10 from the down point is forwarded,
                    // which includes every upward drag; down at 300 and a move at 250 gives -50.
                    if (moveY - getY < 10) {
                        if (pullToRefreshBase != null) {
                            isPullToRefresh = true;
                            pullToRefreshBase.onTouchEvent(ev);
                        }
                    } else if (moveY - getY > 20) {
                    }
                }
                break;
            default:
                break;
        }
        // The event always goes on to normal RecyclerView handling as well, so the list still
        // scrolls while the parent receives forwarded moves.
        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Wrapping needs at least one header or footer already added and a RecyclerListAdapter;
        // otherwise the adapter is set unchanged, so the first header or footer must be added
        // before this call for any of them to appear.
        Adapter mMyAdapter = adapter;

        if (mHeaderViews.size() > 0 || mFootViews.size() > 0) {
            if (adapter instanceof RecyclerListAdapter) {
                mMyAdapter = new HeaderAndFooterRecyclerListAdapter(((RecyclerListAdapter) adapter).getContainer(), mHeaderViews, mFootViews, (RecyclerListAdapter) adapter);
            }
        }

        super.setAdapter(mMyAdapter);
    }

    public void addHeaderView(View view) {
        // The key is the current count plus the base, so the first header gets 100000 and the
        // second 100001, and keys keep insertion order.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    public void addFootView(View view) {
        mFootViews.put(mFootViews.size() + BASE_ITEM_TYPE_FOOTER, view);
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }


    /**
     * Positions 0 to headers-1 are headers, then the inner adapter's items, then footers; with 2
     * headers, 5 items and 1 footer the count is 8, position 3 maps to inner item 1 and position 7
     * to the first footer.
     */
    public static class HeaderAndFooterRecyclerListAdapter extends RecyclerListAdapter {

        private SparseArrayCompat<View> mHeaderViews;
        private SparseArrayCompat<View> mFootViews;
        private RecyclerListAdapter recyclerListAdapter;

        public HeaderAndFooterRecyclerListAdapter(RecyclerGeneralContainer container, SparseArrayCompat<View> mHeaderViews, SparseArrayCompat<View> mFootViews, RecyclerListAdapter recyclerListAdapter) {
            super(container);
            this.mHeaderViews = mHeaderViews;
            this.mFootViews = mFootViews;
            this.recyclerListAdapter = recyclerListAdapter;
        }

        @Override
        public RecyclerGeneralHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Header and footer view types map straight to their stored views, each put in a bare
            // holder; any other type is created by the inner adapter.
            if (mHeaderViews != null && mHeaderViews.get(viewType) != null) {
                return new RecyclerGeneralHolder(mHeaderViews.get(viewType));
            } else if (mFootViews != null && mFootViews.get(viewType) != null) {
                return new RecyclerGeneralHolder(mFootViews.get(viewType));
            } else {
                if (recyclerListAdapter == null)
                    return null;
                return recyclerListAdapter.onCreateViewHolder(parent, viewType);
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeaderViewPos(position)) {
                return mHeaderViews.keyAt(position);
            } else if (isFooterViewPos(position)) {
                // The footer index is the position minus the header and real item counts; with 2
                // headers and 5 items, position 7 gives index 0.
                return mFootViews.keyAt(position - getHeadersCount() - getRealItemCount());
            } else {
                if (recyclerListAdapter == null)
                    return 0;

                // The inner adapter is asked with the position shifted back by the header count.
                return recyclerListAdapter.getItemViewType(position - getHeadersCount());
            }
        }

        private int getRealItemCount() {
            return recyclerListAdapter == null ? 0 : recyclerListAdapter.getItemCount();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerGeneralHolder holder, @SuppressLint("RecyclerView") int position) {
            // Header and footer holders show fixed views, so nothing is bound for them.
            if (isHeaderViewPos(position)) {
                return;
            } else if (isFooterViewPos(position)) {
                return;
            } else if (recyclerListAdapter != null) {
                recyclerListAdapter.onBindViewHolder(holder, position - getHeadersCount());
            }
        }

        @Override
        public int getItemCount() {
            return getHeadersCount() + getFootersCount() + getRealItemCount();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            if (recyclerListAdapter != null) {
                // The lookup gives headers and footers the layout manager's full span count and
                // leaves other items to the previous lookup, or a span of 1 when there was none;
                // it calls this wrapper's getItemViewType, so positions are wrapper positions.
                WrapperUtils.onAttachedToRecyclerView(recyclerListAdapter, recyclerView, (layoutManager, oldLookup, position) -> {
                    int viewType = getItemViewType(position);
                    if (mHeaderViews.get(viewType) != null) {
                        return layoutManager.getSpanCount();
                    } else if (mFootViews.get(viewType) != null) {
                        return layoutManager.getSpanCount();
                    }
                    if (oldLookup != null) {
                        return oldLookup.getSpanSize(position);
                    }
                    return 1;
                });
            }
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            if (recyclerListAdapter != null) {
                recyclerListAdapter.onViewAttachedToWindow(holder);
            }
            // Layout position is a wrapper position, so the header and footer checks apply to it
            // directly.
            int position = holder.getLayoutPosition();
            if (isHeaderViewPos(position) || isFooterViewPos(position)) {
                WrapperUtils.setFullSpan(holder);
            }
        }

        private boolean isHeaderViewPos(int position) {
            return position < getHeadersCount();
        }

        private boolean isFooterViewPos(int position) {
            // The header test runs first in every caller, so only the lower bound is checked here.
            return position >= getHeadersCount() + getRealItemCount();
        }

        private int getHeadersCount() {
            return mHeaderViews == null ? 0 : mHeaderViews.size();
        }

        private int getFootersCount() {
            return mFootViews == null ? 0 : mFootViews.size();
        }
    }

}
