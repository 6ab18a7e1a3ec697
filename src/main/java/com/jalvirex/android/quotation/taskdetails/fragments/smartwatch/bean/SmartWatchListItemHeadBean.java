/*
 * Describes a stock group header in the smart-watch list. It is an expandable item whose children
 * are MultiItemEntity rows, and it reports item type 0 and level 0 so the adapter draws it as a
 * top-level header. It carries the stock's identity and quote strings plus display flags that the
 * adapter can read and toggle.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.bean;

import com.jalvirex.android.quotation.views.adapter.entity.AbstractExpandableItem;
import com.jalvirex.android.quotation.views.adapter.entity.MultiItemEntity;

/**
 * @ClassName: SmartWatchListItemHeadBean
 */

public class SmartWatchListItemHeadBean  extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {
    /**
     * isExpandByUser: 是否主动点击展开
     * isShowGroupHeadLine: 是否需要显示头部的线条
     */
    private boolean isExpandByUser = true;
    private boolean isShowGroupHeadLine = true;
    private boolean isLayout = false;


    /**
     * Returns 0 for every header, distinct from the 1 returned by rule rows, so one adapter can
     * hold both kinds.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 places every header at the top of the expansion hierarchy.
     */
    @Override
    public int getLevel() {
        return 0;
    }


    public boolean isShowGroupHeadLine() {
        return isShowGroupHeadLine;
    }

    public void setShowGroupHeadLine(boolean showGroupHeadLine) {
        isShowGroupHeadLine = showGroupHeadLine;
    }

    public boolean isLayout() {
        return isLayout;
    }

    public void setLayout(boolean layout) {
        isLayout = layout;
    }


    /**
     * Identity and quote fields are plain strings with no formatting or parsing; now and ratio
     * hold whatever text the caller sets.
     */
    private String stockName;
    private String stockMarket;
    private String stockCode;
    private String stockType;
    private String now;
    private String ratio;
    private String customerString;

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockMarket() {
        return stockMarket;
    }

    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getCustomerString() {
        return customerString;
    }

    public void setCustomerString(String customerString) {
        this.customerString = customerString;
    }

    /**
     * Starts true for every new header until a caller sets it otherwise.
     */
    public boolean isExpandByUser() {
        return isExpandByUser;
    }

    public void setExpandByUser(boolean expandByUser) {
        isExpandByUser = expandByUser;
    }
}
