package com.jalvirex.android.trade_bz.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * 开关（如登录页的"记住账号"）
 */
public class ToggleView extends ToggleButton {

    public ToggleView(Context context) {
        super(context);
    }

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
