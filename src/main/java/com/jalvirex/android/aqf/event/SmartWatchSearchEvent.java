/*
 * Event that carries a stock picked in the smart watch screen, with a type number telling
 * receivers how it was picked.
 */
package com.jalvirex.android.aqf.event;

import com.jalvirex.android.aqf.bean.BasicStockBean;

/**
 * 智能盯盘里选中股票的事件：type 1 为搜索选股，2 为切换指数；stockBean 为选中的股票。
 */
public class SmartWatchSearchEvent {
    /**
     * A plain int with no range check, so numbers other than 1 and 2 pass through unchanged.
     */
    private int type;
    private BasicStockBean stockBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BasicStockBean getStockBean() {
        return stockBean;
    }

    public void setStockBean(BasicStockBean stockBean) {
        this.stockBean = stockBean;
    }
}
