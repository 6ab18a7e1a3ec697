/*
 * Converts dp values to pixels with the display density.
 */
package com.jalvirex.investdtzq.push.core.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel. For example, 3dp at density 1.5 is 4.5 + 0.5 =
        // 5px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
