/*
 * Receives a two-way row's raw touches through onTouch, plus click, long-click and per-row touch
 * events that carry the row position.
 */
package com.jalvirex.android.quotation.views.twowaylistview;

import android.view.MotionEvent;
import android.view.View;

public interface TwoWayListTouchListener extends View.OnTouchListener {
    @Override
    boolean onTouch(View view, MotionEvent motionEvent);

    void onClick(View itemView, int position);

    void onLongClick(View itemView, int position);

    void onItemTouch(View itemView, int position, MotionEvent motionEvent);

}
