package com.jalvirex.android.view.chart.interfaces;

/**
 * 由主功能触发 画十字光标功能
 */

public interface ICrossLineCursor {

    // 长按展示十字光标 l t 为 View相对于屏幕的的左上角(原点)，x y 为ZMLineView左上角(原点)
    void onShowCrossLineCursor(int x,int y);

    // 子布局(如同时显示去掉子布局展示)
    void onHideCrossLineCursor(int x,int y);

}
