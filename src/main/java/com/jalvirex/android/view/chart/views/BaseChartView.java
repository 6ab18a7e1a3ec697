package com.jalvirex.android.view.chart.views;

public class BaseChartView {
}
