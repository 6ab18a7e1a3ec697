/*
 * Generic BaseAdapter for lists that use one row layout. getView inflates a row only when no
 * recycled view is offered, attaches a ViewHolder to it as the tag, and then asks the subclass to
 * fill the row through setViewContent. setLists swaps the backing list, treating null as empty. It
 * returns the adapter so the caller can chain notifyDataSetChanged, which the caller must still
 * call.
 */
package com.jalvirex.android.trade_bz.gz;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一行布局的列表适配器：子类在 setViewContent 里用 ViewHolder.setText 填一行
 */
public abstract class AbsAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private final int mLayoutId;
    /**
     * Never null: it starts empty and setLists replaces null with a new empty list, so getCount
     * can always call size().
     */
    private List<T> mLists = new ArrayList<T>();

    public AbsAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    /**
     * @return 本适配器，便于接着调用 notifyDataSetChanged
     */
    public AbsAdapter<T> setLists(List<T> lists) {
        mLists = lists == null ? new ArrayList<T>() : lists;
        return this;
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public T getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled convertView already carries its holder in the tag, so view lookups cached by
        // an earlier bind are reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setViewContent(holder, getItem(position));
        return convertView;
    }

    protected abstract void setViewContent(ViewHolder holder, T data);

    public static class ViewHolder {
        private final View mConvertView;
        private final SparseArray<View> mViews = new SparseArray<View>();

        ViewHolder(View convertView) {
            mConvertView = convertView;
        }

        /**
         * Looks each id up once and caches the result in mViews. The cast to V is unchecked, so a
         * view of the wrong type fails at the caller's assignment; setText, for example, needs a
         * TextView there.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = mConvertView.findViewById(id);
                mViews.put(id, view);
            }
            return (V) view;
        }

        /**
         * Does nothing when the row has no view with this id. It returns the holder so that calls
         * can be chained.
         */
        public ViewHolder setText(int id, CharSequence text) {
            TextView textView = getView(id);
            if (textView != null) {
                textView.setText(text);
            }
            return this;
        }
    }
}
