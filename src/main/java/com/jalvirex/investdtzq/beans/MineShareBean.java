/*
 * Holds one share record as nine string fields with getters and setters, and fulfils JSONBean's
 * abstract toString. No constructor is declared, so Java's default no-arg constructor creates it
 * with every field null.
 */
package com.jalvirex.investdtzq.beans;

public class MineShareBean extends JSONBean {
    private String pro_small_type;
    private String share_id;
    /**
     * mobile_phone is stored as given with no format check. toString prints it verbatim, like
     * every other field.
     */
    private String mobile_phone;
    /**
     * product_id and product_code are independent fields; neither is derived from or checked
     * against the other.
     */
    private String product_id;
    private String product_code;
    private String share_type;
    private String product_name;
    private String product_sub_type;
    /**
     * share_time is plain text that nothing here parses. Ordering shares by it depends on the
     * format the caller supplies.
     */
    private String share_time;

    public String getPro_small_type() {
        return pro_small_type;
    }

    public void setPro_small_type(String pro_small_type) {
        this.pro_small_type = pro_small_type;
    }

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getShare_type() {
        return share_type;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_sub_type() {
        return product_sub_type;
    }

    public void setProduct_sub_type(String product_sub_type) {
        this.product_sub_type = product_sub_type;
    }

    public String getShare_time() {
        return share_time;
    }

    public void setShare_time(String share_time) {
        this.share_time = share_time;
    }

    /**
     * Prints the nine fields in declaration order, each wrapped in single quotes, with a null
     * field shown as 'null'.
     */
    @Override
    public String toString() {
        return "MineShareBean{" +
                "pro_small_type='" + pro_small_type + '\'' +
                ", share_id='" + share_id + '\'' +
                ", mobile_phone='" + mobile_phone + '\'' +
                ", product_id='" + product_id + '\'' +
                ", product_code='" + product_code + '\'' +
                ", share_type='" + share_type + '\'' +
                ", product_name='" + product_name + '\'' +
                ", product_sub_type='" + product_sub_type + '\'' +
                ", share_time='" + share_time + '\'' +
                '}';
    }
}
