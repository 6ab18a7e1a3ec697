package com.jalvirex.framework.support.grand;

import java.util.List;

/**
 * 权限请求回调。
 */
public interface IPermissionCallback {

    /** 全部授权 */
    void onGrant();

    /** 被拒绝的权限 */
    void onDenied(List<String> permissionDenied);

    /** 被拒绝并勾选“不再提示”的权限 */
    void needShowRationale(List<String> permissionDenied);
}
