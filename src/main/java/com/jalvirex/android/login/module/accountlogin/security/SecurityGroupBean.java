/*
 * Holds one group of security settings: a header description, a groupName key, and the list of
 * choices in that group. SecuritySettingAdapter flattens these groups into a header row followed
 * by the group's items, copies groupName onto each item, and uses it as the key for the selection
 * and last-row maps.
 */
package com.jalvirex.android.login.module.accountlogin.security;

import java.util.List;

/**
 * Description: <安全设置组数据一级><br>
 */
public class SecurityGroupBean {
    private String description;
    private String groupName;
    /**
     * May be null, in which case the adapter shows only the group's header row.
     */
    private List<SecurityItemBean> results;

    public SecurityGroupBean(String description, String groupName, List<SecurityItemBean> results) {
        this.description = description;
        this.groupName = groupName;
        this.results = results;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<SecurityItemBean> getResults() {
        return results;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setResults(List<SecurityItemBean> results) {
        this.results = results;
    }
}
