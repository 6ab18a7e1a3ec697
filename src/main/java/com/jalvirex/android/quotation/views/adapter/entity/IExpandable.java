/*
 * Contract for an item with a level, an expanded flag and child items.
 */
package com.jalvirex.android.quotation.views.adapter.entity;

import java.util.List;

public interface IExpandable<T>{

    boolean isExpanded();

    void setExpanded(boolean expanded);

    int getLevel();

    List<T> getSubItems();
}
