/*
 * Holds one string field, is_exists, behind a plain getter and setter with no validation.
 */
package com.jalvirex.android.loginlib.data.bean;

public class AccountExistsBean {

    private String is_exists;

    public String getIs_exists() {
        return is_exists;
    }

    public void setIs_exists(String is_exists) {
        this.is_exists = is_exists;
    }
}
