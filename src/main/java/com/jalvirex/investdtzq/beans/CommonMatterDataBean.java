/*
 * A group row for an expandable list. It exposes its child list and an expanded flag that the
 * adapter reads and toggles.
 */
package com.jalvirex.investdtzq.beans;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

import java.util.List;

/**
 * 常用事项的分组行：标题为问题名，子行为该问题（展开后显示答案）
 */
public class CommonMatterDataBean implements ExpandableListItem {

    public String name;
    public List<CommonMatterBean> mDepartments;
    /**
     * Every group starts collapsed.
     */
    public boolean mExpanded = false;

    @Override
    public List<?> getChildItemList() {
        // Returns the list as it is, so it may be null if it was never assigned.
        return mDepartments;
    }

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean isExpanded) {
        mExpanded = isExpanded;
    }
}
