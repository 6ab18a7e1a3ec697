/*
 * Models a template message as a summary text, a title and a list of items. The list exists from
 * construction and is reached only through getList, so callers change it in place.
 */
package com.jalvirex.im.push.message;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 模板消息：标题和若干条目
 */
public class TemplateMessageBean extends MessageBean {

    private String msg;
    private String title;
    /**
     * Never null: the list stays empty until items are added to the object that getList returns.
     */
    private ArrayList<TemplateItem> list = new ArrayList<TemplateItem>();

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<TemplateItem> getList() {
        return list;
    }

    /**
     * 模板中的一条
     */
    public static class TemplateItem implements Serializable {
        /**
         * Each item has a title, a description, a link and a date, all strings; unlike the
         * rich-text items, there is no picture URL.
         */
        private String title;
        private String description;
        private String linkUrl;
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

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
