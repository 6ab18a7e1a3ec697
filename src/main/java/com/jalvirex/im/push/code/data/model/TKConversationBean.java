/*
 * Mutable holder for one conversation entry: the type id, user id, display name, icon, last
 * message title and time, last read time, an unread count and an extras string, each with a plain
 * getter and setter. No setter validates or converts, so values keep whatever form the caller gave
 * them.
 */
package com.jalvirex.im.push.code.data.model;

public class TKConversationBean {
    private String msg_type_id;
    /**
     * Both dates are kept as unparsed strings, so ordering or comparing them is up to the caller.
     */
    private String last_read_date;
    private String last_msg_date;
    private String name;
    private String user_id;
    private String last_msg_title;
    /**
     * A primitive int, so it reads 0 when never set, while every unset String field reads null.
     */
    private int no_read_number;
    private String icon;
    private String extras;

    public String getMsg_type_id() {
        return msg_type_id;
    }

    public void setMsg_type_id(String msg_type_id) {
        this.msg_type_id = msg_type_id;
    }

    public String getLast_read_date() {
        return last_read_date;
    }

    public void setLast_read_date(String last_read_date) {
        this.last_read_date = last_read_date;
    }

    public String getLast_msg_date() {
        return last_msg_date;
    }

    public void setLast_msg_date(String last_msg_date) {
        this.last_msg_date = last_msg_date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getLast_msg_title() {
        return last_msg_title;
    }

    public void setLast_msg_title(String last_msg_title) {
        this.last_msg_title = last_msg_title;
    }

    public int getNo_read_number() {
        return no_read_number;
    }

    public void setNo_read_number(int no_read_number) {
        this.no_read_number = no_read_number;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }
}
