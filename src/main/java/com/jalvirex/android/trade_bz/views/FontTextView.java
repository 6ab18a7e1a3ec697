/*
 * A TextView that applies FontManager's font type 3 when it is created; the one-argument
 * constructor chains to the two-argument one, so both paths set the font.
 */
package com.jalvirex.android.trade_bz.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.others.tools.FontManager;

/**
 * 使用交易数字字体(FontManager 类型 3)的TextView
 */
public class FontTextView extends TextView {

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontManager.getInstance(context).setTextFont(this, (short) 3);
    }
}
