/*
 * A Switch subclass with no behavior of its own; both constructors pass straight to Switch.
 */
package com.jalvirex.investdtzq.push.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 设置项右边的开关
 */
public class ToggleView extends Switch {

    public ToggleView(Context context) {
        super(context);
    }

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
