/*
 * Holds one server-configured menu entry: identifiers, an image, jump settings, a description and
 * several flags. Every value is a String, and this class interprets none of them.
 */
package com.jalvirex.investdtzq.beans;


/**
 * 菜单（首页快捷菜单、启动页配置与广告等由服务端配置的条目）
 */
public class MenuBean extends JSONBean {

    private String id;
    private String record_id;
    private String image_name;
    private String image_url;
    /**
     * jump_type, jump_url and jump_param_value are stored together, but nothing here checks that
     * they fit each other.
     */
    private String jump_type;
    private String jump_url;
    private String jump_param_value;
    private String description;
    /**
     * The flags is_default, is_readonly, is_open and isShare are all Strings. Their value formats
     * are not checked or converted here.
     */
    private String is_default;
    private String is_readonly;
    private String is_open;
    private String isShare;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getJump_param_value() {
        return jump_param_value;
    }

    public void setJump_param_value(String jump_param_value) {
        this.jump_param_value = jump_param_value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getIs_readonly() {
        return is_readonly;
    }

    public void setIs_readonly(String is_readonly) {
        this.is_readonly = is_readonly;
    }

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    @Override
    public String toString() {
        // Prints all twelve fields in declaration order, with null printed as "null".
        return "MenuBean{" +
                "id=" + id +
                ", record_id=" + record_id +
                ", image_name=" + image_name +
                ", image_url=" + image_url +
                ", jump_type=" + jump_type +
                ", jump_url=" + jump_url +
                ", jump_param_value=" + jump_param_value +
                ", description=" + description +
                ", is_default=" + is_default +
                ", is_readonly=" + is_readonly +
                ", is_open=" + is_open +
                ", isShare=" + isShare +
                "}";
    }
}
