package com.jalvirex.android.quotation.views.info;


public class ChartAnimator {
}
