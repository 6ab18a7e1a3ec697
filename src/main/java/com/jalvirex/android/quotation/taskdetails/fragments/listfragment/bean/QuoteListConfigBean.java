/*
 * Describes one configurable entry of a quote list: its display name, tracking action and object
 * IDs, the fragment class it opens, its group placement, and display flags such as grid layout or
 * a new-icon marker. Entries can nest, because each holds two child lists of the same type, one
 * for sub-modules and one for function modules, forming a tree. Both lists are created empty at
 * construction and are never replaced, only refilled, so callers can always iterate them without a
 * null check.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean;

import java.util.ArrayList;

/**
 * 行情列表Bean
 */
public class QuoteListConfigBean {
    private String descriptionName;     // 用于显示界面，中文描述名称
    private String actionID;            // actionID
    private String objectID;            // objectID
    /**
     * Starts true, so an entry is expanded unless setDefExpand(false) is called.
     */
    private boolean isDefExpand = true;       // 是否默认展开
    private boolean display;             // 是否显示
    private Class fragmentClz;          // fragment类型
    /**
     * Holds -1 until setGroupPosition assigns a position.
     */
    private int groupPosition = -1;        // 组
    /**
     * Group title and type start as empty strings rather than null, so string comparisons on them
     * need no null check.
     */
    private String groupTitle = "";        // 组的文字标题
    private String groupType = "";        // 组的类型
    private boolean isGridList;         // 是否为九宫图样式
    private boolean defCheck = false;        // 默认是否选中状态
    /**
     * Created once and kept for the bean's life; the setter copies elements into this same list.
     */
    private ArrayList<QuoteListConfigBean> subModuleList = new ArrayList<>();        // 子模块集合
    private String value;               // 浏览记录标识
    private boolean isFunctionModule = false;               // 是否为功能模块
    private ArrayList<QuoteListConfigBean> functionModuleList = new ArrayList<>();        // 功能模块集合
    private String iconResIDStr;        // 图标资源ID
    private boolean isNeedNewIcon;      // 是否需要新图标

    public String getDescriptionName() {
        return descriptionName;
    }

    public void setDescriptionName(String descriptionName) {
        this.descriptionName = descriptionName;
    }

    public String getActionID() {
        return actionID;
    }

    public void setActionID(String actionID) {
        this.actionID = actionID;
    }

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    /**
     * Stores a raw Class, so any class can be assigned; nothing here checks that it is a fragment
     * type.
     */
    public void setFragmentClz(Class fragmentClz) {
        this.fragmentClz = fragmentClz;
    }

    public Class getFragmentClz() {
        return fragmentClz;
    }

    public boolean isDefCheck() {
        return defCheck;
    }

    public void setDefCheck(boolean defCheck) {
        this.defCheck = defCheck;
    }

    /**
     * Returns the live list, so adding or removing elements through the result changes this bean's
     * children directly.
     */
    public ArrayList<QuoteListConfigBean> getSubModuleList() {
        return subModuleList;
    }

    /**
     * A null argument leaves the current children untouched; otherwise the old elements are
     * cleared and the new ones copied in, so later changes to the caller's list do not reach this
     * bean.
     */
    public void setSubModuleList(ArrayList<QuoteListConfigBean> moduleList) {
        if(moduleList != null){
            this.subModuleList.clear();
            this.subModuleList.addAll(moduleList);
        }
    }

    /**
     * Returns the live function-module list, with the same sharing as getSubModuleList.
     */
    public ArrayList<QuoteListConfigBean> getFunctionModuleList() {
        return functionModuleList;
    }

    /**
     * Same copy semantics as setSubModuleList: null is ignored, anything else replaces the
     * contents element by element.
     */
    public void setFunctionModuleList(ArrayList<QuoteListConfigBean> moduleList) {
        if(moduleList != null){
            this.functionModuleList.clear();
            this.functionModuleList.addAll(moduleList);
        }
    }

    public boolean isDefExpand() {
        return isDefExpand;
    }

    public void setDefExpand(boolean defExpand) {
        isDefExpand = defExpand;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public boolean isGridList() {
        return isGridList;
    }

    public void setGridList(boolean gridList) {
        isGridList = gridList;
    }

    public boolean isFunctionModule() {
        return isFunctionModule;
    }

    public void setFunctionModule(boolean functionModule) {
        isFunctionModule = functionModule;
    }

    public String getIconResIDStr() {
        return iconResIDStr;
    }

    public void setIconResIDStr(String iconResIDStr) {
        this.iconResIDStr = iconResIDStr;
    }

    public boolean isNeedNewIcon() {
        return isNeedNewIcon;
    }

    public void setNeedNewIcon(boolean needNewIcon) {
        isNeedNewIcon = needNewIcon;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }
}
