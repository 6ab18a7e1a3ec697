/*
 * Adds a title and a message text to MessageBean; both are plain strings that stay null until set.
 */
package com.jalvirex.im.push.message;


/**
 * 评分消息
 */
public class ScoreMessageBean extends MessageBean {

    private String title;
    private String msg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
