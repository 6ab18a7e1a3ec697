package com.jalvirex.android.view.chart.render;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.jalvirex.android.view.chart.data.BaseDataSet;

import java.util.List;

/**
 * 数据坐标轴
 *
 */
public interface AxisRenderStyle {

    /**
     * Creates the paints and other drawing resources. BaseAxisRenderStyle calls it from its
     * constructor, so setColor and onDraw find the paints already in place.
     */
    void init();

    /**
     * 传入数据和画布资源，开始绘制
     *
     * @param drawCount 显示的数据数目
     * @param canvas    画布资源
     */
    void onDraw(int drawCount, Canvas canvas);

    /**
     * @param width  自定义View的measuredWidth
     * @param height 自定义View的measuredHeight
     */
    void setMeasure(int width, int height);

    /**
     * 设置绘制区域
     *
     * @param drawRect
     */
    void setDrawRect(Rect drawRect);

    /**
     * 设置左侧坐标轴的数据
     *
     * @param drawLeftData
     */
    void setDrawLeftData(List<String> drawLeftData);

    /**
     * 设置右侧坐标轴的数据
     *
     * @param drawRightData
     */
    void setDrawRightData(List<String> drawRightData);

    /**
     * 设置底部坐标轴的数据
     *
     * @param drawBottomData
     */
    void setDrawBottomData(List<String> drawBottomData);

    /**
     * 用BaseDataSet 设置画左右两侧、X轴的坐标刻度
     */
    void setValueDataSet(BaseDataSet valueDataSet);
}
