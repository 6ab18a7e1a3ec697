/*
 * Turns Android permission identifiers into display names and sends the user to a screen where the
 * app's permissions can be changed. Names come from string resources keyed "TK_" plus the part
 * after the last dot, falling back to that bare part. The list forms collect them into an ordered,
 * de-duplicated set or one joined string. startSystemPermissionSetting picks a vendor-specific
 * permission screen from the value SystemUtil.getSystem reports, and each vendor route falls back
 * to the standard app-details page when its launch throws.
 */
package com.jalvirex.fxc.open.base.grand;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.ResourceUtil;
import com.jalvirex.fxc.open.base.tools.SystemUtil;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * <p>
 * 全局权限工具类
 * </p>
 */

public class PermissionsUtil {

    /**
     * Maps a few platform permission constants to fixed Chinese labels; both location permissions
     * share one label, and any other input, null included, is returned unchanged.
     */
    @Deprecated
    public static String getOpenNeedPermissionsName(String permissions){
        if (android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions)){
            permissions = "内存卡读取";
        } else if (android.Manifest.permission.CAMERA.equals(permissions)){
            permissions = "摄像头";
        } else if (android.Manifest.permission.RECORD_AUDIO.equals(permissions)){
            permissions = "麦克风";
        } else if (android.Manifest.permission.READ_PHONE_STATE.equals(permissions)){
            permissions = "读取设备状态";
        } else if (android.Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions)
                || android.Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions)){
            permissions = "位置访问";
        }
        return permissions;
    }

    public static String getPermissionsName(Context context, String permissions){
        // For "android.permission.CAMERA" the suffix is "CAMERA" and the key "TK_CAMERA"; with no
        // dot, lastIndexOf gives -1 and the whole string becomes the suffix. A null argument
        // throws here.
        int position = permissions.lastIndexOf(".");
        String substring = permissions.substring(position+1, permissions.length());
        String pre_per="TK_";
        String keyName = pre_per + substring;
        String permission = null;
        // Any exception from the resource lookup is logged and swallowed, leaving permission null
        // so the suffix is returned.
        try {
            permission = context.getResources().getString(ResourceUtil.getResourceID(context, "string", keyName));
        } catch (Exception e) {
            Log.e(e.toString());
        }
        if (permission == null){
            permission = substring;
        }
        return permission;
    }

    public static Set<String> getPermissionsName(Context context, List<String> list){
        // Returns null, not an empty set, for a null or empty list, so callers must check.
        Set<String> set = null;
        if (list != null && list.size() > 0) {
            // Keeps first-seen order and drops repeats, so two permissions resolving to the same
            // name appear once.
            set = new LinkedHashSet<>();
            for (String s : list) {
                String permissionsName = getPermissionsName(context, s);
                set.add(permissionsName);
            }
        }
        return set;
    }

    public static String getPermissionsNameStr(Context context, List<String> list){
        StringBuilder sb = new StringBuilder();
        Set<String> permissionsName = getPermissionsName(context, list);
        // Each name gets a trailing "、" and the last one is cut: names A and B build "A、B、" and
        // return "A、B". A null or empty list yields "".
        if (permissionsName != null && permissionsName.size() > 0){
            for (String per : permissionsName) {
                sb.append(per);
                sb.append("、");
            }
            sb.replace(sb.lastIndexOf("、"), sb.length(),"");
        }
        return sb.toString();
    }


    /**
     * <p>
     * 某项权限未打开提示
     * </p>
     * @param context
     * @param cancel
     */
    public static void alertNotCameraPermissions(final Context context, DialogInterface.OnCancelListener cancel) {
        // setCancelable(false) blocks back-press and outside taps; both buttons call
        // dialog.cancel(), so the given cancel listener runs whichever is chosen, after the
        // settings screen is launched on the positive path.
        new AlertDialog.Builder(context).setTitle("提示").setMessage("暂未打开相机权限，请设置允许访问相机").setCancelable(false)
                .setPositiveButton("设置权限", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startSystemPermissionSetting(context);
                        dialog.cancel();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).setOnCancelListener(cancel).show();
    }

    /**
     * 去系统设置权限界面
     * @param context
     */
    public static void startSystemPermissionSetting(Context context){
        // Any value other than the three recognized system strings, null included, goes to the
        // generic app-details page.
        String system = SystemUtil.getSystem();
        if ("sys_emui".equals(system)) {
            startHuaweiPermission(context);
        } else if ("sys_miui".equals(system)) {
            startMiuiPermission(context);
        }else if ("sys_flyme".equals(system)) {
            startMeizuPermission(context);
        } else {
            startAppDetailSetting(context);
        }
    }

    private static void startMiuiPermission(Context context) {
        // Targets a specific permission-editor activity with the package name as an extra; if it
        // cannot start, the generic page is used.
        Intent i = new Intent("miui.intent.action.APP_PERM_EDITOR");
        ComponentName componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        i.setComponent(componentName);
        i.putExtra("extra_pkgname", context.getPackageName());
        try {
            context.startActivity(i);
        } catch (Exception e) {
            startAppDetailSetting(context);
        }
    }

    private static void startMeizuPermission(Context context){
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            startAppDetailSetting(context);
        }
    }

    /**
     * Building the intent is inside the try too, so any failure falls back to the app-details
     * page.
     */
    private static void startHuaweiPermission(Context context) {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
            intent.setComponent(comp);
            context.startActivity(intent);
        } catch (Exception e) {
            startAppDetailSetting(context);

        }
    }

    private static void startAppDetailSetting(Context context) {
        Intent settingsIntent = new Intent();

        // NEW_TASK lets the activity start from a non-Activity context.
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // API 9 and above use the standard application-details action with a package: URI; the
        // else branch targets an older settings activity with the package name as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            settingsIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            settingsIntent.setAction("android.intent.action.VIEW");
            settingsIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            settingsIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        // This last fallback has no try, so a launch failure here reaches the caller.
        context.startActivity(settingsIntent);
    }
}
