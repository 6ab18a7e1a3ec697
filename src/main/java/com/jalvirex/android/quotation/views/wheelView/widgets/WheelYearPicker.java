package com.jalvirex.android.quotation.views.wheelView.widgets;

import com.jalvirex.android.quotation.views.wheelView.WheelPicker;


public class WheelYearPicker extends WheelPicker {
}
