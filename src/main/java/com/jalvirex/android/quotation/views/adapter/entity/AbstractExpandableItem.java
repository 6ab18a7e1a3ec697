/*
 * Gives an IExpandable item its expanded flag and a list of sub items that is created lazily. The
 * getters and removal treat a null list like an empty one.
 */
package com.jalvirex.android.quotation.views.adapter.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开条目的基本实现：保存展开状态和子条目
 */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {

    /**
     * Holds the expanded state. It starts false, so a new item is collapsed.
     */
    protected boolean mExpandable = false;
    /**
     * Stays null until setSubItems or the first addSubItem. hasSubItem, getSubItem,
     * getSubItemPosition and removeSubItem all cope with null.
     */
    protected List<T> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }

    public boolean hasSubItem() {
        return mSubItems != null && mSubItems.size() > 0;
    }

    public void setSubItems(List<T> list) {
        mSubItems = list;
    }

    public T getSubItem(int position) {
        // An index at or past the end returns null instead of throwing.
        if (hasSubItem() && position < mSubItems.size()) {
            return mSubItems.get(position);
        }
        return null;
    }

    public int getSubItemPosition(T subItem) {
        return mSubItems != null ? mSubItems.indexOf(subItem) : -1;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    public void addSubItem(int position, T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        // Any index outside 0 to size-1 appends. For example, with 3 sub items, position 5 (or 3)
        // adds the item at index 3.
        if (position >= 0 && position < mSubItems.size()) {
            mSubItems.add(position, subItem);
        } else {
            mSubItems.add(subItem);
        }
    }

    public boolean removeSubItem(T subItem) {
        // Removes only the first element equal to subItem, and returns false when the list is null
        // or holds no such element.
        return mSubItems != null && mSubItems.remove(subItem);
    }
}
