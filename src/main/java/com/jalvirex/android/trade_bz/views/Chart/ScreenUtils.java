/*
 * Reads the screen's pixel width and height from the context's display metrics and converts dp to
 * whole pixels, keeping no state between calls.
 */
package com.jalvirex.android.trade_bz.views.Chart;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 图表用的屏幕尺寸与 dp 换算（整数像素）
 */
public class ScreenUtils {

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5, plus
        // 0.5 gives 5, where a plain cast would give 4.
        return (int) (dp * metrics.density + 0.5f);
    }
}
