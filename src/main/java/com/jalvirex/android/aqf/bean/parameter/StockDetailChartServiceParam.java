/*
 * Holds the parameters for a chart request on top of BasicServiceParameter, using only plain
 * getters and setters with no validation. Each numeric field starts from a fixed default, and the
 * string fields start either empty or null. Callers can therefore send a request after setting
 * only the fields they need.
 */
package com.jalvirex.android.aqf.bean.parameter;

/**
 * 所有和走势图请求相关的参数
 */
public class StockDetailChartServiceParam extends BasicServiceParameter {


    /**
     * id has no default and stays null until setId is called.
     */
    private String id;
    /**
     * stockCode and stockMarket default to empty strings, so their getters return null only if a
     * caller explicitly sets null.
     */
    private String stockCode = "";
    private String stockMarket = "";
    /**
     * stockType starts at -999 and serviceType at -1; the two defaults differ, so a check for
     * "unset" must use the matching value for each field.
     */
    private int stockType = -999;
    private int serviceType = -1;
    /**
     * longitudeNums and latitudeNums both default to 2; their setters accept any int, including
     * zero or negative values.
     */
    private int longitudeNums = 2;
    private int latitudeNums = 2;
    private int fqtype = 1;
    /**
     * fields, count and lastCount are kept as strings rather than numbers, are never parsed here,
     * and stay null until set.
     */
    private String fields;
    private String count;
    private String lastCount;

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public int getFqtype() {
        return fqtype;
    }

    public void setFqtype(int fqtype) {
        this.fqtype = fqtype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getLongitudeNums() {
        return longitudeNums;
    }

    public void setLongitudeNums(int longitudeNums) {
        this.longitudeNums = longitudeNums;
    }

    public int getLatitudeNums() {
        return latitudeNums;
    }

    public void setLatitudeNums(int latitudeNums) {
        this.latitudeNums = latitudeNums;
    }

    public int getStockType() {
        return stockType;
    }

    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getLastCount() {
        return lastCount;
    }

    public void setLastCount(String lastCount) {
        this.lastCount = lastCount;
    }

}
