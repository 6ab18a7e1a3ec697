/*
 * Serializable table of names and columns. The two lists are independent, and nothing here checks
 * that each column's value count matches the number of names.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 财务报表：第一列（科目名）和各报告期的数值列
 */
public class FinanceTable implements Serializable {

    private ArrayList<String> col1; // 科目名称
    /**
     * Null until set, unlike a column's own value list.
     */
    private ArrayList<FinanceTableCol2Value> valueList; // 各报告期的数值

    public ArrayList<String> getCol1() {
        return col1;
    }

    public void setCol1(ArrayList<String> col1) {
        this.col1 = col1;
    }

    public ArrayList<FinanceTableCol2Value> getValueList() {
        return valueList;
    }

    public void setValueList(ArrayList<FinanceTableCol2Value> valueList) {
        this.valueList = valueList;
    }
}
