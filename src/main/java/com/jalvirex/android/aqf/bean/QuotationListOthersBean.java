/*
 * A mutable holder for one list entry. Each field is set one at a time through its setter and
 * defaults to null, 0 or false until then.
 */
package com.jalvirex.android.aqf.bean;

/**
 * 其他行情列表的配置项，来自行情配置 xml(见 OtherXmlResourceParser)或 HqDispatcher：列表名称、说明、类型、排序、打开的页面类等。
 */
public class QuotationListOthersBean {
    private String name;
    private String description;
    private String type;
    private String subtitle;
    private String sortBy;
    private String order;
    /**
     * The column index is kept as text, not as an int.
     */
    private String sortByColIndex;
    private String paramType;
    private String actionId;
    private String objectId;
    private String mdParams;
    /**
     * A flag kept as a string, not as a boolean.
     */
    private String markNewDisPlay;
    /**
     * An int that defaults to 0 when never set, unlike the String fields, which default to null.
     */
    private int currentIndex;
    /**
     * classPath holds a class name as text, while services holds a Class object. The two are set
     * independently, so setting one does not fill the other.
     */
    private String classPath;
    /**
     * A raw Class type, so any class can be stored here without a type check.
     */
    private Class services;
    /**
     * False unless setUseListMoreFragment(true) is called.
     */
    private boolean useListMoreFragment;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setSortByColIndex(String sortByColIndex) {
        this.sortByColIndex = sortByColIndex;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getMdParams() {
        return mdParams;
    }

    public void setMdParams(String mdParams) {
        this.mdParams = mdParams;
    }

    public String getMarkNewDisPlay() {
        return markNewDisPlay;
    }

    public void setMarkNewDisPlay(String markNewDisPlay) {
        this.markNewDisPlay = markNewDisPlay;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public String getClassPath() {
        return classPath;
    }

    public void setClassPath(String classPath) {
        this.classPath = classPath;
    }

    public void setServices(Class services) {
        this.services = services;
    }

    public boolean isUseListMoreFragment() {
        return useListMoreFragment;
    }

    public void setUseListMoreFragment(boolean useListMoreFragment) {
        this.useListMoreFragment = useListMoreFragment;
    }
}
