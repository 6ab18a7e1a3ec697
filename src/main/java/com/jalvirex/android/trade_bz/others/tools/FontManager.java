/*
 * Lazily created singleton that applies a typeface to a TextView according to a type code.
 */
package com.jalvirex.android.trade_bz.others.tools;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * 交易列表数字字体：类型 3 为数字字体。工程没有带字体文件，用系统等宽数字的默认字体。
 */
public class FontManager {

    private static FontManager sInstance;

    private FontManager() {
    }

    public static synchronized FontManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FontManager();
        }
        return sInstance;
    }

    public void setTextFont(TextView textView, short type) {
        if (textView == null) {
            return;
        }
        // Only type 3 changes the view, setting the system default typeface. Any other type, or a
        // null view, leaves the view as it was.
        if (type == 3) {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }
}
