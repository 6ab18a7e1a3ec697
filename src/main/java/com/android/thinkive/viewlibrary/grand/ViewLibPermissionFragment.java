package com.android.thinkive.viewlibrary.grand;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 无界面的权限申请 Fragment：已全部授权时直接 onGrant，否则向系统申请未授权的部分。
 * 被拒绝时先以 needShowRationale 交出被勾选“不再询问”的权限，再以 onDenied 交出全部被拒绝的权限。
 */
public class ViewLibPermissionFragment extends Fragment {

    private static final int PERMISSION_REQUEST_CODE = 0x0112;

    private IViewLibPermissionCallback mCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    void requestPermissions(String[] permissions, IViewLibPermissionCallback callback) {
        mCallback = callback;
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!TKViewLibPermission.isGranted(permission, getActivity())) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.onGrant();
            }
        } else {
            requestPermissions(denied.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || grantResults.length == 0 || mCallback == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        List<String> neverAsk = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permissions[i])) {
                    neverAsk.add(permissions[i]);
                }
            }
        }
        if (denied.isEmpty()) {
            mCallback.onGrant();
            return;
        }
        if (!neverAsk.isEmpty()) {
            mCallback.needShowRationale(neverAsk);
        }
        mCallback.onDenied(denied);
    }
}
