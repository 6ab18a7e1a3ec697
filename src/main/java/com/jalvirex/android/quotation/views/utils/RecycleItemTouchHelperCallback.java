/*
 * Turns ItemTouchHelper drag and swipe gestures into calls on a RecycleCallbackItemTouch. A move
 * reports the source and target adapter positions, a swipe reports the dismissed position, and a
 * return to the idle state reports finger-up. Movement flags come from the list-or-grid drag mode
 * and the action state passed in. Positions listed in dropOver can neither receive a dragged item
 * nor be dropped elsewhere. Long-press drag starts enabled and swipe disabled, and both can be
 * switched through the setters.
 */
package com.jalvirex.android.quotation.views.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.jalvirex.android.aqf.interfaces.RecycleCallbackItemTouch;

/**
 * Item拖拉的callback
 */
public class RecycleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public static final int DRAG_FLAGS_GRID = 2;
    public static final int DRAG_FLAGS_LIST = 1;
    private int dragFlag = DRAG_FLAGS_LIST;
    /**
     * The default 2 equals ItemTouchHelper.ACTION_STATE_DRAG; both constructors overwrite it.
     */
    private int actionState = 2;
    private boolean isLongPressDragEnabled = true;
    private boolean isCanSwipe = false;
    private RecycleCallbackItemTouch callbackItemTouch;
    /**
     * Adapter positions excluded from dropping; null means no position is excluded.
     */
    private int[] dropOver;

    public RecycleItemTouchHelperCallback(RecycleCallbackItemTouch callbackItemTouch,int dragFlag,int actionState){
        this.callbackItemTouch = callbackItemTouch;
        this.dragFlag = dragFlag;
        this.actionState = actionState;
    }

    public RecycleItemTouchHelperCallback(RecycleCallbackItemTouch callbackItemTouch,int dragFlag,int actionState,int [] dropOver){
        this(callbackItemTouch,dragFlag,actionState);
        this.dropOver = dropOver;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isLongPressDragEnabled;
    }
    @Override
    public boolean isItemViewSwipeEnabled() {
        return isCanSwipe;
    }
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags ;
        // Any dragFlag other than the two constants falls back to up and down, the same as the
        // list mode.
        if(dragFlag == DRAG_FLAGS_LIST)
            dragFlags = ItemTouchHelper.UP  | ItemTouchHelper.DOWN;
        else if(dragFlag == DRAG_FLAGS_GRID)
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        else
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // makeFlag places the directions in the bit range of the given action state, so with
        // ACTION_STATE_DRAG they are drag directions only and no swipe direction is set; passing
        // ACTION_STATE_SWIPE would make them swipe directions instead.
        return makeFlag(actionState, dragFlags);
    }

    /**
     * 判断能否拖放到目标位置，dropOver中的位置不参与拖放
     * @param recyclerView 列表
     * @param current 当前拖动的item
     * @param target 目标item
     * @return 能否拖放
     */
    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        if(dropOver != null){
            boolean isDropOver = false ;
            // Example with dropOver {0}: dragging the item at 3 onto 0 is refused, and the item at
            // 0 cannot be dropped anywhere.
            for(int drop : dropOver){
                if(target.getAdapterPosition() == drop
                        || current.getAdapterPosition() == drop ){
                    isDropOver = true ;
                    break;
                }
            }
            // Even when no excluded position matches, the default canDropOver check still has to
            // pass.
            return !isDropOver && super.canDropOver(recyclerView, current, target);
        }
        return super.canDropOver(recyclerView, current, target);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        callbackItemTouch.itemTouchOnMove(viewHolder.getAdapterPosition(),target.getAdapterPosition());
        // Returning true tells ItemTouchHelper to treat the item as now sitting at the target
        // position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Reached only when swiping is enabled with setCanSwipe and the movement flags include
        // swipe directions.
        callbackItemTouch.onItemDismiss(viewHolder.getAdapterPosition());
    }

    /**
     * 选中状态改变时调用
     * @param viewHolder 选中的item
     * @param actionState 当前状态
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The superclass runs first, and the release of a dragged item arrives here as
        // ACTION_STATE_IDLE.
        super.onSelectedChanged(viewHolder, actionState);
        // 手指抬起时回调
        if(actionState == ItemTouchHelper.ACTION_STATE_IDLE)
            callbackItemTouch.onFingerUp();
    }

    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        isLongPressDragEnabled = longPressDragEnabled;
    }

    public void setCanSwipe(boolean canSwipe) {
        isCanSwipe = canSwipe;
    }
}
