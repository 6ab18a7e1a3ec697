/*
 * Holds the plain text body of one push message in a single field, with no checks on get or set.
 */
package com.jalvirex.im.push.message;


/**
 * 文本消息
 */
public class TextMessageBean extends MessageBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
