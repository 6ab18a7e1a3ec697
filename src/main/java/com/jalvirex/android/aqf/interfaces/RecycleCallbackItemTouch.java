/*
 * Item touch callbacks: dismiss at a position, finger lift, and move between positions.
 */
package com.jalvirex.android.aqf.interfaces;

public interface RecycleCallbackItemTouch {
    void onItemDismiss(int position);
    void onFingerUp();
    void itemTouchOnMove(int fromPosition, int toPosition);
}
