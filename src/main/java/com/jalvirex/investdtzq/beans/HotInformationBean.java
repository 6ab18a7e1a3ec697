/*
 * Holds one information item plus paging values as plain strings, filled through setters and read
 * back through getters with no conversion or checks. It fulfils JSONBean's abstract toString by
 * printing every field, so a field added here also needs its own getter, setter and toString entry
 * to be visible. Each field stays null until its setter runs.
 */
package com.jalvirex.investdtzq.beans;

public class HotInformationBean extends JSONBean {
    private String summary;
    private String is_picture;
    private String picture_url;
    private String updatetime;
    private String infopubldate;

    private String id;
    private String author;
    private String title;
    /**
     * total_rows, currentPage and totalPages are text like the rest, and nothing relates them to
     * each other. A currentPage of "5" with a totalPages of "3" is stored as given, so callers
     * must parse and check these values before doing any page arithmetic.
     */
    private String total_rows;
    private String is_hot;
    private String is_head;
    private String currentPage;
    private String media;
    private String totalPages;

    /**
     * The explicit super() call reaches JSONBean's implicit no-arg constructor. Keeping this
     * public no-arg form lets a bean be created empty and then filled field by field.
     */
    public HotInformationBean() {
        super();
    }

    public String getSummary() {
        return summary;
    }

    public String getIs_picture() {
        return is_picture;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getInfopubldate() {
        return infopubldate;
    }

    public String getAuthor() {
        return author;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_rows() {
        return total_rows;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public String getIs_head() {
        return is_head;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public String getMedia() {
        return media;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public String getId() {
        return id;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setIs_picture(String is_picture) {
        this.is_picture = is_picture;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setInfopubldate(String infopubldate) {
        this.infopubldate = infopubldate;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_rows(String total_rows) {
        this.total_rows = total_rows;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public void setIs_head(String is_head) {
        this.is_head = is_head;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Required because JSONBean redeclares toString as abstract. Each value is wrapped in single
     * quotes, so a null field prints as 'null', which looks the same as a field holding that
     * literal text.
     */
    @Override
    public String toString() {
        return "HotInformationBean{" +
                "summary='" + summary + '\'' +
                ", is_picture='" + is_picture + '\'' +
                ", picture_url='" + picture_url + '\'' +
                ", updatetime='" + updatetime + '\'' +
                ", infopubldate='" + infopubldate + '\'' +
                ", id='" + id + '\'' +
                ", author='" + author + '\'' +
                ", title='" + title + '\'' +
                ", total_rows='" + total_rows + '\'' +
                ", is_hot='" + is_hot + '\'' +
                ", is_head='" + is_head + '\'' +
                ", currentPage='" + currentPage + '\'' +
                ", media='" + media + '\'' +
                ", totalPages='" + totalPages + '\'' +
                '}';
    }
}
