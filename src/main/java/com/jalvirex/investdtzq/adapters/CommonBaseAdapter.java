/*
 * Backs a ListView-style widget with one list and one row layout. getView gets a holder for the
 * row, passes it and the item to the subclass's setViewContent, and returns the holder's view.
 * Setting a list also reports whether it is empty through setNoMessage.
 */
package com.jalvirex.investdtzq.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器：一种条目布局，子类在 setViewContent 中给条目设置内容
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;

    protected List<T> mLists;

    /**
     * The layout id is fixed at construction and used for every row.
     */
    private int mLayoutId;

    public CommonBaseAdapter(Context context, @LayoutRes int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    /**
     * 将集合复制给adapter
     */
    public CommonBaseAdapter<T> setLists(List<T> lists) {
        this.mLists = lists;
        // This runs on every setLists call and receives true for a null list or an empty list.
        // This method does not call notifyDataSetChanged.
        setNoMessage(lists == null || lists.isEmpty());
        return this;
    }

    /**
     * 列表是否为空，子类可据此显示无数据提示
     */
    protected void setNoMessage(boolean noMessage) {
    }

    public List<T> getmLists() {
        return mLists;
    }

    @Override
    public int getCount() {
        // A null list counts as 0 rows, so getItem is only asked for positions inside the list.
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public T getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the row position, so ids are not stable when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is passed in so that a recycled row can be reused. The view returned below
        // is the one the list displays.
        ViewHolder holder = ViewHolder.getViewHolder(mContext, position, convertView, parent, mLayoutId);
        setViewContent(holder, getItem(position));
        return holder.getConvertView();
    }

    protected abstract void setViewContent(ViewHolder viewHolder, T bean);
}
