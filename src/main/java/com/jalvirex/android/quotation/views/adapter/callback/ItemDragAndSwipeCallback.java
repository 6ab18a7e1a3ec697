/*
 * Lets an ItemTouchHelper drag list items and passes each drag stage to a
 * BaseItemDraggableAdapter: onSelectedChanged reports the start, onMoved reports each swap, and
 * clearView reports the end. An optional ItemDragInterceptor decides two things: which items get
 * no movement flags, and which targets a dragged item may not be dropped on. Swapping happens only
 * between items of the same view type. Dragging must be started from code, because long-press drag
 * and swipe-by-touch are both turned off.
 */
package com.jalvirex.android.quotation.views.adapter.callback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.jalvirex.android.quotation.views.adapter.BaseItemDraggableAdapter;

/**
 * ItemTouchHelper 的回调：把拖动的开始、移动、结束交给 BaseItemDraggableAdapter。
 * 只由代码（startDrag）开始拖动，不支持滑动删除。
 */
public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {

    /**
     * 过滤不能拖动的条目
     */
    public interface ItemDragInterceptor {
        /** 是适配器自己创建的条目（头、尾等）：不能拖动 */
        boolean isViewCreateByAdapter(RecyclerView.ViewHolder holder);

        /** 拖动的条目不能放到这个条目上 */
        boolean isDrag(RecyclerView.ViewHolder holder);
    }

    private final BaseItemDraggableAdapter mAdapter;
    private final ItemDragInterceptor mInterceptor;
    /**
     * The default lets a dragged item move in all four directions, so the same callback works for
     * both lists and grids.
     */
    private int mDragMoveFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    /**
     * Because isItemViewSwipeEnabled returns false, this direction only matters when a swipe is
     * started through ItemTouchHelper.startSwipe.
     */
    private int mSwipeMoveFlags = ItemTouchHelper.END;

    public ItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
        this(adapter, null);
    }

    public ItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter, ItemDragInterceptor interceptor) {
        mAdapter = adapter;
        mInterceptor = interceptor;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long press off, the caller has to invoke ItemTouchHelper.startDrag to begin a drag.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When a drag ends, ItemTouchHelper reports ACTION_STATE_IDLE with a null holder. This
        // check makes sure onItemDragStart runs only for a real drag start, and the end is
        // reported from clearView instead.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            mAdapter.onItemDragStart(viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // This runs after super has reset the item view, so the adapter sees the drag as finished
        // once the view is back in place.
        mAdapter.onItemDragEnd(viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // With no interceptor, every item can be dragged. Items the interceptor marks as
        // adapter-created get zero flags, so ItemTouchHelper never picks them up.
        if (mInterceptor != null && mInterceptor.isViewCreateByAdapter(viewHolder)) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(mDragMoveFlags, mSwipeMoveFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // ItemTouchHelper calls onMoved only when this returns true, so a header or footer is
        // never swapped with a data item of another type.
        return source.getItemViewType() == target.getItemViewType();
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        // A target for which the interceptor's isDrag returns true is left out of the drop
        // candidates.
        return mInterceptor == null || !mInterceptor.isDrag(target);
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder source, int fromPos,
                        RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, source, fromPos, target, toPos, x, y);
        // The adapter does the actual move of data and notification, using the two holders'
        // positions.
        mAdapter.onItemDragMoving(source, target);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    public void setDragMoveFlags(int dragMoveFlags) {
        mDragMoveFlags = dragMoveFlags;
    }

    public void setSwipeMoveFlags(int swipeMoveFlags) {
        mSwipeMoveFlags = swipeMoveFlags;
    }
}
