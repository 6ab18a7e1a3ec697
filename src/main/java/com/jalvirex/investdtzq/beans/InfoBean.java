/*
 * One row in the info list: an id, a title, a summary, a media name, an update time, and a flag
 * that says whether to show the title.
 */
package com.jalvirex.investdtzq.beans;


/**
 * 资讯列表条目
 */
public class InfoBean extends JSONBean {

    private String id;
    private String title;
    private String summary;
    private String media;
    private String updatetime;
    /**
     * A primitive boolean, so it reads false until it is set.
     */
    private boolean showTitle;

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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public String toString() {
        // Prints every field, including showTitle, and prints null Strings as "null".
        return "InfoBean{" +
                "id=" + id +
                ", title=" + title +
                ", summary=" + summary +
                ", media=" + media +
                ", updatetime=" + updatetime +
                ", showTitle=" + showTitle +
                "}";
    }
}
