package com.jalvirex.android.quotation.views.wheelView;

import android.view.View;


public class WheelPicker extends View {
}
