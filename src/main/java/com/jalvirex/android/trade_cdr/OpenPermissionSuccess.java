package com.jalvirex.android.trade_cdr;

/**
 * 开通权限成功
 */
public class OpenPermissionSuccess {
}
