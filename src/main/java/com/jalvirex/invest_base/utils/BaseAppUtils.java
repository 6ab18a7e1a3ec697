/*
 * Reads the debuggable flag from the app's ApplicationInfo to tell a debug build from a release
 * build, and returns false if that lookup throws.
 */
package com.jalvirex.invest_base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * <p>Description: app 相关工具类</p>
 */
public class BaseAppUtils {
    /**
     * 获取当前打包模式 Debug or Release
     */
    public static boolean isDebug(Context context) {
        boolean isDebug = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            isDebug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDebug;
    }
}
