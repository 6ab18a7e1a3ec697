/*
 * Holds one account entry: acct_value, acct_type, client_name and feature_info as strings, plus
 * is_login and is_current_login flags. Nothing here makes the two flags agree with each other, and
 * both default to false.
 */
package com.jalvirex.android.loginlib.data.bean;

public class SwitchAccount {
    private String acct_value;
    private String acct_type;
    private boolean is_login;
    private String client_name;
    private boolean is_current_login;
    private String feature_info;

    public String getAcct_value() {
        return acct_value;
    }

    public void setAcct_value(String acct_value) {
        this.acct_value = acct_value;
    }

    public String getAcct_type() {
        return acct_type;
    }

    public void setAcct_type(String acct_type) {
        this.acct_type = acct_type;
    }

    /**
     * The boolean getter adds the usual is prefix to a field that already starts with is_, which
     * gives the name isIs_login.
     */
    public boolean isIs_login() {
        return is_login;
    }

    public void setIs_login(boolean is_login) {
        this.is_login = is_login;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    /**
     * Returns is_current_login independently of is_login. Setting one flag never changes the
     * other.
     */
    public boolean isIs_current_login() {
        return is_current_login;
    }

    public void setIs_current_login(boolean is_current_login) {
        this.is_current_login = is_current_login;
    }

    public String getFeature_info() {
        return feature_info;
    }

    public void setFeature_info(String feature_info) {
        this.feature_info = feature_info;
    }
}
