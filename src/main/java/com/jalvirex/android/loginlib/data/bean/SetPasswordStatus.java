/*
 * Wraps one is_set_pwd value, stored as a string rather than a boolean, with a plain getter and
 * setter.
 */
package com.jalvirex.android.loginlib.data.bean;

public class SetPasswordStatus {
    private String is_set_pwd;

    public String getIs_set_pwd() {
        return is_set_pwd;
    }

    public void setIs_set_pwd(String is_set_pwd) {
        this.is_set_pwd = is_set_pwd;
    }
}
