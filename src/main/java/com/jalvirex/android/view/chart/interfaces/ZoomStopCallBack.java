package com.jalvirex.android.view.chart.interfaces;

/**
 * 向左移动 停止回调监听  向右移动 停止回调监听
 */

public interface ZoomStopCallBack {

    // 左移回调
    void moveLeftStop();

    // 右移回调
    void moveRightStop();

    // 左移或右移回调
    void moveLeftRightStop();

    // 放大手势监听
    void zoomInStop();

    // 缩小手势监听
    void zoomOutStop();

    // 手动移动当前绘图，手指放下后回调
    void moveIng(float f);

    // 缩放手势中回调
    void zoomIng();
}
