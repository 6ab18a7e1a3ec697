/*
 * Wraps a MultiItemTypeAdapter with fixed header views before its items and footer views after
 * them. Adapter positions fall into three ranges: positions 0 to headerCount−1 are headers; the
 * next innerCount positions are inner items, at position minus headerCount; all later positions
 * are footers. Each header or footer gets its own view type from its insertion order, and
 * onCreateViewHolder looks the view up by that type. Headers and footers are never bound, and in a
 * grid they take the full span count.
 */
package com.jalvirex.invest_base.ui.recyclerview.wrapper;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.invest_base.ui.recyclerview.MultiItemTypeAdapter;
import com.jalvirex.invest_base.ui.recyclerview.base.ViewHolder;
import com.jalvirex.android.recyclerviewlib.utils.WrapperUtils;

/**
 * RecyclerView 装饰者类：同时拥有 Header 和 Footer
 */
public class HeaderAndFooterWrapper<T> extends MultiItemTypeAdapter<T> {
    /**
     * These are base view types. The n-th header added, counting from 0, gets 0x1111 + n, and the
     * n-th footer gets 0x2222 + n. For example, the third header gets 0x1113.
     */
    private static final int ITEM_TYPE_HEADER = 0x1111;
    private static final int ITEM_TYPE_FOOTER = 0x2222;

    /**
     * 头视图布局，只能存放对应的位置的布局文件，不用区分多种布局
     */
    private SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();

    /**
     * 尾视图布局，只能存放对应的位置的布局文件，不用区分多种布局
     */
    private SparseArrayCompat<View> mFooterViews = new SparseArrayCompat<>();

    /**
     * 要被装饰的 Adapter
     */
    private final MultiItemTypeAdapter<T> mInnerAdapter;

    public HeaderAndFooterWrapper(Context context, MultiItemTypeAdapter<T> adapter) {
        super(context);
        this.mInnerAdapter = adapter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer types are keys in these arrays, so a type found in neither array is
        // handed to the inner adapter.
        if (mHeaderViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(mHeaderViews.get(viewType));
        } else if (mFooterViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(mFooterViews.get(viewType));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // SparseArrayCompat keeps its keys sorted, and keys are added in increasing order. So
            // the array index equals the header's position.
            return mHeaderViews.keyAt(position);
        } else if (isFooterViewPos(position)) {
            // Example: with 2 headers and 5 items, the first footer is at position 7, and 7 − 2 −
            // 5 gives index 0.
            return mFooterViews.keyAt(position - getHeaderCount() - getInnerItemCount());
        }

        // Inner positions are shifted by the header count. For example, position 3 with 2 headers
        // asks the inner adapter about its item 1.
        return mInnerAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Headers and footers are views that were already built, so there is nothing to bind.
        if (isHeaderViewPos(position)) {
            return;
        }

        if (isFooterViewPos(position)) {
            return;
        }

        mInnerAdapter.onBindViewHolder(holder, position - getHeaderCount());
    }

    @Override
    public int getItemCount() {
        // Footers start right after the last inner item, so they move whenever the inner adapter's
        // count changes.
        return getHeaderCount() + getInnerItemCount() + getFooterCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager
                    .SpanSizeLookup oldLookup, int position) {
                // The full-row decision uses the view type, the same way onCreateViewHolder tells
                // headers and footers apart from inner items.
                int viewType = getItemViewType(position);
                if (mHeaderViews.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                } else if (mFooterViews.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                }
                if (oldLookup != null) {
                    return oldLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        mInnerAdapter.onViewAttachedToWindow(holder);
        // Here the holder's layout position decides whether it is a header or footer row; its view
        // type is not used.
        int pos = holder.getLayoutPosition();
        if (isHeaderViewPos(pos) || isFooterViewPos(pos)) {
            WrapperUtils.setFullSpan(holder);
        }
    }

    public void addHeaderView(View view) {
        // Using the current size as the offset gives each new view the next type in sequence. This
        // keeps keys in insertion order, which getItemViewType relies on.
        mHeaderViews.put(mHeaderViews.size() + ITEM_TYPE_HEADER, view);
    }

    public void addFooterView(View view) {
        mFooterViews.put(mFooterViews.size() + ITEM_TYPE_FOOTER, view);
    }

    /**
     * 判断是不是 Header View 的 Position
     *
     * @param position 要在 Adapter 中的位置
     * @return true：是 head view position
     */
    private boolean isHeaderViewPos(int position) {
        return position < getHeaderCount();
    }

    /**
     * 判斷是不是 Footer View 的 Position
     *
     * @param position 要在 Adapter 中的位置
     * @return true：是 footer view position
     */
    private boolean isFooterViewPos(int position) {
        // With 2 headers and 5 items, positions 7 and above count as footers. Positions from
        // getItemCount onward are not passed by the RecyclerView.
        return position >= getHeaderCount() + getInnerItemCount();
    }

    public int getHeaderCount() {
        return mHeaderViews.size();
    }

    public int getFooterCount() {
        return mFooterViews.size();
    }

    private int getInnerItemCount() {
        return mInnerAdapter.getItemCount();
    }

}
