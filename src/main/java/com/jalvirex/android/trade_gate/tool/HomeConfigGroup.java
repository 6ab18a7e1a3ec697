/*
 * Describes one configured group and its items using plain fields and accessors, with no checks.
 */
package com.jalvirex.android.trade_gate.tool;

import java.util.List;

/**
 * 首页配置的一组：trade_configuration.xml 中的 group 标签及其 item 列表
 */
public class HomeConfigGroup {

    private String name;
    private String description;
    private String groupId;
    /**
     * 0：菜单，1：带标题的分组列表，2：宫格，4：不带标题的列表
     */
    private String groupType;
    /**
     * 分组图标，xml 中的 group 不配置图标，为 0
     */
    private int imageRes;
    /**
     * setResults keeps the caller's list itself, so later changes to that list show through
     * getResults; it is null until set.
     */
    private List<HomeConfigItem> results;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * groupType is a string, so compare it as text, for example "2" rather than the number 2.
     */
    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public int getImageRes() {
        return imageRes;
    }

    public List<HomeConfigItem> getResults() {
        return results;
    }

    public void setResults(List<HomeConfigItem> results) {
        this.results = results;
    }
}
