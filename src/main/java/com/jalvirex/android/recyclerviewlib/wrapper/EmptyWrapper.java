/*
 * Shows a single empty-state row whenever the wrapped adapter has no items and an empty view or
 * layout has been set. Every other case is deferred to StateWrapper.
 */
package com.jalvirex.android.recyclerviewlib.wrapper;

import android.content.Context;
import android.view.View;

import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;

/**
 * 数据源为空时显示空视图的装饰者。
 */
public class EmptyWrapper<T> extends StateWrapper<T> {

    /**
     * Kept distinct from the error and loading types (MAX_VALUE - 2 and - 3), so nested wrappers'
     * placeholder rows never share a view type.
     */
    public static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    public EmptyWrapper(Context context, MultiItemTypeAdapter<T> innerAdapter) {
        super(context, innerAdapter);
    }

    @Override
    protected boolean inState() {
        // Evaluated on each call, so the state follows the inner data with no flag to keep in
        // sync.
        return mInnerAdapter.getItemCount() == 0;
    }

    @Override
    protected int stateViewType() {
        return ITEM_TYPE_EMPTY;
    }

    public void setEmptyView(View view) {
        setStateView(view);
    }

    public void setEmptyView(int layoutId) {
        setStateLayout(layoutId);
    }
}
