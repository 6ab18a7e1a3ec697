/*
 * Plain holder for one entry of seventeen String fields: product identifiers, group, titles, a
 * description, several page URLs and jump settings, each with a getter and setter. Unlike the
 * beans that extend JSONBean, it has no superclass beyond Object and no toString, so logging it
 * prints only the class name and hash code.
 */
package com.jalvirex.investdtzq.beans;

public class HomeHostFollowBean {
    private String product_type;
    /**
     * Stored separately from jump_mode; this class keeps no link between the two, so each must be
     * set on its own.
     */
    private String jump_type;
    private String group_name;
    private String product_id;
    private String jump_url;
    private String group_no;
    /**
     * Along with extend2, this is a free-text slot that this class attaches no rule to.
     */
    private String extend1;
    /**
     * middle_page_uri and middlePage_url are distinct fields that differ in spelling and case.
     * Setting one leaves the other null, so code reading the wrong one sees no value.
     */
    private String middle_page_uri;
    private String middlePage_url;
    private String extend2;
    private String text_description;
    private String jump_mode;
    private String home_page_url;
    private String title;
    private String product_code;
    private String subtitle;
    private String details_page_url;

    /**
     * Returns null until setProduct_type is called; like every getter here, it has no default.
     */
    public String getProduct_type() {
        return product_type;
    }

    /**
     * Stores the argument without checks; null and empty text are accepted, as in every setter in
     * this class.
     */
    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getGroup_no() {
        return group_no;
    }

    public void setGroup_no(String group_no) {
        this.group_no = group_no;
    }

    public String getExtend1() {
        return extend1;
    }

    public void setExtend1(String extend1) {
        this.extend1 = extend1;
    }

    public String getMiddle_page_uri() {
        return middle_page_uri;
    }

    public void setMiddle_page_uri(String middle_page_uri) {
        this.middle_page_uri = middle_page_uri;
    }

    /**
     * The accessor keeps the field's mixed case, getMiddlePage_url, which is distinct from
     * getMiddle_page_uri.
     */
    public String getMiddlePage_url() {
        return middlePage_url;
    }

    public void setMiddlePage_url(String middlePage_url) {
        this.middlePage_url = middlePage_url;
    }

    public String getExtend2() {
        return extend2;
    }

    public void setExtend2(String extend2) {
        this.extend2 = extend2;
    }

    public String getText_description() {
        return text_description;
    }

    public void setText_description(String text_description) {
        this.text_description = text_description;
    }

    public String getJump_mode() {
        return jump_mode;
    }

    public void setJump_mode(String jump_mode) {
        this.jump_mode = jump_mode;
    }

    /**
     * Returns the URL text as set; nothing checks that it is well formed.
     */
    public String getHome_page_url() {
        return home_page_url;
    }

    public void setHome_page_url(String home_page_url) {
        this.home_page_url = home_page_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Returns the stored text unchanged, or null if never set.
     */
    public String getDetails_page_url() {
        return details_page_url;
    }

    /**
     * The last setter; it replaces any earlier value outright.
     */
    public void setDetails_page_url(String details_page_url) {
        this.details_page_url = details_page_url;
    }
}
