/*
 * Paging and sorting ints with the same defaults as the other service params, plus three String
 * filters: plateCode, type and cha11_StockCode.
 */
package com.jalvirex.android.aqf.bean.parameter;

/**
 * 港股
 */
public class HKServiceParam extends BasicServiceParameter{
    /**
     * plateCode and type start as empty strings while cha11_StockCode starts null, so only
     * cha11_StockCode needs a null check before use unless a setter stores null.
     */
    private String plateCode = "";
    /**
     * Page 1 with 20 rows, and sortBy and order 0, by default.
     */
    private int    curPage   = 1;
    private int    rowOfPage = 20;
    private int    sortBy    = 0;
    private int    order     = 0;
    /**
     * Remains -999 until setServiceType is called; the setter does no range check.
     */
    private int    serviceType = -999;
    private String cha11_StockCode;
    private String type="";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCha11_StockCode() {
        return cha11_StockCode;
    }

    public void setCha11_StockCode(String cha11_StockCode) {
        this.cha11_StockCode = cha11_StockCode;
    }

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
}
