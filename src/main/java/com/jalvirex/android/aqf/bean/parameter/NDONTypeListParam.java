/*
 * Paging and sorting parameters with the usual int defaults, plus String filters for market, stock
 * code, month, a live flag and chaGGRate, and an int shRGFLag.
 */
package com.jalvirex.android.aqf.bean.parameter;

public class NDONTypeListParam extends BasicServiceParameter {
    private int curPage = 1;
    private int rowOfPage = 20;
    private int sortBy = 0;
    private int order = 0;
    /**
     * serviceType starts at -999, and the page settings at page 1 with 20 rows.
     */
    private int serviceType = -999;
    private String market;
    /**
     * Defaults to 0, unlike the String filters, which start null.
     */
    private int shRGFLag;
    private String stockCode;
    /**
     * month is a String too, with no format check in setMonth.
     */
    private String month;
    /**
     * Held as a String rather than a boolean, so its values are whatever text the caller passes.
     */
    private String isLive;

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

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public int getShRGFLag() {
        return shRGFLag;
    }

    public void setShRGFLag(int shRGFLag) {
        this.shRGFLag = shRGFLag;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getChaGGRate() {
        return chaGGRate;
    }

    public void setChaGGRate(String chaGGRate) {
        this.chaGGRate = chaGGRate;
    }

    public String getIsLive() {
        return isLive;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    /**
     * Declared after the accessors but set and read through setChaGGRate and getChaGGRate like the
     * other fields; null until set.
     */
    private String chaGGRate;
}
