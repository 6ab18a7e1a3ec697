/*
 * Describes one row of a security settings group, with description and value text plus either a
 * type or a default flag, depending on which constructor is used.
 */
package com.jalvirex.android.login.module.accountlogin.security;

/**
 * Description: <安全设置组数据二级：type 0 为可选项，type 1 为组标题><br>
 */
public class SecurityItemBean {

    private String description;
    private String value;
    private int type;
    private boolean isDefault;
    private String groupName;

    /**
     * Leaves type at 0, so rows built here count as selectable options.
     */
    public SecurityItemBean(String description, String value, boolean isDefault) {
        this.description = description;
        this.value = value;
        this.isDefault = isDefault;
    }

    /**
     * Leaves isDefault false; with either constructor, groupName stays null until setGroupName is
     * called.
     */
    public SecurityItemBean(String description, String value, int type) {
        this.description = description;
        this.value = value;
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
