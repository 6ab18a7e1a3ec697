// Small working replacement of the expandablerecycleradapter library (com.zaihuishou.expandablerecycleradapter):
// a RecyclerView adapter whose group rows open and close their child rows.
package com.zaihuishou.expandablerecycleradapter.model;

import java.util.List;

/** 可展开的一行：点它时显示或收起它的子行 */
public interface ExpandableListItem {
    List<?> getChildItemList();

    boolean isExpanded();

    void setExpanded(boolean isExpanded);
}
