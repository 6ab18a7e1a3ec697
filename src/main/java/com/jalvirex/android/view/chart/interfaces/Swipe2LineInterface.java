package com.jalvirex.android.view.chart.interfaces;

/**
 * 滑动换时数
 */

public interface Swipe2LineInterface {

    // 向左滑动,换时数
    void swipe2Left();

    // 向左滑动,换时数 (公式主图) 因为有ST标记与罚款信号那个取三个点事否亮灯, 所以加接口强制换三个点
    void swipe2Left(int next);

    // 向右滑动,换时数
    void swipe2Right();

    // 向右滑动,换时数 (公式主图) 因为有ST标记与罚款信号那个取三个点事否亮灯, 所以加接口强制换三个点
    void swipe2Right(int left);
}
