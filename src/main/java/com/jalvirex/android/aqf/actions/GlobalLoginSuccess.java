/*
 * Process-wide singleton holding a phone-login flag and at most one login-success callback.
 * Setting a callback replaces any earlier one, and releaseLoginSuccessCallBack clears it. Nothing
 * here invokes the callback, so other code fetches it with getLoginSuccessCallBack and calls
 * loginSuccess itself.
 */
package com.jalvirex.android.aqf.actions;

/**
 * 文件功能描述：登录成功后全局回调<br>
 */

public class GlobalLoginSuccess {
    /**
     * Plain string keys kept here for other code to share; the class itself does not read them.
     */
    public static final String TK_HQ_CREATE_GROUP = "tk_hq_create_group";//创建分组
    public static final String TK_HQ_CREATE_GROUP_KEY = "tk_hq_create_group_key";//创建分组
    public static final String TK_HQ_EARLY_WARN = "tk_hq_early_warn";//早盯盘预警

    /**
     * Starts false and changes only through setLoginPhone.
     */
    private boolean isLoginPhone = false;
    /**
     * volatile ensures the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile GlobalLoginSuccess globalLoginSuccess = null;
    /**
     * The stored reference keeps the callback, and anything it captures, alive until it is
     * replaced or released.
     */
    private LoginSuccessCallBack mLoginSuccessCallBack;

    public static GlobalLoginSuccess getInstance() {
        if (globalLoginSuccess == null) {
            synchronized (GlobalLoginSuccess.class) {
                if (globalLoginSuccess == null) {
                    globalLoginSuccess = new GlobalLoginSuccess();
                }
            }
        }
        return globalLoginSuccess;
    }

    public boolean isLoginPhone() {
        return isLoginPhone;
    }

    public void setLoginPhone(boolean loginPhone) {
        isLoginPhone = loginPhone;
    }

    public interface LoginSuccessCallBack {
        void loginSuccess();
    }

    public void setLoginSuccessCallBack(LoginSuccessCallBack callBack) {
        mLoginSuccessCallBack = null;
        mLoginSuccessCallBack = callBack;
    }

    public LoginSuccessCallBack getLoginSuccessCallBack() {
        return mLoginSuccessCallBack;
    }

    public void releaseLoginSuccessCallBack() {
        mLoginSuccessCallBack = null;
    }
}
