package com.jalvirex.android.login.module.phonelogin;

/**
 * Carries whether phone login succeeded and how: type 1 is SMS code login, type 0 is password
 * login. It is false until setLogin is called.
 */
public class PhoneLoginEvent {

    private int type;
    private boolean isLogin;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
}
