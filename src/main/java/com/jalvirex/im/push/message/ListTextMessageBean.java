/*
 * Adds a title, a link URL and a description to the common MessageBean fields; each is a plain
 * string that stays null until set.
 */
package com.jalvirex.im.push.message;


/**
 * 列表文本消息
 */
public class ListTextMessageBean extends MessageBean {

    private String title;
    private String url;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
