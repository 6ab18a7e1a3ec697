package com.jalvirex.android.view.chart.data;

import android.os.Parcelable;

/**
 * 图形区域点信息对象的基类。
 */
public abstract class BaseChartEntry implements Parcelable {
}
