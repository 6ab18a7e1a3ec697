/*
 * A ListView that wraps the caller's adapter so that one row at a time can show an expandable
 * area, opened and closed by a toggle view in that row, and so that registered action buttons in
 * each row report clicks with the row view and position. The shared state is mExpandedPosition:
 * the wrapper's getView reads it to set visibility, and a toggle click rewrites it and asks for a
 * redraw, so the visible rows pass through getView again. setItemActionListener may be called
 * before or after setAdapter, since the button ids are read on each getView.
 */
package com.jalvirex.android.trade_bz.views.slideexpandlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可展开行的列表：点击行内 toggle 视图展开/收起该行的 expandable 视图（同一时间只展开一行），
 * 展开区里用 setItemActionListener 登记的按钮点击交给 OnActionClickListener
 */
public class ActionSlideExpandableListView extends ListView {

    public interface OnActionClickListener {
        void onClick(View itemView, View clickedView, int position);
    }

    private OnActionClickListener mActionListener;
    /**
     * Ids of views inside each row whose clicks go to mActionListener; null means no buttons are
     * wired.
     */
    private int[] mButtonIds;
    /**
     * List position of the one expanded row, or -1 when all rows are collapsed.
     */
    private int mExpandedPosition = -1;

    public ActionSlideExpandableListView(Context context) {
        super(context);
    }

    public ActionSlideExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemActionListener(OnActionClickListener listener, int... buttonIds) {
        mActionListener = listener;
        mButtonIds = buttonIds;
    }

    /**
     * Any previous expansion is cleared, then the adapter is wrapped, so the list holds the
     * wrapper rather than the adapter passed in.
     */
    public void setAdapter(ListAdapter adapter, ListView listView, int toggleId, int expandableId) {
        mExpandedPosition = -1;
        super.setAdapter(new ExpandAdapter(adapter, toggleId, expandableId));
    }

    /**
     * Delegates every ListAdapter method to the wrapped adapter and adds work only in getView, so
     * counts, ids and view types are those of the wrapped adapter.
     */
    private class ExpandAdapter implements ListAdapter {
        private final ListAdapter mWrapped;
        private final int mToggleId;
        private final int mExpandableId;

        ExpandAdapter(ListAdapter wrapped, int toggleId, int expandableId) {
            mWrapped = wrapped;
            mToggleId = toggleId;
            mExpandableId = expandableId;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so visibility and listeners are set again on every call;
            // otherwise a reused row would keep another position's expanded state or report the
            // wrong position.
            final View itemView = mWrapped.getView(position, convertView, parent);
            final View expandable = itemView.findViewById(mExpandableId);
            View toggle = itemView.findViewById(mToggleId);
            if (expandable != null) {
                // Rows whose layout has no expandable view are left as they are.
                expandable.setVisibility(position == mExpandedPosition ? View.VISIBLE : View.GONE);
            }
            if (toggle != null) {
                toggle.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the open row's toggle collapses it to -1; tapping another row's
                        // toggle moves the expansion there, so with row 2 open a toggle on row 5
                        // sets 5 and row 2 closes on redraw.
                        mExpandedPosition = mExpandedPosition == position ? -1 : position;
                        notifyWrappedChanged();
                    }
                });
            }
            if (mButtonIds != null) {
                // Ids not found in a row are skipped, so rows of different layouts can share one
                // id list.
                for (int id : mButtonIds) {
                    View button = itemView.findViewById(id);
                    if (button != null) {
                        button.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mActionListener != null) {
                                    // Passes the row view, the clicked button and the position
                                    // this row was last bound to.
                                    mActionListener.onClick(itemView, v, position);
                                }
                            }
                        });
                    }
                }
            }
            return itemView;
        }

        private void notifyWrappedChanged() {
            // A BaseAdapter's notifyDataSetChanged reaches the list through the observers
            // registered on it; any other adapter falls back to invalidateViews, which rebuilds
            // and redraws the visible rows.
            if (mWrapped instanceof android.widget.BaseAdapter) {
                ((android.widget.BaseAdapter) mWrapped).notifyDataSetChanged();
            } else {
                invalidateViews();
            }
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mWrapped.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mWrapped.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go onto the wrapped adapter, so its own change notices reach the list
            // directly.
            mWrapped.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mWrapped.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mWrapped.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mWrapped.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mWrapped.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mWrapped.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mWrapped.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mWrapped.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mWrapped.isEmpty();
        }
    }
}
