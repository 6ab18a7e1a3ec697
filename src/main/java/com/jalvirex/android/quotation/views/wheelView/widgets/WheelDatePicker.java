package com.jalvirex.android.quotation.views.wheelView.widgets;

import android.widget.LinearLayout;


public class WheelDatePicker extends LinearLayout {
}
