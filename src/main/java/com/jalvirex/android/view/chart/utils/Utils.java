package com.jalvirex.android.view.chart.utils;

import android.content.Context;

public class Utils {
    /**
     * dp单位转换为px单位
     *
     * @param context 需要一个上下文对象
     * @param dpValue dp单位数值
     * @return dp单位转换后的px数值
     */
    public static float dpToPx(Context context, float dpValue) {
        // A null context returns -1 instead of throwing, so callers must treat -1 as "no value".
        if (context == null) {
            return -1;
        }
        // 获取屏幕密度
        final float scale = context.getResources().getDisplayMetrics().density;
        return (dpValue * scale);
    }

    /**
     * px单位转为dp单位
     *
     * @param context 需要一个上下文对象
     * @param pxValue px单位数值
     * @return dp单位数值
     */
    public static float pxToDp(Context context, float pxValue) {
        if (context == null) {
            return -1;
        }
        // 获取屏幕密度
        final float scale = context.getResources().getDisplayMetrics().density;
        return (pxValue / scale);
    }

    /**
     * px转为sp
     *
     * @param pxValue px
     * @return sp
     */
    public static float pxToSp(Context context, float pxValue) {
        if (context == null) {
            return -1;
        }
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // The 0.5 is added but the float is never truncated, so 20px at scaledDensity 2 returns
        // 10.5, not 10.
        return (pxValue / fontScale + 0.5f);
    }

    /**
     * sp转为px
     *
     * @param spValue sp
     * @return px
     */
    public static float spToPx(Context context, float spValue) {
        if (context == null) {
            return -1;
        }
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // The result keeps the +0.5 offset as a float: 10sp at scaledDensity 3 returns 30.5.
        return (spValue * fontScale + 0.5f);
    }

}
