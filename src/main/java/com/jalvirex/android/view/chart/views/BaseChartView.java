package com.jalvirex.android.view.chart.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图表 View 的基类：手势（{@link com.jalvirex.android.view.chart.gesture.BaseChartGesture}）
 * 改变滑动或缩放状态后，通过 resetDrawData 让图表重绘
 */
public abstract class BaseChartView extends View {

    public BaseChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 绘制数据变化后调用
     *
     * @param isReset true 时重绘
     */
    public abstract void resetDrawData(boolean isReset);
}
