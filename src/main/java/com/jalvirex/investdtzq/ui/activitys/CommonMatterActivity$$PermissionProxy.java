/*
 * Routes permission results for request code 9, which matches PERMISSION_REQUEST_CALL_PHONE in
 * CommonMatterActivity: a grant calls requestPermissionAutoLoginSuccess, a denial calls
 * requestPermissionAutoLoginFailed, and any other code does nothing.
 */
package com.jalvirex.investdtzq.ui.activitys;

import com.zhy.m.permission.PermissionProxy;

public class CommonMatterActivity$$PermissionProxy implements PermissionProxy<CommonMatterActivity> {
    @Override
    public void grant(CommonMatterActivity source, int requestCode) {
        switch (requestCode) {
        case 9:
            source.requestPermissionAutoLoginSuccess();
            break;
        default:
            break;
        }
    }

    @Override
    public void denied(CommonMatterActivity source, int requestCode) {
        switch (requestCode) {
        case 9:
            source.requestPermissionAutoLoginFailed();
            break;
        default:
            break;
        }
    }
}
