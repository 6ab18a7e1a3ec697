/*
 * Registry that maps viewType keys to ItemViewDelegates. Delegates are added under an explicit or
 * auto-assigned key, and getItemViewType finds the key for an item. getItemViewDelegate returns
 * the delegate used to create views, and convert binds an item through a matching delegate.
 */
package com.jalvirex.android.recyclerviewlib.base;

import android.support.v4.util.SparseArrayCompat;

/**
 * 按 viewType 保存 ItemViewDelegate，为每个 item 找出其布局类型。
 */
public class ItemViewDelegateManager<T> {

    private final SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    /** 以当前数量作为 viewType 加入 */
    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        // Starts at the count and skips keys already taken; with only key 1 registered, the count
        // 1 is taken, so the new delegate gets 2.
        int viewType = delegates.size();
        while (delegates.get(viewType) != null) {
            viewType++;
        }
        return addDelegate(viewType, delegate);
    }

    public ItemViewDelegateManager<T> addDelegate(int viewType, ItemViewDelegate<T> delegate) {
        // A duplicate key is rejected, not replaced.
        if (delegates.get(viewType) != null) {
            throw new IllegalArgumentException("An ItemViewDelegate is already registered for the viewType = "
                    + viewType + ". Already registered ItemViewDelegate is " + delegates.get(viewType));
        }
        delegates.put(viewType, delegate);
        return this;
    }

    /** 第一个 isForViewType 为 true 的 delegate 的 viewType */
    public int getItemViewType(T item, int position) {
        // Scans from the highest key down, since SparseArrayCompat keeps keys sorted, so the match
        // with the largest viewType wins; no match throws.
        for (int i = delegates.size() - 1; i >= 0; i--) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public void convert(ViewHolder holder, T item, int position) {
        // Scans keys in ascending order and binds with the first delegate that accepts the item.
        for (int i = 0; i < delegates.size(); i++) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                delegate.convert(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        // An unregistered viewType yields null.
        return delegates.get(viewType);
    }
}
