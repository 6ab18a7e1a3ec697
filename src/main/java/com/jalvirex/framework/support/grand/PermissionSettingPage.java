/*
 * Sends the user to this app's details screen in system settings. If that screen cannot be opened,
 * it falls back to the main settings screen.
 */
package com.jalvirex.framework.support.grand;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 打开本应用的系统设置页，让用户手动开启被拒绝的权限。
 */
public class PermissionSettingPage {

    private final Activity mActivity;

    public PermissionSettingPage(Activity activity) {
        mActivity = activity;
    }

    public void jumpPermissionPage() {
        // The package: URI selects this app by its package name. NEW_TASK lets settings open in
        // its own task.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", mActivity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mActivity.startActivity(intent);
        } catch (Exception e) {
            // 没有该设置页时打开系统设置首页
            mActivity.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
