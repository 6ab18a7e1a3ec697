/*
 * Holds the detail of one info item: its content, media and publish date, all kept as strings.
 */
package com.jalvirex.investdtzq.beans;


/**
 * 资讯详情
 */
public class InfoDetailBean extends JSONBean {

    private String content;
    private String media;
    /**
     * The date is stored as text, and no format is enforced here.
     */
    private String infopubldate;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getInfopubldate() {
        return infopubldate;
    }

    public void setInfopubldate(String infopubldate) {
        this.infopubldate = infopubldate;
    }

    @Override
    public String toString() {
        // Prints all three fields, with null printed as "null".
        return "InfoDetailBean{" +
                "content=" + content +
                ", media=" + media +
                ", infopubldate=" + infopubldate +
                "}";
    }
}
