/*
 * Holds the stock fields that quote lists and detail screens share, with plain getters and
 * setters, and writes them to a Parcel. Subclasses add their own fields on top of these.
 */
package com.jalvirex.android.aqf.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 行情各列表、详情所用股票数据的共同部分：名称、代码、市场、类型、产品别、全称，
 * 以及昨收、涨跌幅与涨跌。子类自己负责完整的 Parcel 读写。
 */
public class BasicStockBean implements Parcelable {
    protected String name;
    protected String code;
    protected String market;
    protected int type;
    protected String subType;
    protected String stockLongName;
    /**
     * The prices and changes default to 0.0 until set, so an unset value cannot be told apart from
     * a real zero.
     */
    protected double lastClosePrice;
    protected double changeRate;
    protected double changeValue;

    public BasicStockBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getStockLongName() {
        return stockLongName;
    }

    public void setStockLongName(String stockLongName) {
        this.stockLongName = stockLongName;
    }

    public double getLastClosePrice() {
        return lastClosePrice;
    }

    public void setLastClosePrice(double lastClosePrice) {
        this.lastClosePrice = lastClosePrice;
    }

    public double getChangeRate() {
        return changeRate;
    }

    public void setChangeRate(double changeRate) {
        this.changeRate = changeRate;
    }

    public double getChangeValue() {
        return changeValue;
    }

    public void setChangeValue(double changeValue) {
        this.changeValue = changeValue;
    }

    /**
     * 0, because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is name, code, market, type, subType, stockLongName, lastClosePrice,
     * changeRate, changeValue. Whatever reads the Parcel must read the same types in this same
     * order; a string read where a double was written shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(market);
        dest.writeInt(type);
        dest.writeString(subType);
        dest.writeString(stockLongName);
        dest.writeDouble(lastClosePrice);
        dest.writeDouble(changeRate);
        dest.writeDouble(changeValue);
    }
}
