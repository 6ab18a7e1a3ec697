package com.jalvirex.android.view.chart.interfaces;

/**
 * 十字光标滑动到边缘停止 回调
 */

public interface CrossCursorMoveCallBack {

    // 十字光标滑动到左边缘停止 回调监听
    void crossCursorLeftMoveStop();

    // 十字光标滑动到右边缘停止 回调监听
    void crossCursorRightMoveStop();
}
