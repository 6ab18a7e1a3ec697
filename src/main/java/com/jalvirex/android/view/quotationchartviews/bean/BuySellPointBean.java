/*
 * Holds one buy/sell mark for a K line as two strings, the deal date and the flag, with plain
 * accessors and no parsing or checks.
 */
package com.jalvirex.android.view.quotationchartviews.bean;

/**
 * K线上的买卖点（由 h5 返回）：成交日期和买卖标志
 */
public class BuySellPointBean {

    private String dealDate; // 成交日期 yyyyMMdd
    private String buySellFlag; // 0买 1卖 2T

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public String getBuySellFlag() {
        return buySellFlag;
    }

    public void setBuySellFlag(String buySellFlag) {
        this.buySellFlag = buySellFlag;
    }
}
