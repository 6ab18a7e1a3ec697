/*
 * A bare AppCompatTextView subclass: its three constructors only forward to the matching parent
 * constructors, so it measures and draws exactly like its parent.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 强制失效换肤功能
 */
public class NoSkinTextView extends AppCompatTextView {
    public NoSkinTextView(Context context) {
        super(context);
    }

    public NoSkinTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSkinTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
