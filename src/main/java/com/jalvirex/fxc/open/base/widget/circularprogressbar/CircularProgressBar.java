/*
 * Forces indeterminate mode in every constructor, so the bar never shows a fixed progress value
 * and its indeterminate drawable keeps animating.
 */
package com.jalvirex.fxc.open.base.widget.circularprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * An indeterminate ProgressBar meant to show a CircularProgressDrawable.
 */
public class CircularProgressBar extends ProgressBar {

    public CircularProgressBar(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setIndeterminate(true);
    }
}
