/*
 * Plain holder for one row of the five-level quote list: an optional bitmap, a list of ItemData
 * cells, a tag string with its color, an icon direction and a background flag. Setters and getters
 * pass values through with no checks or copying.
 */
package com.jalvirex.android.quotation.views.FifthGear;

import android.graphics.Bitmap;

import java.util.List;

/**
 *五档行情列表对应的集合
 */
public class RowItemData
{
    private Bitmap bitmap;
    /**
     * Null until setItemDataList is called; the getter returns the same list reference, so changes
     * made through it change this row.
     */
    private List<ItemData> itemDataList;
    private boolean needBgColor=false;
    private String tagStr;
    /**
     * Starts at -1 and is returned unchanged until setTagColor replaces it.
     */
    private int tagColor=-1;
    /**
     * Starts at 0; setIconDeirection stores any int without a range check.
     */
    private int iconDeirection=0;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public List<ItemData> getItemDataList() {
        return itemDataList;
    }

    public void setItemDataList(List<ItemData> itemDataList) {
        this.itemDataList = itemDataList;
    }

    public String getTagStr() {
        return tagStr;
    }

    public void setTagStr(String tagStr) {
        this.tagStr = tagStr;
    }

    public int getTagColor() {
        return tagColor;
    }

    public void setTagColor(int tagColor) {
        this.tagColor = tagColor;
    }

    public boolean isNeedBgColor() {
        return needBgColor;
    }

    public void setNeedBgColor(boolean needBgColor) {
        this.needBgColor = needBgColor;
    }

    public void setIconDeirection(int iconDeirection) {
        this.iconDeirection = iconDeirection;
    }

    public int getIconDeirection() {
        return iconDeirection;
    }
}
