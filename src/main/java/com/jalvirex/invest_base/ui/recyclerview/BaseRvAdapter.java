/*
 * Turns MultiItemTypeAdapter into a single-layout adapter. It registers one delegate that accepts
 * every item and forwards binding to the subclass's convert.
 */
package com.jalvirex.invest_base.ui.recyclerview;

import android.content.Context;

import com.jalvirex.invest_base.ui.recyclerview.base.ItemViewDelegate;
import com.jalvirex.invest_base.ui.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 单一布局的适配器：子类给出布局 id 并实现 convert。
 */
public abstract class BaseRvAdapter<T> extends MultiItemTypeAdapter<T> {

    public BaseRvAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        // At construction the registry is empty, so this delegate gets viewType 0, the delegate
        // count before it is added.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Always returns true. getItemViewType checks delegates in ascending key order, so
                // any item resolves to key 0 even if more delegates are added later.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                // The subclass's convert does the actual binding for each row.
                BaseRvAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
