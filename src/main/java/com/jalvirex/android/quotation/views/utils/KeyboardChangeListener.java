package com.jalvirex.android.quotation.views.utils;


public class KeyboardChangeListener {
}
