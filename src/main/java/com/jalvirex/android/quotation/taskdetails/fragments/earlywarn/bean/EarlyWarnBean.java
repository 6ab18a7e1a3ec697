/*
 * Holds one price alert for a stock: who set it, when, its kind (warnType), its threshold as text
 * (warnValue), quote figures and alert counts, on top of the name, code and market fields
 * inherited from BasicStockBean. It is Parcelable, and writeToParcel and the private Parcel
 * constructor have to move fields in the same sequence, because a Parcel is read back by position
 * and carries no field names.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

/**
 * Description: 预警bean
 */

public class EarlyWarnBean extends BasicStockBean {

    private String userId;
    private String warnTime;
    private String warnType;
    private String codeMarket;
    private String warnValue;
    private double now = 0.0D;
    private double changeRatio = 0.0D;
    private double yesterdayClose = 0.0D;
    private int warnCount;
    private int validWarnCount;

    public EarlyWarnBean() {
    }

    public int getWarnCount() {
        return warnCount;
    }

    public void setWarnCount(int warnCount) {
        this.warnCount = warnCount;
    }

    public int getValidWarnCount() {
        return validWarnCount;
    }

    public void setValidWarnCount(int validWarnCount) {
        this.validWarnCount = validWarnCount;
    }

    public double getYesterdayClose() {
        return yesterdayClose;
    }

    public void setYesterdayClose(double yesterdayClose) {
        this.yesterdayClose = yesterdayClose;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWarnTime() {
        return warnTime;
    }

    public void setWarnTime(String warnTime) {
        this.warnTime = warnTime;
    }

    /**
     * Stock code accessors are backed by codeMarket, not the inherited code field, which keeps its
     * own value.
     */
    public String getStockCode() {
        return codeMarket;
    }

    public void setStockCode(String stockCode) {
        this.codeMarket = stockCode;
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

    /**
     * Overridden to read and write the market field inherited from BasicStockBean.
     */
    @Override
    public String getMarket() {
        return market;
    }

    @Override
    public void setMarket(String market) {
        this.market = market;
    }

    public double getChangeRatio() {
        return changeRatio;
    }

    public void setChangeRatio(double changeRatio) {
        this.changeRatio = changeRatio;
    }

    public double getNow() {
        return now;
    }

    public void setNow(double now) {
        this.now = now;
    }


    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    @SuppressLint("WrongConstant")
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Inherited fields go first, then this class's own; the Parcel constructor below reads in
        // exactly this sequence, and adding, dropping or moving a write on only one side shifts
        // every later read.
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(market);
        dest.writeString(warnType);
        dest.writeString(codeMarket);
        dest.writeDouble(now);
        dest.writeDouble(changeRatio);
        dest.writeString(warnValue);
        dest.writeString(warnType);
        dest.writeString(codeMarket);
        dest.writeInt(warnCount);
        dest.writeString(userId);
        dest.writeInt(validWarnCount);
        dest.writeString(warnTime);
        dest.writeDouble(yesterdayClose);
    }

    /**
     * Lets Parcel readers, such as createTypedArrayList in EarlyWarnBeans, rebuild alerts through
     * the private constructor.
     */
    public static final Parcelable.Creator<EarlyWarnBean> CREATOR = new Parcelable.Creator<EarlyWarnBean>() {
        @Override
        public EarlyWarnBean createFromParcel(Parcel source) {
            return new EarlyWarnBean(source);
        }

        @Override
        public EarlyWarnBean[] newArray(int size) {
            return new EarlyWarnBean[size];
        }
    };

    /**
     * Mirrors writeToParcel step for step; each read consumes the next value, so types and order
     * must match, e.g. reading an int where a String was written misreads everything after it.
     */
    private EarlyWarnBean(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.market = in.readString();
        this.warnType = in.readString();
        this.codeMarket = in.readString();
        this.now = in.readDouble();
        this.changeRatio = in.readDouble();
        this.warnValue = in.readString();
        this.warnType = in.readString();
        this.codeMarket = in.readString();
        this.warnCount = in.readInt();
        this.userId = in.readString();
        this.validWarnCount = in.readInt();
        this.warnTime = in.readString();
        this.yesterdayClose = in.readDouble();
    }
}
