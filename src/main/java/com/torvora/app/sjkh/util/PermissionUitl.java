/*
 * Checks Android runtime permissions for an Activity and either requests them or reports the
 * outcome to a caller's Handler. The int-keyed checkPermission and the array checkPermission use
 * the same numbers both as Handler what values and as permission request codes, so the Activity's
 * permission-result callback sees those numbers too; verifyPermissions then judges the returned
 * grant results. The other helpers test grants without asking, request only what is missing, or
 * show dialogs that re-request permissions or open the app's settings page.
 */
package com.torvora.app.sjkh.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class PermissionUitl {
    /**
     * Each constant is both the Handler message what and the request code used for that
     * permission; the value 2 is not assigned.
     */
    public static final int ACCESS_FINE_LOCATION = 0;
    public static final int WRITE_EXTERNAL_STORAGE = 1;
    public static final int CAMERA =3;
    public static final int RECORD_AUDIO = 4;
    public static final int CALL_PHONE = 5;

    /**
     * Shared code for the multi-permission paths: their Handler messages and requestPermissions
     * calls all carry 6.
     */
    public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 6;
    public static final int VIBRATE = 7;


    /**
     * Does nothing when the permission is already granted or type matches no constant. When it is
     * missing and the system says no rationale should be shown, the Handler gets an empty message
     * whose what equals type; otherwise the system dialog is requested with type as the request
     * code. Example: CAMERA (3) denied with rationale true calls requestPermissions with code 3.
     */
    public static void checkPermission(Activity aty, Handler mHandler, int type) {
        switch (type) {
            case ACCESS_FINE_LOCATION:
                int permissionTwo = aty.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionTwo != PackageManager.PERMISSION_GRANTED) {
                    if (!aty.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        mHandler.sendEmptyMessage(0);
                    } else {
                        aty.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
                    }
                }
                break;
            case WRITE_EXTERNAL_STORAGE:
                int permissionThree = aty.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionThree != PackageManager.PERMISSION_GRANTED) {
                    if (!aty.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        mHandler.sendEmptyMessage(1);
                    } else {
                        aty.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }
                break;
            case CAMERA:
                int permissionOne = aty.checkSelfPermission(Manifest.permission.CAMERA);
                if (permissionOne != PackageManager.PERMISSION_GRANTED) {
                    if (!aty.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        mHandler.sendEmptyMessage(3);
                    } else {
                        aty.requestPermissions(new String[]{Manifest.permission.CAMERA}, 3);
                    }
                }
                break;
            case RECORD_AUDIO:
                int permissionFour = aty.checkSelfPermission(Manifest.permission.RECORD_AUDIO);
                if (permissionFour != PackageManager.PERMISSION_GRANTED) {
                    if (!aty.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                        mHandler.sendEmptyMessage(4);
                    } else {
                        aty.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 4);
                    }
                }
                break;
            case CALL_PHONE:
                int permissionFive = aty.checkSelfPermission(Manifest.permission.CALL_PHONE);
                if (permissionFive != PackageManager.PERMISSION_GRANTED) {
                    if (!aty.shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                        mHandler.sendEmptyMessage(5);
                    } else {
                        aty.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 5);
                    }
                }
                break;
            case VIBRATE:
                int permissionSix = aty.checkSelfPermission(Manifest.permission.VIBRATE);
                if (permissionSix != PackageManager.PERMISSION_GRANTED) {
                    if (!aty.shouldShowRequestPermissionRationale(Manifest.permission.VIBRATE)) {
                        mHandler.sendEmptyMessage(7);
                    } else {
                        aty.requestPermissions(new String[]{android.Manifest.permission.VIBRATE}, 7);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sorts the permissions into those not granted (permissionsList) and, among them, those with
     * no rationale to show (permissionsNeeded), then takes one of three outcomes, all using code
     * 6.
     */
    public static void checkPermission(Activity activity, String[] permissions, Handler handler) {
        List<String> permissionsNeeded = new ArrayList<>();
        final List<String> permissionsList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++)
            if (!addPermission(activity, permissionsList, permissions[i]))
                permissionsNeeded.add(permissions[i]);
        if (permissionsList.size() > 0) {
            // If any missing permission has no rationale, nothing is requested and the Handler
            // gets what 6 with obj holding those names as a String array. Example: CAMERA granted
            // and RECORD_AUDIO denied without rationale gives obj = [RECORD_AUDIO].
            if (permissionsNeeded.size() > 0) {
                String message = "您需要授予应用以下权限 " + permissionsNeeded.get(0);
                for (int i = 1; i < permissionsNeeded.size(); i++)
                    message = message + ", " + permissionsNeeded.get(i);
                Message msg = Message.obtain();
                msg.obj = permissionsNeeded.toArray(new String[permissionsNeeded.size()]);
                msg.what = REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS;
                handler.sendMessage(msg);
                return;
            }
            // Reached only when every missing permission has a rationale, so all of them are
            // requested together.
            activity.requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                    REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            return;
        } else{
            // Everything is granted: an empty message with what 6, which the Handler can tell
            // apart from the blocked case because obj is null.
            handler.sendEmptyMessage(REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
        }
    }
    /**
     * Adds the permission to the list when it is not granted, and returns false only then and only
     * when no rationale should be shown; a granted permission returns true and is not listed.
     */
    private static boolean addPermission(Activity context, List<String> permissionsList, String permission) {
        if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!context.shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }

    /**
     * An empty array counts as failure; otherwise a single result other than PERMISSION_GRANTED,
     * e.g. [0, -1], makes it return false.
     */
    public static boolean verifyPermissions(int[] grantResults) {

        // At least one result must be checked.
        if(grantResults.length < 1){
            return false;
        }

        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    /**
     * Shows msg and, on confirm, requests the given permissions with requestCode; if the activity
     * is finishing the dialog is not shown, so no request is made.
     */
    public static void showMsgDialog(final Activity context,String msg,String permissions[] ,final int requestCode){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                context.requestPermissions(permissions,requestCode);
            }
        });
        if(!context.isFinishing()){
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
    /**
     * Starts at true and keeps it below Android M or when the package lookup throws; from M on,
     * both target SDK branches make the same checkSelfPermission test.
     */
    public static boolean selfPermissionGranted(Context context, String permission) {
        // For Android < Android M, self permissions are always granted.
        boolean result = true;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            int targetSdkVersion = info.applicationInfo.targetSdkVersion;// 获取应用程序的目标sdk版本号
            if (	android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (targetSdkVersion >= Build.VERSION_CODES.M) {
                    if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 跳转到权限设置界面
     */
    public static void goPermissionSetting(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * Not cancelable, so the only way out is the confirm button, which opens the settings page and
     * finishes the activity.
     */
    public static void showInitPermissonsFail(final Activity context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setTitle("温馨提示");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionUitl.goPermissionSetting(context);
                context.finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Returns true below M or when already granted; otherwise asks for the permission with code 6
     * and returns false at once, with the user's answer arriving later in the Activity's
     * permission-result callback.
     */
    public static boolean checkPermissionAndRequest(Activity activity , String permission){
        boolean haveNeedPermiss = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            haveNeedPermiss = true;
        }else{
            haveNeedPermiss = checkPermission(activity,permission);
            if(!haveNeedPermiss){
                String[] permissions = new String[]{permission};
                activity.requestPermissions(permissions, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            }

        }
        return haveNeedPermiss;
    }

    /**
     * Requests only the missing permissions, in one call with code 6, and returns false if any
     * were missing; an empty array or any device below M returns true.
     */
    public static boolean checkPermissionAndRequest(Activity activity , String[] permissions){
        boolean haveNeedPermiss = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionArray = new ArrayList<String>();
            for(String permission : permissions){
                if(!checkPermission(activity,permission)){
                    permissionArray.add(permission);
                }
            }
            if(permissionArray.size() > 0){
                activity.requestPermissions(permissionArray.toArray(new String[permissionArray.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                haveNeedPermiss = false;
            }
        }
        return haveNeedPermiss;
    }

    /**
     * Checks without requesting: true below M or when the permission is granted.
     */
    public static boolean checkPermission(Activity activity,String permission){
        boolean haveNeedPermiss = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            haveNeedPermiss = true;
        }else{
            if(activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED){
                haveNeedPermiss = false;
            }
        }
        return haveNeedPermiss;
    }
}
