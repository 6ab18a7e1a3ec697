package com.android.jalvirex.framework.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 屏幕尺寸与单位换算工具
 */
public class ScreenUtil {

    private static DisplayMetrics getMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float getScreenWidth(Context context) {
        return getMetrics(context).widthPixels;
    }

    public static float getScreenHeight(Context context) {
        return getMetrics(context).heightPixels;
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getMetrics(context));
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getMetrics(context));
    }

    public static float pxToDp(Context context, float px) {
        return px / getMetrics(context).density;
    }
}
