/*
 * Holds a push user's id and device token as plain strings, which its accessors store and return
 * unchanged.
 */
package com.jalvirex.im.push.code.data.model;

import java.io.Serializable;

/**
 * 推送登录用户
 */
public class TKLoginUser implements Serializable {

    /**
     * Both fields stay null until they are set.
     */
    private String user_id;
    private String device_token;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }
}
