/*
 * An adapter that picks a layout per row from the row's own type. Each row's view type comes from
 * MultiItemEntity.getItemType. onCreateDefViewHolder looks that type up in the layouts map, which
 * subclasses fill by calling addItemType before any holder is created.
 */
package com.jalvirex.android.quotation.views.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.jalvirex.android.quotation.views.adapter.entity.MultiItemEntity;

import java.util.List;

/**
 * 多种条目类型的适配器：每个条目的类型由 MultiItemEntity.getItemType 给出，
 * 每种类型的布局用 addItemType 登记
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * This type is used whenever getItem returns null, which happens for any position outside the
     * data.
     */
    private static final int DEFAULT_VIEW_TYPE = -0xff;
    private static final int TYPE_NOT_FOUND = -404;
    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(@Nullable List<T> data, @Nullable Context context) {
        super(data, context);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item != null ? item.getItemType() : DEFAULT_VIEW_TYPE;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    private int getLayoutId(int viewType) {
        // Returns -404 when no layout was registered for the type, and that value is passed on as
        // the layout id unchanged.
        return layouts == null ? TYPE_NOT_FOUND : layouts.get(viewType, TYPE_NOT_FOUND);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            // The map is created lazily, so it stays null until the first registration.
            layouts = new SparseIntArray();
        }
        // Registering the same type again overwrites its earlier layout.
        layouts.put(type, layoutResId);
    }

    /**
     * 没有数据（条目为空）时所用的布局
     */
    protected void setDefaultViewTypeLayout(@LayoutRes int layoutResId) {
        addItemType(DEFAULT_VIEW_TYPE, layoutResId);
    }
}
