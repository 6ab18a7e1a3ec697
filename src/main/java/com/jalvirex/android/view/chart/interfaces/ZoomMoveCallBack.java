package com.jalvirex.android.view.chart.interfaces;

/**
 * 缩放相关
 */

public interface ZoomMoveCallBack {

    // 缩放移动之后(松手)重新计算边界值
    void calacCoordinates();

    // 加载新页面
    void pageLoadChart();
}
