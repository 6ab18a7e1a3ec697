/*
 * Serializable column holder with plain accessors. The value list starts empty rather than null,
 * but setCol2 may replace it with any list, null included.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 财务报表的一列：报告期、标记和该期的数值
 */
public class FinanceTableCol2Value implements Serializable {

    private String tableSeason; // 报告期
    private String mark; // 标记
    private ArrayList<String> col2 = new ArrayList<>(); // 数值

    public String getTableSeason() {
        return tableSeason;
    }

    public void setTableSeason(String tableSeason) {
        this.tableSeason = tableSeason;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public ArrayList<String> getCol2() {
        // Returns the live list, so callers can append values to it in place.
        return col2;
    }

    public void setCol2(ArrayList<String> col2) {
        this.col2 = col2;
    }
}
