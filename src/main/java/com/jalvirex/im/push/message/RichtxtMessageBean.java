/*
 * Models a rich-text message as a summary text, the first item's title, and a list of
 * picture-and-text items. The list is created along with the bean and is exposed only through
 * getList, so callers add or remove items on the returned list itself.
 */
package com.jalvirex.im.push.message;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 图文消息：一条或多条图文
 */
public class RichtxtMessageBean extends MessageBean {

    private String msg;
    private String firistTitle;
    /**
     * Starts as an empty list, never null, and getList returns this same object rather than a
     * copy.
     */
    private ArrayList<RichtxtItem> list = new ArrayList<RichtxtItem>();

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFiristTitle() {
        return firistTitle;
    }

    public void setFiristTitle(String firistTitle) {
        this.firistTitle = firistTitle;
    }

    public ArrayList<RichtxtItem> getList() {
        return list;
    }

    /**
     * 一条图文
     */
    public static class RichtxtItem implements Serializable {
        /**
         * Each item holds a title, a description, a link, a picture URL and a date, all plain
         * strings; the date is text, not a parsed time.
         */
        private String title;
        private String description;
        private String linkUrl;
        private String picUrl;
        private String date;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
