/*
 * Builds a newline-separated message describing which features are unavailable because of denied
 * permissions, one line per distinct message.
 */
package com.android.jalvirex.viewlibrary.imageselector.utils;

import android.Manifest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class TkPermissionUtil {


    /**
     * Each permission is mapped to its message, duplicates are removed through a HashSet, and the
     * rest are joined with "\n" and no trailing newline. Line order follows HashSet iteration, not
     * the input order. For example, denied READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE and
     * CAMERA give two lines, since both storage permissions share one message. An empty list
     * yields an empty string.
     */
    public static String permissionDeniedPrompt(List<String> deniedPermission) {
        List<String> permissionLists = new ArrayList<>();
        for (int i = 0; i < deniedPermission.size(); i++) {
            String permissionsName = getOpenNeedPermissionsName(deniedPermission.get(i));
            permissionLists.add(permissionsName);
        }
        HashSet<String> hashSet = new HashSet<>(permissionLists);
        permissionLists.clear();
        permissionLists.addAll(hashSet);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < permissionLists.size(); i++) {
            if (i == permissionLists.size() - 1) {
                stringBuilder.append(permissionLists.get(i));
            } else {
                stringBuilder.append(permissionLists.get(i)).append( "\n" );
            }
        }
        return stringBuilder.toString();
    }

    private static String getOpenNeedPermissionsName(String permission) {

        // A permission without a listed message is shown as its raw permission string.
        String showMsg = permission;
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            showMsg = "内存卡读取权限被禁用,无法相册选取";
        } else if (Manifest.permission.CAMERA.equals(permission)) {
            showMsg = "摄像头权限被禁用,无法拍照或视频";
        } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            showMsg = "麦克风权限被禁用,无法视频通话";
        } else if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
            showMsg = "读取设备状态权限被禁用,无法获取手机状态信息";
        } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission) || Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
            showMsg = "位置访问权限被禁用,无法获取位置信息";
        }
        return showMsg;
    }

}
