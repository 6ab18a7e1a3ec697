/*
 * Three callbacks through which a permission request reports back; two of them receive lists of
 * permission names.
 */
package com.android.thinkive.viewlibrary.grand;

import java.util.List;

public interface IViewLibPermissionCallback {

    void onGrant();

    void onDenied(List<String> permissionsDenied);

    void needShowRationale(List<String> permissionList);

}
