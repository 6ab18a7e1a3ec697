/*
 * Paging and sorting ints with the shared defaults, plus a largeJyDate string, an int ban and a
 * year string for the query.
 */
package com.jalvirex.android.aqf.bean.parameter;

/**
 * 申购接口参数
 */
public class NewStockServiceParam extends BasicServiceParameter{
    /**
     * Starts at page 1; setCurPage accepts 0 or negatives without checks.
     */
    private int curPage=1;
    private int rowOfPage=20;
    private int sortBy=0;
    private int order=0;
    /**
     * -999 remains until setServiceType replaces it; the setter accepts any int.
     */
    private int serviceType=-999;
    /**
     * largeJyDate and year are Strings with no format checks in their setters, and they stay null
     * until set.
     */
    private String largeJyDate;
    /**
     * ban defaults to 0 when never set.
     */
    private int ban;
    private String year;

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getRowOfPage() {
        return rowOfPage;
    }

    public void setRowOfPage(int rowOfPage) {
        this.rowOfPage = rowOfPage;
    }

    public int getSortBy() {
        return sortBy;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getLargeJyDate() {
        return largeJyDate;
    }

    public void setLargeJyDate(String largeJyDate) {
        this.largeJyDate = largeJyDate;
    }

    public int getBan() {
        return ban;
    }

    public void setBan(int ban) {
        this.ban = ban;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
