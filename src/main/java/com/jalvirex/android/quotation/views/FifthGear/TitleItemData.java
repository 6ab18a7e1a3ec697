/*
 * Holds the header column strings as one list, stored and returned by reference.
 */
package com.jalvirex.android.quotation.views.FifthGear;

import java.util.ArrayList;

/**
 *五档行情表头对应的数据
 */
public class TitleItemData
{
    /**
     * Package-private and null until set.
     */
    ArrayList<String> titleDataList;

    public ArrayList<String> getTitleDataList() {
        return titleDataList;
    }

    public void setTitleDataList(ArrayList<String> titleDataList) {
        this.titleDataList = titleDataList;
    }
}
