/*
 * Two kinds of fingerprint use: authentication and local enabling.
 */
package com.jalvirex.framework.support.fingerprint.server;

/**
 * 指纹识别所服务的业务：验证，或按业务标识在本地开通。
 */
public enum BusinessType {
    AUTH, LOCAL_OPEN
}
