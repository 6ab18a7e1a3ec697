/*
 * Keeps one Context in a process-wide App instance and derives values from it: screen metrics,
 * dp/px conversions, and the app's private files and cache paths. Each metric call asks the
 * WindowManager afresh, so the values follow the current display state, such as rotation.
 */
package com.jalvirex.fxc.open.base.tools;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * App相关
 */
public class App {
    // static instance
    protected static App mInstance;

    private Context mContext;

    /**
     * Every construction replaces the shared instance, so the most recently built App is the one
     * getApp returns.
     */
    public App(Context context) {
        this.mContext = context;
        mInstance = this;
    }


    /**
     * Once an instance exists, the context argument is ignored. Only the first call, or a later
     * constructor, decides which context is kept.
     */
    static public App getApp(Context context) {
        if (mInstance != null) {
            return mInstance;
        } else {
            mInstance = new App(context);
            return mInstance;
        }
    }

    @NonNull
    public DisplayMetrics getDisplayMetrics() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        // From API 17, getRealMetrics reports the full display, including the system bar areas.
        // Older versions fall back to getMetrics, which leaves those areas out.
        if (Build.VERSION.SDK_INT >= 17) {
            windowManager.getDefaultDisplay().getRealMetrics(metric);
        } else {
            windowManager.getDefaultDisplay().getMetrics(metric);
        }
        return metric;
    }

    /**
     * 屏幕密度*
     */
    public float getScreenDensity() {
        return getDisplayMetrics().density;
    }

    /**
     * 屏幕高度*
     */
    public int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕宽度*
     */
    public int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /**
     * dp转为px *
     */
    public int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5, which truncates to 28px.
        return (int) (getScreenDensity() * dp + 0.5f);
    }

    /**
     * px转为dp *
     */
    public int px2dp(float pxValue) {
        // Uses the same rounding in reverse. For example, 28px at density 2.75 gives about 10.18 +
        // 0.5, which truncates to 10dp.
        return (int) (pxValue / getScreenDensity() + 0.5f);
    }

    /**
     * 获取app的内存存储路径 *
     */
    public String getFilesDirPath() {
        String absolutePath = mContext.getApplicationContext().getFilesDir()
                .getAbsolutePath();
        return absolutePath;
    }

    /** 获取app的cache存储路径 **/
    public String getCacheDirPath() {
        String absolutePath = mContext.getApplicationContext().getCacheDir().getAbsolutePath();
        return absolutePath;
    }
}
