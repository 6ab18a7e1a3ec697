/*
 * Base list adapter for a single row layout. It holds the data list and inflates or reuses row
 * views. A per-row ViewHolder caches child views looked up by id. Subclasses give the layout id in
 * the constructor and fill one row in onFillComponentData. Callers replace the data with
 * setListData and must then call notifyDataSetChanged themselves, because setListData does not
 * notify.
 */
package com.jalvirex.android.trade_bz.a_stock.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一行布局的列表适配器：子类在 onFillComponentData 里按控件id填一行
 */
public abstract class AbsBaseAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final int mLayoutId;
    /**
     * Never null: setListData swaps in an empty list for null.
     */
    private ArrayList<T> mListData = new ArrayList<T>();
    /**
     * false by default, so every row is inflated fresh and convertView is ignored.
     */
    private boolean mIsReuseView;

    public AbsBaseAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    /**
     * A null argument gives an empty list. An ArrayList is kept by reference, so later changes the
     * caller makes show up after a notify. Any other List is copied.
     */
    public void setListData(List<T> listData) {
        if (listData == null) {
            mListData = new ArrayList<T>();
        } else if (listData instanceof ArrayList) {
            mListData = (ArrayList<T>) listData;
        } else {
            mListData = new ArrayList<T>(listData);
        }
    }

    /**
     * @param reuseView true 时复用 convertView，默认每行重新加载布局
     */
    public void setIsReuseView(boolean reuseView) {
        mIsReuseView = reuseView;
    }

    protected Context getContext() {
        return mContext;
    }

    /**
     * Returns the live list, not a copy; changes to it need notifyDataSetChanged to appear.
     */
    public ArrayList<T> getListData() {
        return mListData;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public T getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when the data is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With reuse off, convertView is discarded and a new row and holder are made on every
        // call.
        if (convertView == null || !mIsReuseView) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Reused rows always carry a holder, because every inflated row gets one as its tag
            // above.
            holder = (ViewHolder) convertView.getTag();
        }
        // Position must be within 0..getCount()-1, since getItem indexes the list directly.
        onFillComponentData(holder, getItem(position));
        return convertView;
    }

    protected abstract void onFillComponentData(ViewHolder holder, T data);

    /**
     * Caches child views of one row by id, so findViewById runs once per id for each row view.
     */
    public static class ViewHolder {
        private final View mConvertView;
        private final SparseArray<View> mViews = new SparseArray<View>();

        ViewHolder(View convertView) {
            mConvertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getComponentById(int id) {
            View view = mViews.get(id);
            // An id missing from the layout stores null, so that id is looked up again on every
            // call and still yields null.
            if (view == null) {
                view = mConvertView.findViewById(id);
                mViews.put(id, view);
            }
            // The cast is unchecked; asking for the wrong view type fails with ClassCastException
            // at the caller's assignment.
            return (V) view;
        }

        public View getConvertView() {
            return mConvertView;
        }
    }
}
