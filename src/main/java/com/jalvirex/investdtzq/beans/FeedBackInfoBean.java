/*
 * Holds one feedback record as eleven String fields with getters, setters and a toString. Every
 * value, including times, version data and the image field, is kept as text exactly as set, with
 * no parsing or checks.
 */
package com.jalvirex.investdtzq.beans;

public class FeedBackInfoBean extends JSONBean {

    private String channel;
    private String client_name;
    private String feedback_id;
    private String feedback_content;
    private String feedback_time;
    private String phone_num;
    /**
     * Held as one String; nothing here splits it into separate images, so any list layout is
     * decided by whoever fills and reads it.
     */
    private String feedback_imgs;//意见图片列表
    private String soft_no;
    /**
     * Stored as text, so a version such as "12" is compared as a string unless a caller parses it.
     */
    private String version_code;
    private String soft_name;
    /**
     * The name is spelled commnet, and its accessors keep that spelling as getCommnet and
     * setCommnet.
     */
    private String commnet;

    /**
     * Accessors are declared in a different order from the fields; this has no effect on
     * behaviour, and each returns null until set.
     */
    public String getCommnet() {
        return commnet;
    }

    /**
     * Stores the argument unchecked; null and empty text are accepted, as in every setter here.
     */
    public void setCommnet(String commnet) {
        this.commnet = commnet;
    }

    public String getSoft_no() {
        return soft_no;
    }

    public void setSoft_no(String soft_no) {
        this.soft_no = soft_no;
    }

    public String getFeedback_imgs() {
        return feedback_imgs;
    }

    public void setFeedback_imgs(String feedback_imgs) {
        this.feedback_imgs = feedback_imgs;
    }

    /**
     * Returns the number text as set, with no formatting or validation applied.
     */
    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getFeedback_time() {
        return feedback_time;
    }

    public void setFeedback_time(String feedback_time) {
        this.feedback_time = feedback_time;
    }

    public String getFeedback_content() {
        return feedback_content;
    }

    public void setFeedback_content(String feedback_content) {
        this.feedback_content = feedback_content;
    }

    public String getFeedback_id() {
        return feedback_id;
    }

    public void setFeedback_id(String feedback_id) {
        this.feedback_id = feedback_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Returns null until setVersion_code is called; no default is filled in.
     */
    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getSoft_name() {
        return soft_name;
    }

    public void setSoft_name(String soft_name) {
        this.soft_name = soft_name;
    }

    /**
     * Lists all eleven fields, starting at soft_no and ending at commnet, in the accessor order
     * rather than the declaration order. Null fields print as 'null'.
     */
    @Override
    public String toString() {
        return "FeedBackInfoBean{" +
                "soft_no='" + soft_no + '\'' +
                ", feedback_imgs='" + feedback_imgs + '\'' +
                ", phone_num='" + phone_num + '\'' +
                ", feedback_time='" + feedback_time + '\'' +
                ", feedback_content='" + feedback_content + '\'' +
                ", feedback_id='" + feedback_id + '\'' +
                ", client_name='" + client_name + '\'' +
                ", channel='" + channel + '\'' +
                ", version_code='" + version_code + '\'' +
                ", soft_name='" + soft_name + '\'' +
                ", commnet='" + commnet + '\'' +
                '}';
    }
}
