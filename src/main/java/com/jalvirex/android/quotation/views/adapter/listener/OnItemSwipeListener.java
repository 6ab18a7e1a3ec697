/*
 * Callbacks for swiping list items: the start of a swipe, drawing during the swipe with its
 * horizontal and vertical offsets on a canvas, the completed swipe, and the clearing of the item's
 * view.
 */
package com.jalvirex.android.quotation.views.adapter.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/**
 * 侧滑接口回调
 */
public interface OnItemSwipeListener {

    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
