package com.jalvirex.android.view.chart.viewbeans;

/**
 * 图表组件的标记接口
 */

public interface ChartView {

}
