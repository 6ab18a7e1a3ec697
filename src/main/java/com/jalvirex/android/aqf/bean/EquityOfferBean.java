/*
 * Adds read-only offer fields to BasicStockBean. Each field stays null unless something other than
 * these getters fills it, and none of them is written by the inherited writeToParcel.
 */
package com.jalvirex.android.aqf.bean;

/**
 * 要约收购项：要约代码、名称、状态("T" 要约截止期，"F" 处于要约期)、价格、起止日期与要约数量；市场、代码与名称为继承的字段。
 */
public class EquityOfferBean extends BasicStockBean {
    private String sgCode;
    private String sgName;
    private String state;
    /**
     * The price is kept as text, like sgNum, and is not parsed into a number.
     */
    private String price;
    private String beginTime;
    private String endTime;
    private String sgNum;

    public String getSgCode() {
        return sgCode;
    }

    public String getSgName() {
        return sgName;
    }

    public String getState() {
        return state;
    }

    public String getPrice() {
        return price;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSgNum() {
        return sgNum;
    }
}
