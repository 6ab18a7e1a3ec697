/*
 * A plain TextView with the three standard constructors that adds no behaviour of its own; Titanic
 * pulses its alpha.
 */
package com.jalvirex.fxc.open.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The tip text under the loading circle, animated by Titanic.
 */
public class TitanicTextView extends TextView {

    public TitanicTextView(Context context) {
        super(context);
    }

    public TitanicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitanicTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
