package com.android.jalvirex.framework.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 屏幕尺寸与单位换算工具
 */
public class ScreenUtil {

    /** 没有 Context 的调用者（如图表元素）按系统的屏幕参数换算 */
    private static DisplayMetrics getMetrics(Context context) {
        return context == null ? Resources.getSystem().getDisplayMetrics() : context.getResources().getDisplayMetrics();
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
