/*
 * Global mutable switches, both off by default, readable and writable from anywhere.
 */
package com.torvora.app.sjkh.core;

public class CRHConfig {
    public static boolean IS_NEED_OPEN_FZ_DOUBLE_VIDEO = false;
    public static boolean IS_NEED_PASSWORD_RSA = false;// 密码是否需要rsa加密
}
