package com.jalvirex.android.view.chart.data;

/**
 * 分时图的点集合。
 * 对应：{@link TimeShareChartEntry}，取值见 {@link BaseDataSet#getDrawDataByRenderStyle}
 */
public class TimeShareDataSet extends BaseDataSet<TimeShareChartEntry> {
}
