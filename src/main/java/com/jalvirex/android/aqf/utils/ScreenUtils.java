/*
 * Static helpers that read display metrics and system resources. They convert dp to pixels,
 * measure the screen and status bar, test the screen's aspect ratio and set the status bar color.
 */
package com.jalvirex.android.aqf.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕尺寸与单位换算。
 */
public class ScreenUtils {

    public static float dp2px(Context context, float dp) {
        // density is pixels per dp, so 10 dp on a density-3 screen gives 30 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * 除去固定宽度 fixedDp 后，把屏幕宽平分成 count 份的宽度(四舍五入到像素)。
     */
    public static float dp2pxTwoTextWidth(Context context, int fixedDp, int count) {
        // For a 1080 px wide screen, fixedDp 30 at density 3 and count 2, the result is (1080 -
        // 90) / 2 + 0.5 = 495.5. The added 0.5 makes a later int cast round instead of truncate.
        return (getScreenWidth(context) - dp2px(context, fixedDp)) / count + 0.5f;
    }

    public static float getScreenWidth(Context context) {
        // widthPixels follows the current orientation, so on rotation it swaps with the height.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 竖屏时的屏幕宽度：横屏时取宽高中较小的一边。
     */
    public static float getPortraitScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own status_bar_height dimension by name; an id of 0 means it was
        // not found, and the method then returns 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 全面屏：屏幕实际长宽比大于 1.97(例如 18:9 以上)。
     */
    public static boolean isAllScreenDevice(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return false;
        }
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics include the area taken by system bars, so the ratio covers the whole panel.
        display.getRealMetrics(metrics);
        float longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        float shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        // A 1080 by 2160 panel gives 2.0 and counts; 1080 by 1920 gives about 1.78 and does not.
        // The shortSide test keeps the division away from zero.
        return shortSide > 0 && longSide / shortSide >= 1.97f;
    }

    /**
     * 设置状态栏颜色，colorRes 为颜色资源。
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        // Window.setStatusBarColor exists from API 21, so older systems keep their status bar as
        // it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
        }
    }
}
