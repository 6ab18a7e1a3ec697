package com.android.jalvirex.framework.grand;

/**
 * 权限申请结果回调，与 com.jalvirex.framework.support.grand.IPermissionCallback 相同
 */
public interface IPermissionCallback extends com.jalvirex.framework.support.grand.IPermissionCallback {
}
