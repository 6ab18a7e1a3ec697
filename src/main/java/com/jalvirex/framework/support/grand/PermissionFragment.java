/*
 * A retained fragment that requests runtime permissions and reports the outcome to an
 * IPermissionCallback. requestPermissions grants at once below Android 6.0 or when the list is
 * empty; otherwise it asks the system. onRequestPermissionsResult then collects the denied
 * permissions. Denied ones the system would no longer show a rationale for are flagged in
 * preferences under "needShowRationale_" plus the permission name. They are passed to
 * needShowRationale before onDenied receives the full denied list.
 */
package com.jalvirex.framework.support.grand;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.android.jalvirex.framework.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends Fragment {
    private IPermissionCallback mPermissionCallBack;
    private Activity mActivity;

    private static final int PERMISSION_REQUEST_CODE = 0x0111;

    /**
     * Rebuilt on each result that has denials; holds those whose rationale the system would not
     * show.
     */
    List<String> needShowRationalePermission = new ArrayList<String>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so mPermissionCallBack is still set when the
        // system returns the result.
        setRetainInstance(true);
    }

    protected void requestPermissions(List<String> deniedPermissions,
                                      IPermissionCallback callBack) {
        if (overMarshmallow()) {
            // Stored so onRequestPermissionsResult can reach the callback later.
            mPermissionCallBack = callBack;
            if (deniedPermissions.isEmpty()) {
                for (String permssion : deniedPermissions) {
                    PreferencesUtil.putBoolean(getContext(), "needShowRationale_" + permssion, false);
                }
                if (null != callBack) {
                    callBack.onGrant();
                }
            } else {
                // Uses the fragment's own request, so the answer returns to this fragment tagged
                // with PERMISSION_REQUEST_CODE.
                requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), PERMISSION_REQUEST_CODE);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (String permssion : deniedPermissions) {
                    PreferencesUtil.putBoolean(getContext(), "needShowRationale_" + permssion, false);
                }
            }
            if (null != callBack) {
                callBack.onGrant();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes, and empty results such as from an interrupted request, are ignored;
        // the callback then gets neither onGrant nor onDenied.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0) {
                onRequestPermissionsResult(permissions, grantResults);
            }
        }
    }

    /**
     * 权限回调
     *
     * @param permissions  String[]
     * @param grantResults int[]
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void onRequestPermissionsResult(String[] permissions,
                                            @NonNull int[] grantResults) {
        List<String> deniedPermissions = new ArrayList<String>();
        // grantResults is read in step with permissions; for example [A, B] with [GRANTED, DENIED]
        // gives a denied list of [B].
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }

        if (deniedPermissions.isEmpty()) {
            for (String permssion : deniedPermissions) {
                PreferencesUtil.putBoolean(getContext(), "needShowRationale_" + permssion, false);
            }

            if (null != mPermissionCallBack) {
                mPermissionCallBack.onGrant();
            }
        } else {
            needShowRationalePermission = new ArrayList<String>();
            for (String permssion : deniedPermissions) {
                // A false answer for a denied permission puts it on the rationale list and sets
                // its preference flag.
                if (!shouldShowRequestPermissionRationale(permssion)) {
                    needShowRationalePermission.add(permssion);
                    // 被禁止再次申请：
                    PreferencesUtil.putBoolean(getContext(), "needShowRationale_" + permssion, true);
                }
            }
            // needShowRationale runs before onDenied, and only when at least one such permission
            // exists.
            if (!needShowRationalePermission.isEmpty()
                    && null != mPermissionCallBack) {
                mPermissionCallBack.needShowRationale(needShowRationalePermission);
            }
            if (null != mPermissionCallBack) {
                mPermissionCallBack.onDenied(deniedPermissions);
            }
        }
    }

    /**
     * 判断系统版本是否大于等于Android 6.0
     *
     * @return boolean
     */
    boolean overMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private void dialog() {
        GrandTipDialog tipDialog = new GrandTipDialog(mActivity);
        // Confirm dismisses the tip and opens the permission settings page through
        // PermissionSettingPage.
        tipDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                PermissionSettingPage permissionSettingPage = new PermissionSettingPage(mActivity);
                permissionSettingPage.jumpPermissionPage();
            }
        });
        tipDialog.show("***APP请求获取相关必要权限时被拒绝，将无法正常使用！为了正常使用***功能，请进在设置-应用-***APP中开启***权限、***权限，然后再次打开***APP即可正常使用！");
    }
}
