/*
 * Holds one notice: its id, title, content, notice type and show type, all as strings.
 */
package com.jalvirex.investdtzq.notices;

import com.jalvirex.investdtzq.beans.JSONBean;


/**
 * 公告
 */
public class NoticeBean extends JSONBean {

    private String id;
    private String title;
    private String content;
    /**
     * The type codes are stored as text, and no value set is enforced here.
     */
    private String notice_type;
    private String show_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(String notice_type) {
        this.notice_type = notice_type;
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    @Override
    public String toString() {
        // Prints all five fields, with null printed as "null".
        return "NoticeBean{" +
                "id=" + id +
                ", title=" + title +
                ", content=" + content +
                ", notice_type=" + notice_type +
                ", show_type=" + show_type +
                "}";
    }
}
