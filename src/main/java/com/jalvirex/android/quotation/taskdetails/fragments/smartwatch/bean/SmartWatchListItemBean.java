/*
 * Holds one smart-watch rule row for a stock list. The rule fields arrive from a server query as
 * strings, and because the row is also a BasicStockBean, quote fields such as name, code and price
 * can be filled in afterwards. Its item type of 1 lets a multi-type adapter tell these rows apart
 * from group headers. Parcelable support lets a row be passed between Android components through
 * the paired constructor, writeToParcel and CREATOR.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.quotation.views.adapter.entity.MultiItemEntity;

/**
 * @ClassName: SmartWatchListItemBean
 */

public class SmartWatchListItemBean extends BasicStockBean implements MultiItemEntity, Parcelable {
    /**
     * All rule values, including counts, prices and times, are kept as the raw strings the server
     * sends; none are parsed or validated here.
     */
    private String strategyDes;
    private String userID;
    private String warnCount;
    private String stockCode;
    private String warnValue;
    private String warnType;
    private String effect_end;
    private String status;
    private String strategy;
    private String strategyType;
    private String warnId;
    private String nowPrice;

    /**
     * UI-only state that defaults to false and travels through the parcel as a single byte.
     */
    private boolean isMenuOpen = false;//是否打开菜单

    private String lastTriggerTime;


    /**
     * Constant row type 1 for every rule item; the group header bean reports 0, so an adapter
     * switching on this value picks the item layout for these rows.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Leaves every field null and the menu closed, for building a row through setters.
     */
    public SmartWatchListItemBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, starting with the menu flag
     * byte, where any non-zero value means open; changing the order or count in one method without
     * the other shifts every later field.
     */
    protected SmartWatchListItemBean(Parcel in) {
        isMenuOpen = in.readByte() != 0;
        strategyDes = in.readString();
        userID = in.readString();
        warnCount = in.readString();
        stockCode = in.readString();
        warnValue = in.readString();
        warnType = in.readString();
        effect_end = in.readString();
        status = in.readString();
        strategy = in.readString();
        strategyType = in.readString();
        warnId = in.readString();
        nowPrice = in.readString();
        lastTriggerTime = in.readString();
    }

    public String getLastTriggerTime() {
        return lastTriggerTime;
    }

    public void setLastTriggerTime(String lastTriggerTime) {
        this.lastTriggerTime = lastTriggerTime;
    }

    public String getStrategyDes() {
        return strategyDes;
    }

    public void setStrategyDes(String strategyDes) {
        this.strategyDes = strategyDes;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getWarnCount() {
        return warnCount;
    }

    public void setWarnCount(String warnCount) {
        this.warnCount = warnCount;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getWarnValue() {
        return warnValue;
    }

    public void setWarnValue(String warnValue) {
        this.warnValue = warnValue;
    }

    public String getWarnType() {
        return warnType;
    }

    public void setWarnType(String warnType) {
        this.warnType = warnType;
    }

    public String getEffect_end() {
        return effect_end;
    }

    public void setEffect_end(String effect_end) {
        this.effect_end = effect_end;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStrategy() {
        return strategy;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public String getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(String strategyType) {
        this.strategyType = strategyType;
    }

    public String getWarnId() {
        return warnId;
    }

    public void setWarnId(String warnId) {
        this.warnId = warnId;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public boolean isMenuOpen() {
        return isMenuOpen;
    }

    public void setMenuOpen(boolean menuOpen) {
        isMenuOpen = menuOpen;
    }

    /**
     * Returns 0 because the parcel holds only strings and one byte, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the fields declared in this class are written; values held by the inherited
        // BasicStockBean, such as those set by setName or setChangeRate, are not written here and
        // are not read back by the Parcel constructor either.
        dest.writeByte(this.isMenuOpen ? (byte) 1 : (byte) 0);
        dest.writeString(this.strategyDes);
        dest.writeString(this.userID);
        dest.writeString(this.warnCount);
        dest.writeString(this.stockCode);
        dest.writeString(this.warnValue);
        dest.writeString(this.warnType);
        dest.writeString(this.effect_end);
        dest.writeString(this.status);
        dest.writeString(this.strategy);
        dest.writeString(this.strategyType);
        dest.writeString(this.warnId);
        dest.writeString(this.nowPrice);
        dest.writeString(this.lastTriggerTime);
    }

    /**
     * Required by the Parcelable contract: Android uses it to rebuild rows from a parcel and to
     * allocate arrays of the requested size, which start filled with nulls.
     */
    public static final Creator<SmartWatchListItemBean> CREATOR = new Creator<SmartWatchListItemBean>() {
        @Override
        public SmartWatchListItemBean createFromParcel(Parcel source) {
            return new SmartWatchListItemBean(source);
        }

        @Override
        public SmartWatchListItemBean[] newArray(int size) {
            return new SmartWatchListItemBean[size];
        }
    };
}
