/*
 * Paging defaults to page 1 with 20 rows, so a request built without setCurPage or setPageSize
 * asks for the first 20 rows. serviceType and queryFlag default to 0, the cache switch defaults to
 * false, and every string starts null.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.parameter;

import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;

/**
 * 资讯、F10、财务等请求的参数
 */
public class InfoParam extends BasicServiceParameter {

    private int serviceType; // 请求类型
    private String stockCode;
    private String market;
    private String stockType;
    private String id; // 资讯id
    private String catalogId; // 栏目id
    private int queryFlag;
    private int curPage = 1; // 页码
    private int pageSize = 20; // 每页条数
    /**
     * order, sortBy and rowOfPage have getters but no setters here, so they stay null in any
     * instance built only through these methods.
     */
    private String order;
    private String sortBy;
    private String rowOfPage;
    /**
     * Write-only through these methods: it has a setter but no getter.
     */
    private boolean isNeedCach; // 是否使用缓存

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public int getQueryFlag() {
        return queryFlag;
    }

    public void setQueryFlag(int queryFlag) {
        this.queryFlag = queryFlag;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getOrder() {
        return order;
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getRowOfPage() {
        return rowOfPage;
    }

    public void setIsNeedCach(boolean isNeedCach) {
        this.isNeedCach = isNeedCach;
    }
}
