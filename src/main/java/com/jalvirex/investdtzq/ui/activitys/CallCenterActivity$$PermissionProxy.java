/*
 * Routes permission results to CallCenterActivity. Request code 9, the code the activity uses for
 * its phone-call request, goes to requestPermissionAutoLoginSuccess when granted and to
 * requestPermissionAutoLoginFailed when denied. Any other code is ignored.
 */
package com.jalvirex.investdtzq.ui.activitys;

import com.zhy.m.permission.PermissionProxy;

public class CallCenterActivity$$PermissionProxy implements PermissionProxy<CallCenterActivity> {
    @Override
    public void grant(CallCenterActivity instance, int requestCode) {
        switch (requestCode) {
            case 9:
                instance.requestPermissionAutoLoginSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(CallCenterActivity instance, int requestCode) {
        switch (requestCode) {
            case 9:
                instance.requestPermissionAutoLoginFailed();
                break;
            default:
                break;
        }
    }
}
