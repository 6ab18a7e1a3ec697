package com.jalvirex.android.view.chart.largeretail;

public class LargeRetailCrossLine {
}
