package com.jalvirex.fxc.open.base.tools;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;

/**
 * Vendor system detection and the Android 8.0 fix for translucent activities with a fixed
 * orientation (which the platform rejects with an exception).
 */
public final class SystemUtil {

    public static final String SYS_EMUI = "sys_emui";
    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_FLYME = "sys_flyme";
    public static final String SYS_OTHER = "sys_other";

    private SystemUtil() {
    }

    /** The vendor system, from the build's manufacturer and display id. */
    public static String getSystem() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY.toLowerCase();
        if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            return SYS_EMUI;
        } else if (manufacturer.contains("xiaomi")) {
            return SYS_MIUI;
        } else if (manufacturer.contains("meizu") || display.contains("flyme")) {
            return SYS_FLYME;
        }
        return SYS_OTHER;
    }

    /** Whether the activity's theme makes it translucent or floating. */
    public static boolean isTranslucentOrFloating(Activity activity) {
        TypedArray ta = activity.obtainStyledAttributes(new int[]{
                android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        try {
            return ta.getBoolean(0, false) || ta.getBoolean(1, false);
        } finally {
            ta.recycle();
        }
    }

    /** Clears the activity's fixed orientation; true when it was cleared. */
    public static boolean fixOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
