package com.jalvirex.android.view.chart.interfaces;

import android.view.MotionEvent;

/**
 * 自定义滑动监听Interface
 */

public interface LayerOnScaleGestureListener {

    // 屏幕点击
    boolean onDown(MotionEvent e);

    // 缩放中再次点击屏幕
    abstract boolean onDoubleTap(MotionEvent e);

    // 长按
    void onLongPress(MotionEvent e);

    // 手指抬起
    void onActionUp(MotionEvent e);

    // 手动左右滑动
    boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    // 快速选择
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
