/*
 * Immutable carrier: both values are set once in the constructor and only read afterwards, and
 * nothing checks them, so either may be null.
 */
package com.jalvirex.android.loginlib.data.service;

/**
 * 账号在其他设备登录（被踢下线）时通过RxBus发出的事件，errorInfo为服务端返回的登录信息(JSON文本)
 */
public class KickOutStatus {

    private final String errorInfo;
    private final String mobile;

    public KickOutStatus(String errorInfo, String mobile) {
        this.errorInfo = errorInfo;
        this.mobile = mobile;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getMobile() {
        return mobile;
    }
}
