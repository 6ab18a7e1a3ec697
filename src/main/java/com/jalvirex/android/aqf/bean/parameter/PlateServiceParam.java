/*
 * Carries the request parameters for a plate query on top of BasicServiceParameter. Every field is
 * read and written only through plain getters and setters. No setter validates, copies or derives
 * a value, so a request sees exactly what the caller last set, or the initial defaults below.
 */
package com.jalvirex.android.aqf.bean.parameter;

public class PlateServiceParam extends BasicServiceParameter {
    /**
     * plateCode starts as an empty string, not null, so getPlateCode returns "" until set;
     * setPlateCode still stores null if given.
     */
    private String plateCode = "";// 板块类型码
    private int curPage = 1;// 当前页码
    private int rowOfPage = 20;// 每页显示数量
    private int sortBy = 0;// 排序
    private int order = 0;
    /**
     * serviceType holds -999 until setServiceType is called; no range is checked by any setter
     * here.
     */
    private int serviceType = -999;
    /**
     * stockCode, stockMarket and bkType have no initializer, so their getters return null until
     * set, unlike plateCode.
     */
    private String stockCode;
    private String stockMarket;
    private String bkType;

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

    public String getPlateCode() {
        return plateCode;
    }

    public void setPlateCode(String plateCode) {
        this.plateCode = plateCode;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockMarket() {
        return stockMarket;
    }

    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    public String getBkType() {
        return bkType;
    }

    public void setBkType(String bkType) {
        this.bkType = bkType;
    }
}
