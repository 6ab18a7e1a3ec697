/*
 * Plain holder for a titled, column-headed list of NewShareItem rows, filled through setters that
 * store the given references without copying.
 */
package com.drateto.core;

import com.drateto.core.util.SseSerializable;

import java.util.ArrayList;

public class NewShareList implements SseSerializable {

    private String title;
    private String[] subTitles;
    private ArrayList<NewShareItem> dataList;

    public ArrayList<NewShareItem> getDataList() {
        return dataList;
    }

    /**
     * Reports 0 when no list has been set.
     */
    public int getDataSize() {
        return dataList == null ? 0 : dataList.size();
    }

    public String[] getSubTitles() {
        return subTitles;
    }

    public String getTitle() {
        return title;
    }

    public void setDataList(ArrayList<NewShareItem> dataList) {
        this.dataList = dataList;
    }

    public void setSubTitles(String[] subTitles) {
        this.subTitles = subTitles;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NewShareList() {
    }

    @Override
    public String toString() {
        // Omits dataList, and subTitles prints as an array reference rather than its contents.
        return "NewShareList{" +
                "title='" + title + '\'' +
                ", subTitles=" + subTitles +
                '}';
    }
}
