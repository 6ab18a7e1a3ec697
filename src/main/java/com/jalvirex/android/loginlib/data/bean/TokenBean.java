/*
 * Holds encrypt_data, expires_in, last_login_data and temp_token as plain strings with getters and
 * setters. Every field is null until set.
 */
package com.jalvirex.android.loginlib.data.bean;

public class TokenBean {
    private String encrypt_data;
    private String expires_in;
    private String last_login_data;
    private String temp_token;

    public String getEncrypt_data() {
        return encrypt_data;
    }

    public void setEncrypt_data(String encrypt_data) {
        this.encrypt_data = encrypt_data;
    }

    /**
     * expires_in is kept as text, so any numeric use needs parsing first, and that parsing can
     * fail on null or non-numeric values.
     */
    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public String getLast_login_data() {
        return last_login_data;
    }

    public void setLast_login_data(String last_login_data) {
        this.last_login_data = last_login_data;
    }

    public String getTemp_token() {
        return temp_token;
    }

    public void setTemp_token(String temp_token) {
        this.temp_token = temp_token;
    }
}
