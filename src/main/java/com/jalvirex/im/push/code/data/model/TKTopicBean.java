/*
 * Describes one push topic as plain fields. The subscription flag is an int while the login
 * requirement is a string, so the two are read and compared differently.
 */
package com.jalvirex.im.push.code.data.model;

import java.io.Serializable;

/**
 * 推送主题（消息类型）：state 1 为已订阅，login_status 为查看该类消息是否需要登录
 */
public class TKTopicBean implements Serializable {

    private String msg_type_id;
    private String name;
    private String icon;
    private String user_id;
    private String topic;
    /**
     * login_status is text and stays null until set, so any comparison needs a null check.
     */
    private String login_status;
    /**
     * state defaults to 0, which is not the subscribed value 1, so a freshly created bean does not
     * count as subscribed.
     */
    private int state;

    public String getMsg_type_id() {
        return msg_type_id;
    }

    public void setMsg_type_id(String msg_type_id) {
        this.msg_type_id = msg_type_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getLogin_status() {
        return login_status;
    }

    public void setLogin_status(String login_status) {
        this.login_status = login_status;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
