/*
 * Multiplies by screen density and rounds half up for positive values: 1 dp at density 2.75 gives
 * 3.
 */
package com.garrador.utils;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
