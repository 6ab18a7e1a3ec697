package com.jalvirex.android.quotation.views.wheelPicker;


public class ArrayWheelAdapter<T> implements WheelAdapter {
}
