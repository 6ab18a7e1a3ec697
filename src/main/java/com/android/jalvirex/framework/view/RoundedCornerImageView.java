/*
 * ImageView subclass that only forwards the two standard constructors and adds no drawing or
 * behavior of its own.
 */
package com.android.jalvirex.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 键盘功能键使用的 ImageView
 */
public class RoundedCornerImageView extends ImageView {

    public RoundedCornerImageView(Context context) {
        super(context);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
