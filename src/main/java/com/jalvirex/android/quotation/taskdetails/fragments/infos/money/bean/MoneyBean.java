/*
 * Carries one date's money-flow figures for a stock, all as doubles, and moves them through an
 * Android Parcel. The figures are overall inflow and outflow, jzjlx, large-order and
 * scattered-order inflow and outflow, and the share each of those four makes up. writeToParcel
 * writes the date, the eleven doubles, then the inherited stock fields. The Parcel constructor
 * reads them back in the same sequence, and CREATOR gives the framework that constructor. A parcel
 * is read by position, so both methods must change together.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.money.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

public class MoneyBean extends BasicStockBean {
    /**
     * Stored as the raw string set by the caller; it is the first value in the parcel layout.
     */
    private String date;             // 日期
    private double inSide;           // 流入
    private double outSide;          // 流出
    /**
     * Stored and parcelled like the other doubles, between outSide and bigOut; nothing in this
     * class computes it from the other fields.
     */
    private double jzjlx;
    private double bigOut;           // 大单流出
    private double bigIn;            // 大单流入
    private double smallOut;         // 散单流出
    private double smallIn;          // 散单流入
    /**
     * The four share fields are stored as given. Nothing here derives them from the amounts above
     * or fixes whether they are fractions or whole percentages.
     */
    private double bigOutPercent;    // 大单流出占比
    private double bigInPercent;     // 大单流入占比
    private double smallOutPercent;  // 散单流出占比
    private double smallInPercent;   // 散单流入占比

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getInSide() {
        return inSide;
    }

    public void setInSide(double inSide) {
        this.inSide = inSide;
    }

    public double getOutSide() {
        return outSide;
    }

    public void setOutSide(double outSide) {
        this.outSide = outSide;
    }

    public double getJzjlx() {
        return jzjlx;
    }

    public void setJzjlx(double jzjlx) {
        this.jzjlx = jzjlx;
    }

    public double getBigOut() {
        return bigOut;
    }

    public void setBigOut(double bigOut) {
        this.bigOut = bigOut;
    }

    public double getBigIn() {
        return bigIn;
    }

    public void setBigIn(double bigIn) {
        this.bigIn = bigIn;
    }

    public double getSmallOut() {
        return smallOut;
    }

    public void setSmallOut(double smallOut) {
        this.smallOut = smallOut;
    }

    public double getSmallIn() {
        return smallIn;
    }

    public void setSmallIn(double smallIn) {
        this.smallIn = smallIn;
    }

    public double getBigOutPercent() {
        return bigOutPercent;
    }

    public void setBigOutPercent(double bigOutPercent) {
        this.bigOutPercent = bigOutPercent;
    }

    public double getBigInPercent() {
        return bigInPercent;
    }

    public void setBigInPercent(double bigInPercent) {
        this.bigInPercent = bigInPercent;
    }

    public double getSmallOutPercent() {
        return smallOutPercent;
    }

    public void setSmallOutPercent(double smallOutPercent) {
        this.smallOutPercent = smallOutPercent;
    }

    public double getSmallInPercent() {
        return smallInPercent;
    }

    public void setSmallInPercent(double smallInPercent) {
        this.smallInPercent = smallInPercent;
    }

    /**
     * Returning zero marks the parcel as holding no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the layout MoneyBean(Parcel) reads back; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeDouble(this.inSide);
        dest.writeDouble(this.outSide);
        dest.writeDouble(this.jzjlx);
        dest.writeDouble(this.bigOut);
        dest.writeDouble(this.bigIn);
        dest.writeDouble(this.smallOut);
        dest.writeDouble(this.smallIn);
        dest.writeDouble(this.bigOutPercent);
        dest.writeDouble(this.bigInPercent);
        dest.writeDouble(this.smallOutPercent);
        dest.writeDouble(this.smallInPercent);
        // Inherited fields follow this class's own and are written directly here; the constructor
        // reads them back at the same point.
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.market);
        dest.writeInt(this.type);
        dest.writeString(this.subType);
        dest.writeDouble(this.lastClosePrice);
        dest.writeDouble(this.changeRate);
        dest.writeDouble(this.changeValue);
    }

    /**
     * Leaves every amount at 0.0 and date null.
     */
    public MoneyBean() {
    }

    /**
     * Mirrors writeToParcel step for step: one string, eleven doubles, then the inherited fields.
     */
    protected MoneyBean(Parcel in) {
        this.date = in.readString();
        this.inSide = in.readDouble();
        this.outSide = in.readDouble();
        this.jzjlx = in.readDouble();
        this.bigOut = in.readDouble();
        this.bigIn = in.readDouble();
        this.smallOut = in.readDouble();
        this.smallIn = in.readDouble();
        this.bigOutPercent = in.readDouble();
        this.bigInPercent = in.readDouble();
        this.smallOutPercent = in.readDouble();
        this.smallInPercent = in.readDouble();
        this.name = in.readString();
        this.code = in.readString();
        this.market = in.readString();
        this.type = in.readInt();
        this.subType = in.readString();
        this.lastClosePrice = in.readDouble();
        this.changeRate = in.readDouble();
        this.changeValue = in.readDouble();
    }

    /**
     * Must stay public, static and named CREATOR so the framework can find it when unparcelling a
     * MoneyBean; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<MoneyBean> CREATOR = new Parcelable.Creator<MoneyBean>() {
        @Override
        public MoneyBean createFromParcel(Parcel source) {
            return new MoneyBean(source);
        }

        @Override
        public MoneyBean[] newArray(int size) {
            return new MoneyBean[size];
        }
    };
}
