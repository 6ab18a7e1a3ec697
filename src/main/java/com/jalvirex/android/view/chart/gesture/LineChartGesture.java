package com.jalvirex.android.view.chart.gesture;

public class LineChartGesture {
}
