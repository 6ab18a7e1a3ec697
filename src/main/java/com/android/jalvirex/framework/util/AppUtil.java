/*
 * Static helpers around the Android package and activity managers. They cover app identity and
 * version, the app-to-background flag, main-process detection, and checking, launching and
 * installing other apps by package name or URL scheme. Every lookup reads from the given Context
 * on each call; only the background flag is held in a field.
 */
package com.android.jalvirex.framework.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.util.List;

/**
 * 应用信息工具
 */
public class AppUtil {

    /** 应用是否已切到后台，由框架的 Activity 生命周期回调维护 */
    private static volatile boolean sAppToBackFlag = false;

    public static boolean isAppToBackFlag() {
        return sAppToBackFlag;
    }

    public static void setAppToBackFlag(boolean appToBackFlag) {
        sAppToBackFlag = appToBackFlag;
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives an empty PackageInfo, so the version code reads 0 and the
            // version name null instead of throwing.
            return new PackageInfo();
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // String.valueOf turns the label into a String; a null label would become "null".
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /** 当前进程是否为应用主进程（进程名与包名相同） */
    public static boolean isCurrentMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without the service or a process list, the check assumes this is the main process.
        if (am == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        int pid = android.os.Process.myPid();
        // Only the entry with this process id decides the result; if no entry matches, true is
        // returned as well.
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    /**
     * @param scheme 应用的包名或 URL scheme（如 "weixin://"）
     */
    public static boolean isAppExist(Context context, String scheme) {
        // Any string containing "://" is treated as a URI and checked for an activity that handles
        // it; otherwise it is looked up as a package name.
        if (scheme.contains("://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
            return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
        }
        try {
            context.getPackageManager().getPackageInfo(scheme, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 按包名或 URL scheme 启动其他应用，失败返回 false */
    public static boolean startApp(Context context, String scheme) {
        Intent intent;
        if (scheme.contains("://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
        } else {
            // Null when the package is missing or has no launcher activity, which gives false
            // below.
            intent = context.getPackageManager().getLaunchIntentForPackage(scheme);
        }
        if (intent == null) {
            return false;
        }
        // NEW_TASK is required because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Any exception from startActivity, such as no activity handling a URI, is reported as
        // false.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** 安装 apk 的 Intent */
    public static Intent getInstallIntent(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.fromFile builds a file URI directly from the given path.
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
