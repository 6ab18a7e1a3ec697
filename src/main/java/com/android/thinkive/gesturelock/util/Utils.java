package com.android.thinkive.gesturelock.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 手势锁工具。
 */
public class Utils {

    /** 当前任务栈顶的 Activity 是否为 className */
    public static boolean isTopActivity(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && className.equals(tasks.get(0).topActivity.getClassName());
    }
}
