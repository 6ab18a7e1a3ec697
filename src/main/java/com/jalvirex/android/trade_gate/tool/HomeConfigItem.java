/*
 * Holds one home-screen entry: name, description, icon resource, target uri or pageId, and flags
 * used for rendering. HomeConfigManager fills these entries from XML attributes. HomeConfigHelper
 * then sets groupType, header and last-item flags before the entries are listed.
 */
package com.jalvirex.android.trade_gate.tool;

/**
 * 首页配置项
 */

public class HomeConfigItem {

    /**
     * name and type start as empty strings; the other reference fields stay null until set.
     */
    private String name = "";

    private String type = "";

    private boolean isOpen;

    private int imageRes;

    /**
     * Held as a CharSequence so styled text fits, although the XML parser and the five-argument
     * constructor pass plain strings.
     */
    private CharSequence description;

    private String groupType;

    /**
     * Set to true only for the synthetic group headers built in HomeConfigHelper.mergeItemConfig.
     */
    private boolean isHeader;

    /**
     * Set on the final item of a type 1 or type 2 group; nothing shown ever resets it to false.
     */
    private boolean isLastItem;

    private String uri;

    private String pageId;


    public HomeConfigItem() {

    }


    /**
     * Used for fixed entries; type stays empty, groupType null and both flags false.
     */
    public HomeConfigItem(String description, String name, String uri, String pageId, int imageRes) {
        this.description = description;
        this.name = name;
        this.uri = uri;
        this.pageId = pageId;
        this.imageRes = imageRes;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public CharSequence getDescription() {
        return description;
    }

    public void setDescription(CharSequence description) {
        this.description = description;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    public String getUri() {
        return uri;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
