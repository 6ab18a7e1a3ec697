/*
 * Wraps another MultiItemTypeAdapter so that, when it has no items and an empty view or layout has
 * been set, the list shows exactly one placeholder item. isEmpty is checked again on every call,
 * so item count, view type, holder creation and binding all switch together as soon as the inner
 * adapter's count changes. When the list is not empty, each call is passed straight to the inner
 * adapter.
 */
package com.jalvirex.invest_base.ui.recyclerview.wrapper;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.invest_base.ui.recyclerview.MultiItemTypeAdapter;
import com.jalvirex.invest_base.ui.recyclerview.base.ViewHolder;
import com.jalvirex.android.recyclerviewlib.utils.WrapperUtils;

/**
 * 数据源为空时，使用的装饰者
 */
public class EmptyWrapper<T> extends MultiItemTypeAdapter<T> {

    /**
     * This is the only view type reported while the list is empty.
     */
    public static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    /**
     * 要装饰的 Adapter
     */
    private final MultiItemTypeAdapter<T> innerAdapter;
    /**
     * 展示的 View
     */
    private View mEmptyView;

    /**
     * 展示的布局 id
     */
    private int mEmptyLayoutId;

    public EmptyWrapper(Context context, MultiItemTypeAdapter<T> innerAdapter) {
        super(context);
        this.innerAdapter = innerAdapter;
    }

    private boolean isEmpty() {
        // Both conditions are needed: when no placeholder has been set, an empty inner adapter
        // simply shows zero rows.
        return (mEmptyView != null || mEmptyLayoutId != 0) && innerAdapter.getItemCount() == 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A View given to setEmptyView(View) takes priority over a layout id. When only the id is
        // set, the layout is inflated into parent.
        return isEmpty() ? mEmptyView != null ? ViewHolder.createViewHolder
                (mEmptyView) : ViewHolder.createViewHolder(parent, mEmptyLayoutId) :
                innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The placeholder has no data behind it, so binding is skipped while the list is empty.
        if (!isEmpty()) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return isEmpty() ? 1 : innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty() ? ITEM_TYPE_EMPTY : innerAdapter.getItemViewType(position);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // The inner adapter is notified first. The placeholder is then stretched across all spans
        // when the list is empty.
        innerAdapter.onViewAttachedToWindow(holder);
        if (isEmpty()) {
            WrapperUtils.setFullSpan(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        WrapperUtils.onAttachedToRecyclerView(innerAdapter, recyclerView, new WrapperUtils
                .SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager
                    .SpanSizeLookup oldLookup, int position) {
                // While empty, the single placeholder spans every column of a grid. Otherwise the
                // previous lookup's span is used, or 1 when there was no previous lookup.
                return isEmpty() ? layoutManager.getSpanCount() :
                        (oldLookup != null ? oldLookup.getSpanSize(position) : 1);
            }
        });
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
    }

    public void setEmptyView(int layoutId) {
        mEmptyLayoutId = layoutId;
    }

}
