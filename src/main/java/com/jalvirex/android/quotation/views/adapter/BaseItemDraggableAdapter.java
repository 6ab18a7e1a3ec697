/*
 * An adapter that reorders its rows by drag. Drag only works after enableDragItem supplies an
 * ItemTouchHelper. A long press on a bound row starts the drag, and the drag callbacks call
 * onItemDragStart, then onItemDragMoving for each row the dragged item passes, then onItemDragEnd.
 * onItemDragMoving shifts the dragged item through mData one step at a time and tells RecyclerView
 * about the move. Each stage is forwarded to the optional OnItemDragListener, but only while
 * dragging is enabled.
 */
package com.jalvirex.android.quotation.views.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.jalvirex.android.quotation.views.adapter.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

/**
 * 可拖动排序的适配器：ItemTouchHelper 通过 {@link com.jalvirex.android.quotation.views.adapter.callback.ItemDragAndSwipeCallback}
 * 报告拖动的开始、移动和结束，这里据此交换 mData 中的条目并通知 OnItemDragListener
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    protected ItemTouchHelper mItemTouchHelper;
    protected boolean itemDragEnabled = false;
    protected boolean mDragOnLongPress = true;
    protected OnItemDragListener<T> mOnItemDragListener;

    public BaseItemDraggableAdapter(int layoutResId, @Nullable List<T> data, @Nullable Context context) {
        super(layoutResId, data, context);
    }

    public BaseItemDraggableAdapter(int layoutResId, @Nullable Context context) {
        super(layoutResId, context);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        super.onBindViewHolder(holder, position);
        // This check runs on every bind, so enabling or disabling drag takes effect as rows
        // rebind. When it passes, it replaces any long-press listener set when the holder was
        // created, so a long press starts a drag instead of reaching the item long-click listener.
        if (mItemTouchHelper != null && itemDragEnabled && mDragOnLongPress) {
            holder.itemView.setOnLongClickListener(v -> {
                mItemTouchHelper.startDrag(holder);
                return true;
            });
        }
    }

    /**
     * 打开拖动排序
     */
    public void enableDragItem(ItemTouchHelper itemTouchHelper) {
        itemDragEnabled = true;
        mItemTouchHelper = itemTouchHelper;
    }

    public void disableDragItem() {
        itemDragEnabled = false;
        // Dropping the helper also stops bind from installing new long-press drag listeners.
        // Listeners already installed on bound rows stay until those rows rebind.
        mItemTouchHelper = null;
    }

    public boolean isItemDraggable() {
        return itemDragEnabled;
    }

    /**
     * 是否长按即开始拖动；为 false 时只能由代码调用 startDrag
     */
    public void setToggleDragOnLongPress(boolean longPress) {
        mDragOnLongPress = longPress;
    }

    public void setOnItemDragListener(OnItemDragListener<T> onItemDragListener) {
        mOnItemDragListener = onItemDragListener;
    }

    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        // Turns an adapter position into a data index by subtracting the header count. A holder no
        // longer in the adapter yields NO_POSITION minus that count, which is negative and fails
        // inRange.
        return viewHolder.getAdapterPosition() - getHeaderLayoutCount();
    }

    private boolean inRange(int position) {
        return position >= 0 && position < mData.size();
    }

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragStart(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    /**
     * 拖动经过另一条目：把源条目一格一格移到目标位置
     */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Both indices are read before any swap, so they describe the positions at the moment the
        // drag crossed the target.
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);
        if (inRange(from) && inRange(to)) {
            // Repeated neighbour swaps slide the items in between by one. For example, from 1 to 3
            // swaps (1,2) then (2,3): the dragged item lands at 3, and the items that were at 2
            // and 3 move up to 1 and 2.
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(mData, i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(mData, i, i - 1);
                }
            }
            // Uses adapter positions rather than data indices, because RecyclerView counts header
            // rows too.
            notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        }
        // The listener is told about the move even when an index was out of range and nothing was
        // moved.
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null && itemDragEnabled) {
            // Passes mData itself, already reordered, rather than a copy.
            mOnItemDragListener.onItemDragEnd(viewHolder, getViewHolderPosition(viewHolder), mData);
        }
    }
}
