/*
 * Contract for an entity that reports an int item type.
 */
package com.jalvirex.android.quotation.views.adapter.entity;

public interface MultiItemEntity {
    public int getItemType();
}
