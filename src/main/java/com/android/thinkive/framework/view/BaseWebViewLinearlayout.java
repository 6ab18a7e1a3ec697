package com.android.thinkive.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 网页界面的根布局：纵向排列标题栏与网页区域
 */
public class BaseWebViewLinearlayout extends LinearLayout {

    public BaseWebViewLinearlayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public BaseWebViewLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
