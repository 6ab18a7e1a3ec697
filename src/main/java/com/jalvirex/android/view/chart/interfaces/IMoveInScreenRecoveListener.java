package com.jalvirex.android.view.chart.interfaces;

/**
 * 移动是复位的监听
 */

public interface IMoveInScreenRecoveListener {

    // 开始复位
    void startRecove();
}
