/*
 * Callbacks for reordering list items by dragging: one when a holder starts moving from a
 * position, one for each move from a source position to a target position, and one at the end with
 * the item list.
 */
package com.jalvirex.android.quotation.views.adapter.listener;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 拖动接口回调
 */
public interface OnItemDragListener<T> {

    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos, List<T> dataSet);

}
