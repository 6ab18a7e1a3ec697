/*
 * Parameter object for alert requests: user and device identifiers, a stock type and batch code
 * list, and single-stock alert fields such as code, market, alert type, value and info text. It
 * only holds values; setters store whatever they are given, including null.
 */
package com.jalvirex.android.aqf.bean.parameter;

public class EarlyWarnParam extends BasicServiceParameter{
    /**
     * count and OS_ID are ints defaulting to 0; every String field stays null until set.
     */
    private int count; // 结束时间
    private String UserID;
    private int OS_ID;
    private String MobileID; // 华为pushid
    private String stockType; // 类型
    private String StockCodeList; // 批量证券列表
    // 老开放平台参数
    private String stockCode;
    /**
     * Exposed through getStockMarket and setStockMarket, not getMarket, so code looking for this
     * value must use those names.
     */
    private String market; // 区分港美股
    private String warnType; // 预警类型
    private String warnValue;
    private String codeMarket; // 区分 16 17
    private String up_type; // 区分 fx 19 20 21
    private String WarnInfo; // 预警信息， 添加百分比


    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public String getStockCodeList() {
        return StockCodeList;
    }

    /**
     * Assigns the capitalized field directly; setUserID, setMobileID and setWarnInfo follow the
     * same pattern, since their parameter names differ in case from their fields and so need no
     * this. prefix.
     */
    public void setStockCodeList(String stockCodeList) {
        StockCodeList = stockCodeList;
    }

    public String getWarnType() {
        return warnType;
    }

    public void setWarnType(String warnType) {
        this.warnType = warnType;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockMarket() {
        return market;
    }

    public void setStockMarket(String market) {
        this.market = market;
    }

    public String getWarnValue() {
        return warnValue;
    }

    public void setWarnValue(String warnValue) {
        this.warnValue = warnValue;
    }

    public String getCodeMarket() {
        return codeMarket;
    }

    public void setCodeMarket(String codeMarket) {
        this.codeMarket = codeMarket;
    }

    public String getUp_type() {
        return up_type;
    }

    public void setUp_type(String up_type) {
        this.up_type = up_type;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public int getOS_ID() {
        return OS_ID;
    }

    public void setOS_ID(int OS_ID) {
        this.OS_ID = OS_ID;
    }


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMobileID() {
        return MobileID;
    }

    public void setMobileID(String mobileID) {
        MobileID = mobileID;
    }

    public String getWarnInfo() {
        return WarnInfo;
    }

    public void setWarnInfo(String warnInfo) {
        WarnInfo = warnInfo;
    }
}
