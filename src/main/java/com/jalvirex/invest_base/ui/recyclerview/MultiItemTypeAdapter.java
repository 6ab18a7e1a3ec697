/*
 * Adapts a list to a RecyclerView, with each layout handled by an ItemViewDelegate registered
 * under an int viewType. getItemViewType asks the delegates in ascending key order and returns the
 * first key whose delegate accepts the item. onCreateViewHolder inflates that delegate's layout,
 * and onBindViewHolder lets the same delegate fill the row. Every delegate must be registered
 * before the first item is shown.
 */
package com.jalvirex.invest_base.ui.recyclerview;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jalvirex.invest_base.ui.recyclerview.base.ItemViewDelegate;
import com.jalvirex.invest_base.ui.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 多种布局的 RecyclerView 适配器：每种布局由一个 ItemViewDelegate 负责，viewType 为其注册键。
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    /**
     * SparseArrayCompat keeps its keys sorted, so valueAt and keyAt walk the delegates in
     * ascending viewType order.
     */
    private final SparseArrayCompat<ItemViewDelegate<T>> mDelegates = new SparseArrayCompat<>();

    public MultiItemTypeAdapter(Context context) {
        // The no-data constructor starts with an empty, mutable ArrayList.
        this(context, new ArrayList<T>());
    }

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        // The first matching delegate wins. For example, if the delegates under keys 0 and 1 both
        // accept an item, the item gets viewType 0.
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.valueAt(i).isForViewType(item, position)) {
                return mDelegates.keyAt(i);
            }
        }
        // An item that no delegate accepts fails here, during layout, instead of showing a blank
        // row.
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType given here is always a key that getItemViewType returned, so the lookup
        // finds a registered delegate.
        return ViewHolder.createViewHolder(parent, mDelegates.get(viewType).getItemViewLayoutId());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The type is worked out again here, so the delegate that binds the row is the same one
        // that created it.
        mDelegates.get(getItemViewType(position)).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 items, so RecyclerView never asks for a position in that case.
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDataList() {
        return mDatas;
    }

    /**
     * This only swaps the list. The caller must call a notify method for the RecyclerView to
     * redraw.
     */
    public void setDataList(List<T> datas) {
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        // The automatic key is the current delegate count. For example, after keys 0 and 1 the
        // next key is 2. If key 2 was already taken explicitly, with only two delegates
        // registered, this call throws.
        return addItemViewDelegate(mDelegates.size(), delegate);
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(int viewType, ItemViewDelegate<T> delegate) {
        // Registering a viewType twice is rejected, so an existing delegate is never silently
        // replaced.
        if (mDelegates.get(viewType) != null) {
            throw new IllegalArgumentException("An ItemViewDelegate is already registered for the viewType = " + viewType);
        }
        mDelegates.put(viewType, delegate);
        return this;
    }
}
