/*
 * Single-layout adapter. The constructor registers one delegate that accepts every item, inflates
 * the given layout id and forwards binding to the subclass's convert.
 */
package com.jalvirex.android.recyclerviewlib;

import android.content.Context;
import android.view.View;

import com.jalvirex.android.recyclerviewlib.base.ItemViewDelegate;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的适配器：子类给出布局 id 并实现 convert。
 */
public abstract class BaseRvAdapter<T> extends MultiItemTypeAdapter<T> {

    protected int mLayoutId;

    public BaseRvAdapter(Context context, int layoutId) {
        // Starts with an empty mutable list.
        this(context, layoutId, new ArrayList<T>());
    }

    public BaseRvAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
        // Registered first into an empty manager, this delegate gets viewType 0.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public View getItemViewLayout() {
                // Null makes the base adapter inflate getItemViewLayoutId instead.
                return null;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Matches every item, so each row uses this layout.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                BaseRvAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
