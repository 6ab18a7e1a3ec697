/*
 * Reads the system status bar height in pixels from the platform dimen resource.
 */
package com.jalvirex.invest_base.utils;

import android.content.Context;

/**
 * 界面相关工具。
 */
public class BaseJalvirexUtil {

    /** 状态栏高度（px），取系统的 status_bar_height，没有时为 0 */
    public static int getStatusBarHeightPx(Context context) {
        // getIdentifier returns 0 when the resource is not found, and the check below turns that
        // case into a height of 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
