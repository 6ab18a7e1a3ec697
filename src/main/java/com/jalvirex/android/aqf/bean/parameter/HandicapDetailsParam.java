/*
 * Collects the fields for a handicap detail query on one stock, either a price-level breakdown or
 * trade details. Paging starts at page 1 with 20 rows unless the setters change it. serviceType
 * carries the service number the request is sent under.
 */
package com.jalvirex.android.aqf.bean.parameter;

/**
 * 盘口明细(分价、成交明细)请求参数：股票代码、市场、价位档、价格涨跌幅、页码、每页条数与服务类型。
 */
public class HandicapDetailsParam extends BasicServiceParameter {
    private String stockCode;
    private String market;
    /**
     * Price level and change ratio travel as text, so the caller formats them before setting.
     */
    private String priceLevel;
    private String priceRatioChange;
    /**
     * Page numbering starts at 1, not 0.
     */
    private int curPage = 1;
    /**
     * Rows per page despite the name; the default asks for 20.
     */
    private int pageNum = 20;
    private int serviceType;
    private String id;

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

    public String getPriceLevel() {
        return priceLevel;
    }

    public void setPriceLevel(String priceLevel) {
        this.priceLevel = priceLevel;
    }

    public String getPriceRatioChange() {
        return priceRatioChange;
    }

    public void setPriceRatioChange(String priceRatioChange) {
        this.priceRatioChange = priceRatioChange;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /** 请求标识（横屏明细以股票代码为标识） */
    public void setId(String id) {
        this.id = id;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
