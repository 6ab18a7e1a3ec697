package com.jalvirex.android.view.chart.interfaces;

/**
 * 快速滑动动画监听
 */

public interface IFlingAnimatorListener {

    // 移动
    void animUpdated(float f);

    // 动画结束
    void animEnd();
}
