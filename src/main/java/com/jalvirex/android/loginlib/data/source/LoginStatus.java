/*
 * Mutable holder for one login outcome: two flags that start false, an optional JSON data set and
 * a password string, each read and written only through its own getter and setter.
 */
package com.jalvirex.android.loginlib.data.source;

import org.json.JSONObject;

public class LoginStatus {
    private boolean ssoIsLogin = false;
    private boolean ssoNeedLogin = false;
    /**
     * Null until setDataSet is called; getDataSet returns the same reference that was stored, not
     * a copy.
     */
    private JSONObject dataSet;
    private String password;

    public boolean isSsoIsLogin() {
        return ssoIsLogin;
    }

    public void setSsoIsLogin(boolean ssoIsLogin) {
        this.ssoIsLogin = ssoIsLogin;
    }

    public boolean isSsoNeedLogin() {
        return ssoNeedLogin;
    }

    public void setSsoNeedLogin(boolean ssoNeedLogin) {
        this.ssoNeedLogin = ssoNeedLogin;
    }

    public JSONObject getDataSet() {
        return dataSet;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDataSet(JSONObject dataSet) {
        this.dataSet = dataSet;
    }
}
