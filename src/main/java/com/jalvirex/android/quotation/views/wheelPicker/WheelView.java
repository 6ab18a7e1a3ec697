package com.jalvirex.android.quotation.views.wheelPicker;

import android.view.View;


public class WheelView extends View {
}
