/*
 * Adds index-range high and low values and a trade-type code to the inherited trade fields. All
 * values are text; the code field inherited from the base is what AbstractTickPush uses as the
 * grouping key.
 */
package com.drateto.core.bean;

/**
 * 逐笔成交；指数另带区间最高、最低值。
 */
public class TickItem extends BaseTickItem {
    /**
     * Filled only for index pushes; for stocks it can stay null.
     */
    private String maxValueOfIndexRange;
    private String minValueOfIndexRange;
    /** 成交类型(字母代码) */
    private String AMSStatus;

    public String getMaxValueOfIndexRange() {
        return maxValueOfIndexRange;
    }

    public void setMaxValueOfIndexRange(String maxValueOfIndexRange) {
        this.maxValueOfIndexRange = maxValueOfIndexRange;
    }

    public String getMinValueOfIndexRange() {
        return minValueOfIndexRange;
    }

    public void setMinValueOfIndexRange(String minValueOfIndexRange) {
        this.minValueOfIndexRange = minValueOfIndexRange;
    }

    public void setAMSStatus(String AMSStatus) {
        this.AMSStatus = AMSStatus;
    }
}
