package com.torvora.app.sjkh.sdk;

import android.text.TextUtils;

/**
 * The login the host app hands the account-opening pages: a username and password, or a token
 * and mobile code (token login is used whenever a token is set).
 */
public class UserInfo {
    private static String username;
    private static String password;
    private static String token;
    private static String code;

    public static String getUsername() {
        return username;
    }

    public static void setUsername(String username) {
        UserInfo.username = username;
    }

    public static String getPassword() {
        return password;
    }

    public static void setPassword(String password) {
        UserInfo.password = password;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        UserInfo.token = token;
    }

    public static String getCode() {
        return code;
    }

    public static void setCode(String code) {
        UserInfo.code = code;
    }

    public static boolean isUseToken() {
        return !TextUtils.isEmpty(token);
    }

    public static void reset() {
        username = null;
        password = null;
        token = null;
        code = null;
    }
}
