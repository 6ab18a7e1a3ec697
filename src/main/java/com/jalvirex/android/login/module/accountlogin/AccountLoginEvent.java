/*
 * Carries one flag saying whether account login succeeded; a new event reads false until
 * setLogin(true) is called.
 */
package com.jalvirex.android.login.module.accountlogin;

public class AccountLoginEvent {
    /**
     * 账号登陆成功标志
     */
    private boolean isLogin;

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
}
